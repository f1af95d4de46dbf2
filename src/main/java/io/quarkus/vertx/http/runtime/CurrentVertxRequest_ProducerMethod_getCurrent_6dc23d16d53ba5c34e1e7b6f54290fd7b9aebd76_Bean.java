/*
 * Exposes the RoutingContext of the current request as a request-scoped bean. Its value is read
 * from getCurrent on the CurrentVertxRequest instance reached through the declaring supplier.
 * Injection points receive a single interface proxy. Every call on that proxy looks up this bean's
 * instance in the active request context, where create runs at most once per request.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.RoutingContext;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean implements InjectableBean, Supplier {

    /**
     * Only RoutingContext and Object are advertised, so no other type the object implements is
     * used to match injection points.
     */
    private final Set types = Set.of(RoutingContext.class, Object.class);

    private final Supplier declaringSupplier;

    private final RoutingContext proxy = (RoutingContext) RequestScopedClientProxy.of(RoutingContext.class, this);

    public CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(Supplier declaringSupplier) {
        this.declaringSupplier = declaringSupplier;
    }

    public String getIdentifier() {
        return "829d4c411ba464dc4404d780931853771c3a2740";
    }

    public Object get() {
        return this;
    }

    public RoutingContext create(CreationalContext context) {
        InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringSupplier.get();
        // Whatever getCurrent returns when the request context first asks for this bean is kept as
        // that request's RoutingContext until the request ends.
        return ((CurrentVertxRequest) declaring.get(CreationalContextImpl.child(declaring, context))).getCurrent();
    }

    // Callers keep the reference across requests, so they get the client proxy
    public RoutingContext get(CreationalContext context) {
        return proxy;
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    /**
     * The bean is reported as a producer method, and getDeclaringBean names the bean whose
     * instance create casts to CurrentVertxRequest.
     */
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringSupplier.get();
    }

    public Class getBeanClass() {
        return CurrentVertxRequest.class;
    }
}
