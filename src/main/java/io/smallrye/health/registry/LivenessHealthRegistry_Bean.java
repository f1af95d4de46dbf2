/*
 * Describes LivenessHealthRegistry as an application-scoped bean qualified with Liveness and Any,
 * matching injection points of type LivenessHealthRegistry, AbstractHealthRegistry, HealthRegistry
 * or Object. create makes a new registry and sets its asyncHealthCheckFactory from the provider
 * behind the constructor's supplier; get hands creation to the active application context, which
 * keeps one instance.
 */
package io.smallrye.health.registry;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.api.HealthRegistry;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.health.Liveness;

public class LivenessHealthRegistry_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(LivenessHealthRegistry.class, AbstractHealthRegistry.class, HealthRegistry.class, Object.class);

    private final Set qualifiers = Set.of(Liveness.Literal.INSTANCE, Any.Literal.INSTANCE);

    private final Supplier factorySupplier;

    public LivenessHealthRegistry_Bean(Supplier factorySupplier) {
        this.factorySupplier = factorySupplier;
    }

    public String getIdentifier() {
        return "fe001ea39522cf1b4389c03c7793eaddff41b8e3";
    }

    public Object get() {
        return this;
    }

    public LivenessHealthRegistry create(CreationalContext context) {
        LivenessHealthRegistry registry = new LivenessHealthRegistry();
        InjectableReferenceProvider factory = (InjectableReferenceProvider) factorySupplier.get();
        // The supplier is only read here, not in the constructor, and the factory lookup runs
        // under a child of this creation's context.
        registry.asyncHealthCheckFactory = (AsyncHealthCheckFactory) factory.get(CreationalContextImpl.child(factory, context));
        return registry;
    }

    public LivenessHealthRegistry get(CreationalContext context) {
        // The context argument is ignored in favour of a new CreationalContextImpl owned by this
        // bean, used only when the shared instance is first made.
        return (LivenessHealthRegistry) Arc.container().getActiveContext(ApplicationScoped.class)
                .get(this, new CreationalContextImpl(this));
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
        return LivenessHealthRegistry.class;
    }
}
