/*
 * Client proxy for CurrentVertxRequest. It holds only the bean definition and looks up the request
 * context's instance on each call, so a single proxy can be kept by beans that live longer than a
 * request.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.RoutingContext;

// Delegates every call to the instance of the active request context
public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest {

    private final CurrentVertxRequest_Bean bean;

    public CurrentVertxRequest_ClientProxy(CurrentVertxRequest_Bean bean) {
        this.bean = bean;
    }

    private CurrentVertxRequest delegate() {
        // A fresh CreationalContextImpl is made on each call; the request context uses it only
        // when it must create the instance for the current request.
        return (CurrentVertxRequest) Arc.container().requestContext().get(bean, new CreationalContextImpl(bean));
    }

    public RoutingContext getCurrent() {
        return delegate().getCurrent();
    }

    public CurrentVertxRequest setCurrent(RoutingContext current) {
        return delegate().setCurrent(current);
    }

    public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
        return delegate().setCurrent(current, otherHttpContextObject);
    }

    public Object getOtherHttpContextObject() {
        return delegate().getOtherHttpContextObject();
    }

    public void setOtherHttpContextObject(Object otherHttpContextObject) {
        delegate().setOtherHttpContextObject(otherHttpContextObject);
    }
}
