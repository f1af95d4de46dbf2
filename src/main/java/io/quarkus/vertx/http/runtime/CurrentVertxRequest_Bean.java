/*
 * Describes the request-scoped CurrentVertxRequest bean. create makes a new instance each time the
 * request context needs one. get always returns the single CurrentVertxRequest_ClientProxy that
 * was constructed with this bean when the bean was built.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class CurrentVertxRequest_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(CurrentVertxRequest.class, Object.class);

    /**
     * The proxy is created together with the bean and receives this bean, so it lives as long as
     * the bean does, not as long as one request.
     */
    private final CurrentVertxRequest proxy = new CurrentVertxRequest_ClientProxy(this);

    public String getIdentifier() {
        return "9260aa608251c44230eeb9b234f605844a7622bf";
    }

    public Object get() {
        return this;
    }

    public CurrentVertxRequest create(CreationalContext context) {
        // No arguments or dependencies are needed here; the request context decides when this
        // runs.
        return new CurrentVertxRequest();
    }

    // Callers keep the reference across requests, so they get the client proxy
    public CurrentVertxRequest get(CreationalContext context) {
        return proxy;
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return CurrentVertxRequest.class;
    }
}
