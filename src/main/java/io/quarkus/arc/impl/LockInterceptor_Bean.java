/*
 * Interceptor bean that wraps around-invoke calls on methods bound to @Lock and hands each
 * invocation to LockInterceptor.lock. get creates a new LockInterceptor per request and registers
 * it with the requesting context.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Lock;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.enterprise.util.AnnotationLiteral;
import javax.interceptor.InvocationContext;

public class LockInterceptor_Bean implements InjectableInterceptor, Supplier {

    /**
     * Holds the single binding this interceptor is registered with, carrying the member values
     * that LockLiteral returns.
     */
    private final Set bindings = Set.of(new LockLiteral());

    public String getIdentifier() {
        return "265f70500b5c319107189b4d187fe5f30f2cb0f4";
    }

    public Object get() {
        return this;
    }

    public LockInterceptor create(CreationalContext context) {
        return new LockInterceptor();
    }

    public LockInterceptor get(CreationalContext context) {
        LockInterceptor interceptor = create(context);
        CreationalContextImpl.addDependencyToParent(this, interceptor, context);
        return interceptor;
    }

    public Set getTypes() {
        return Set.of(LockInterceptor.class, Object.class);
    }

    public Class getBeanClass() {
        return LockInterceptor.class;
    }

    public Set getInterceptorBindings() {
        return bindings;
    }

    public int getPriority() {
        return 0;
    }

    /**
     * Only around-invoke interception is handled; lifecycle callbacks such as post-construct are
     * not routed to this interceptor.
     */
    public boolean intercepts(InterceptionType type) {
        return type == InterceptionType.AROUND_INVOKE;
    }

    public Object intercept(InterceptionType type, Object interceptor, InvocationContext context) throws Exception {
        // The instance passed in is one made by get, so the cast holds. lock receives the
        // invocation context, and its result becomes the intercepted method's return value.
        return ((LockInterceptor) interceptor).lock(context);
    }

    /**
     * Implements the Lock annotation in code so that it can be placed in the bindings set; it
     * reports WRITE as its type.
     */
    static final class LockLiteral extends AnnotationLiteral<Lock> implements Lock {

        public Lock.Type value() {
            return Lock.Type.WRITE;
        }

        public long time() {
            return -1L;
        }

        public TimeUnit unit() {
            return TimeUnit.MILLISECONDS;
        }
    }
}
