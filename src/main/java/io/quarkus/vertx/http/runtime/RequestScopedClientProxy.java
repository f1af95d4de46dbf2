package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

// Client proxy of a request-scoped producer of an interface type: delegates every call to the instance of the active request context
class RequestScopedClientProxy implements InvocationHandler {

    private final InjectableBean bean;

    private RequestScopedClientProxy(InjectableBean bean) {
        this.bean = bean;
    }

    /**
     * java.lang.reflect.Proxy implements only interfaces, so type must be an interface.
     */
    static Object of(Class type, InjectableBean bean) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new RequestScopedClientProxy(bean));
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            // equals, hashCode and toString come through here as well, so they also act on the
            // current request's instance.
            return method.invoke(Arc.container().requestContext().get(bean, new CreationalContextImpl(bean)), args);
        } catch (InvocationTargetException e) {
            // Unwrapped so callers see the target's own exception.
            throw e.getCause();
        }
    }
}
