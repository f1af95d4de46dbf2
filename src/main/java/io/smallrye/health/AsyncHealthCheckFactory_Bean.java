/*
 * Describes AsyncHealthCheckFactory as an application-scoped bean whose only injected field,
 * uncheckedExceptionDataStyle, is filled from a String config property. The constructor builds one
 * provider from the String producer's supplier, a ConfigProperty_Shared_AnnotationLiteral
 * qualifier and the reflected field, and create reads that provider for each new factory. get
 * never calls create itself: it asks the active application context, which creates the shared
 * instance on first use and hands back the same one afterwards.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.Reflections;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class AsyncHealthCheckFactory_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(AsyncHealthCheckFactory.class, Object.class);

    private final InjectableReferenceProvider styleProvider;

    public AsyncHealthCheckFactory_Bean(Supplier stringSupplier) {
        // Arguments are the default value, then the property name, in the same order as config in
        // SmallRyeHealthReporter_Bean.
        ConfigProperty_Shared_AnnotationLiteral property = new ConfigProperty_Shared_AnnotationLiteral("rootCause",
                "io.smallrye.health.uncheckedExceptionDataStyle");
        this.styleProvider = new CurrentInjectionPointProvider(this, stringSupplier, String.class, Set.of(property),
                Set.of(property, InjectLiteral.INSTANCE),
                Reflections.findField(AsyncHealthCheckFactory.class, "uncheckedExceptionDataStyle"), -1);
    }

    public String getIdentifier() {
        return "a369207d86fcb9dd9049f7ac1b5b996bb7f9346c";
    }

    public Object get() {
        return this;
    }

    public AsyncHealthCheckFactory create(CreationalContext context) {
        AsyncHealthCheckFactory factory = new AsyncHealthCheckFactory();
        // Reading under a child context records anything the String lookup creates as a dependent
        // of this factory's creation.
        factory.uncheckedExceptionDataStyle = (String) styleProvider.get(CreationalContextImpl.child(styleProvider, context));
        return factory;
    }

    public AsyncHealthCheckFactory get(CreationalContext context) {
        // The context argument is not used; the application context builds the instance with a
        // fresh CreationalContextImpl owned by this bean and returns that same instance on later
        // calls.
        return (AsyncHealthCheckFactory) Arc.container().getActiveContext(ApplicationScoped.class)
                .get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return AsyncHealthCheckFactory.class;
    }
}
