/*
 * Builds the single application-scoped DebeziumServer for the Arc container. create fills the
 * injected fields by hand and then calls start, so the engine launches as part of instantiation;
 * get routes through the application context, so that happens once.
 */
package io.debezium.server;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class DebeziumServer_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(DebeziumServer.class, Object.class);

    private final Supplier healthSupplier;

    public DebeziumServer_Bean(Supplier healthSupplier) {
        this.healthSupplier = healthSupplier;
    }

    public String getIdentifier() {
        // The startup observer looks this bean up by the same identifier, and the stop observer
        // reports it as its declaring bean.
        return "ae5f57ec38f8c95d54ab94e252c8bb5b6f718be3";
    }

    public Object get() {
        return this;
    }

    public DebeziumServer create(CreationalContext context) {
        DebeziumServer server = new DebeziumServer();
        server.beanManager = Arc.container().beanManager();
        InjectableReferenceProvider health = (InjectableReferenceProvider) healthSupplier.get();
        // The health instance is obtained in a child of this bean's creational context; both
        // fields must be set before start, which reads them.
        server.health = (ConnectorLifecycle) health.get(CreationalContextImpl.child(health, context));
        server.start();
        return server;
    }

    public DebeziumServer get(CreationalContext context) {
        return (DebeziumServer) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DebeziumServer.class;
    }
}
