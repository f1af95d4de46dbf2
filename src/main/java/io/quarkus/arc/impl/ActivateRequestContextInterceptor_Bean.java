/*
 * Registers ActivateRequestContextInterceptor with the container as an interceptor bound to
 * ActivateRequestContext, with priority 100, for around-invoke calls only. Each get makes a new
 * interceptor and ties it to the caller's creational context. intercept casts the instance it
 * receives and delegates to its aroundInvoke, passing back whatever the intercepted method
 * returns.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableInterceptor;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.control.ActivateRequestContext;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.enterprise.util.AnnotationLiteral;
import javax.interceptor.InvocationContext;

public class ActivateRequestContextInterceptor_Bean implements InjectableInterceptor, Supplier {

    /**
     * An anonymous subclass is needed because AnnotationLiteral reads the annotation type from a
     * concrete subclass's type argument.
     */
    private final Set bindings = Set.of(new AnnotationLiteral<ActivateRequestContext>() { });

    public String getIdentifier() {
        return "dbf1993ec212e2fe67e79bbe5aaa6fa38a029def";
    }

    public Object get() {
        return this;
    }

    public ActivateRequestContextInterceptor create(CreationalContext context) {
        return new ActivateRequestContextInterceptor();
    }

    public ActivateRequestContextInterceptor get(CreationalContext context) {
        ActivateRequestContextInterceptor interceptor = create(context);
        CreationalContextImpl.addDependencyToParent(this, interceptor, context);
        return interceptor;
    }

    public Set getTypes() {
        return Set.of(ActivateRequestContextInterceptor.class, Object.class);
    }

    public Class getBeanClass() {
        return ActivateRequestContextInterceptor.class;
    }

    public Set getInterceptorBindings() {
        return bindings;
    }

    public int getPriority() {
        return 100;
    }

    /**
     * Lifecycle callbacks and constructor interception are declined, so only business method calls
     * are wrapped.
     */
    public boolean intercepts(InterceptionType type) {
        return type == InterceptionType.AROUND_INVOKE;
    }

    public Object intercept(InterceptionType type, Object interceptor, InvocationContext context) throws Exception {
        return ((ActivateRequestContextInterceptor) interceptor).aroundInvoke(context);
    }
}
