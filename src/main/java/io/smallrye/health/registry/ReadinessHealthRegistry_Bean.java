/*
 * Describes ReadinessHealthRegistry as an application-scoped bean qualified with Readiness and
 * Any, found through the types ReadinessHealthRegistry, AbstractHealthRegistry, HealthRegistry and
 * Object. The constructor only keeps a supplier of the AsyncHealthCheckFactory provider; create
 * builds the registry and fills its asyncHealthCheckFactory from it, and get lets the active
 * application context create the shared instance once.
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

import org.eclipse.microprofile.health.Readiness;

public class ReadinessHealthRegistry_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(ReadinessHealthRegistry.class, AbstractHealthRegistry.class, HealthRegistry.class, Object.class);

    private final Set qualifiers = Set.of(Readiness.Literal.INSTANCE, Any.Literal.INSTANCE);

    private final Supplier factorySupplier;

    public ReadinessHealthRegistry_Bean(Supplier factorySupplier) {
        this.factorySupplier = factorySupplier;
    }

    public String getIdentifier() {
        return "12876ccbd77bc29bbf0f232613c8bb8ed37da02e";
    }

    public Object get() {
        return this;
    }

    public ReadinessHealthRegistry create(CreationalContext context) {
        ReadinessHealthRegistry registry = new ReadinessHealthRegistry();
        InjectableReferenceProvider factory = (InjectableReferenceProvider) factorySupplier.get();
        // The factory is fetched at create time under a child context, so the lookup is recorded
        // with this registry's creation.
        registry.asyncHealthCheckFactory = (AsyncHealthCheckFactory) factory.get(CreationalContextImpl.child(factory, context));
        return registry;
    }

    public ReadinessHealthRegistry get(CreationalContext context) {
        // Whatever context is passed, the shared instance is created with a fresh
        // CreationalContextImpl of this bean and returned as is afterwards.
        return (ReadinessHealthRegistry) Arc.container().getActiveContext(ApplicationScoped.class)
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
        return ReadinessHealthRegistry.class;
    }
}
