/*
 * Application-scoped bean for the Router returned by RouterProducer.produceRouter, also injectable
 * as Handler<HttpServerRequest>. create resolves the declaring RouterProducer through the supplier
 * and calls that method. get delegates to the application context, so every injection shares one
 * router.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.Router;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean implements InjectableBean, Supplier {

    /**
     * The types are built once and returned by getTypes. Handler is parameterized so that a lookup
     * for Handler<HttpServerRequest> matches.
     */
    private final Set types = Set.of(Router.class, new ParameterizedTypeImpl(Handler.class, HttpServerRequest.class), Object.class);

    private final Supplier declaringSupplier;

    public RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(Supplier declaringSupplier) {
        this.declaringSupplier = declaringSupplier;
    }

    public String getIdentifier() {
        return "2f4cbcc73234827699a8552d22b09a89e86fc75b";
    }

    public Object get() {
        return this;
    }

    public Router create(CreationalContext context) {
        InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringSupplier.get();
        // The producer instance is obtained under a child of the given context, so its dependents
        // are released together with the router.
        return ((RouterProducer) declaring.get(CreationalContextImpl.child(declaring, context))).produceRouter();
    }

    public Router get(CreationalContext context) {
        // The incoming context is ignored; the application context calls create with a new context
        // the first time the router is needed.
        return (Router) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringSupplier.get();
    }

    public Class getBeanClass() {
        return RouterProducer.class;
    }
}
