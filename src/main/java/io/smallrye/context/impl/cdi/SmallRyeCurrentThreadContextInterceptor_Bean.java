/*
 * Describes the interceptor that manages the current thread context for methods bound with the
 * default CurrentThreadContext binding. Each get creates a fresh interceptor instance and records
 * it as a dependent of the caller's creational context. intercepts accepts only around-invoke
 * interception. intercept forwards the invocation to manageCurrentContext on the instance it is
 * given.
 */
package io.smallrye.context.impl.cdi;

import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.context.api.CurrentThreadContext;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class SmallRyeCurrentThreadContextInterceptor_Bean implements InjectableInterceptor, Supplier {

    public String getIdentifier() {
        return "867583f5d9cd0caa502cc14d54a418974863a0e3";
    }

    public Object get() {
        return this;
    }

    public SmallRyeCurrentThreadContextInterceptor create(CreationalContext context) {
        return new SmallRyeCurrentThreadContextInterceptor();
    }

    public SmallRyeCurrentThreadContextInterceptor get(CreationalContext context) {
        SmallRyeCurrentThreadContextInterceptor interceptor = create(context);
        // Recording the instance on the parent context ties its destruction to the bean it serves;
        // without this step the instance would not be tracked by that context.
        CreationalContextImpl.addDependencyToParent(this, interceptor, context);
        return interceptor;
    }

    public Set getTypes() {
        return Set.of(SmallRyeCurrentThreadContextInterceptor.class, Object.class);
    }

    public Class getBeanClass() {
        return SmallRyeCurrentThreadContextInterceptor.class;
    }

    public Set getInterceptorBindings() {
        return Set.of(CurrentThreadContext.Literal.DEFAULT_INSTANCE);
    }

    /**
     * Priority 0 places this interceptor ahead of interceptors with higher priority values in the
     * chain.
     */
    public int getPriority() {
        return 0;
    }

    public boolean intercepts(InterceptionType type) {
        return type == InterceptionType.AROUND_INVOKE;
    }

    public Object intercept(InterceptionType type, Object interceptor, InvocationContext context) throws Exception {
        // The type argument is not inspected. The cast requires the interceptor argument to be an
        // instance that this bean created.
        return ((SmallRyeCurrentThreadContextInterceptor) interceptor).manageCurrentContext(context);
    }
}
