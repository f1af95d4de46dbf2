/*
 * Describes ConnectorLifecycle to the Arc container as an application-scoped bean: its bean types,
 * its Liveness and Any qualifiers, how to instantiate it and how to reach the one shared instance.
 * The descriptor is also handed out as a Supplier of itself, which is how DebeziumServer_Bean
 * obtains it as a reference provider.
 */
package io.debezium.server;

import io.debezium.engine.DebeziumEngine;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;

public class ConnectorLifecycle_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(ConnectorLifecycle.class, HealthCheck.class, DebeziumEngine.ConnectorCallback.class,
            DebeziumEngine.CompletionCallback.class, Object.class);

    private final Set qualifiers = Set.of(Liveness.Literal.INSTANCE, Any.Literal.INSTANCE);

    public String getIdentifier() {
        return "5c405a9d4809fef3bda50576fddb7abc41696672";
    }

    public Object get() {
        // Returns the descriptor, not a ConnectorLifecycle; callers cast it and call get with a
        // creational context to obtain the instance.
        return this;
    }

    public ConnectorLifecycle create(CreationalContext context) {
        return new ConnectorLifecycle();
    }

    public ConnectorLifecycle get(CreationalContext context) {
        // The application context calls create only on first use and returns that same instance
        // afterwards, so the engine callbacks and the health endpoint act on one flag.
        return (ConnectorLifecycle) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ConnectorLifecycle.class;
    }
}
