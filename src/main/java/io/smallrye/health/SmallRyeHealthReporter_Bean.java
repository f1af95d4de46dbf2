/*
 * Describes SmallRyeHealthReporter as an application-scoped bean with many injected fields. The
 * constructor fills a map from field name to a supplier of an InjectableReferenceProvider: config
 * properties through the producer beans passed in, Instance lookups of HealthCheck and
 * AsyncHealthCheck under each qualifier, a bean manager provider, the two health registries and
 * the AsyncHealthCheckFactory bean. create walks the map, writes each value into its field by
 * reflection and only then calls initChecks; get leaves creation to the active application context
 * so a single instance is shared.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Startness;
import io.smallrye.health.api.Wellness;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;

public class SmallRyeHealthReporter_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(SmallRyeHealthReporter.class, Object.class);

    // Field name -> supplier of the provider that injects it
    private final Map<String, Supplier> injections = new LinkedHashMap<>();

    public SmallRyeHealthReporter_Bean(Supplier factorySupplier, Supplier booleanSupplier, Supplier stringSupplier,
            Supplier livenessSupplier, Supplier readinessSupplier, Supplier integerSupplier) {
        // Each config entry puts a default value and a property name into its qualifier;
        // timeoutSeconds, for instance, asks the Integer producer for
        // io.smallrye.health.timeout.seconds with default 60.
        config("contextPropagated", boolean.class, booleanSupplier, "false", "io.smallrye.health.context.propagation");
        instance("livenessChecks", HealthCheck.class, Liveness.Literal.INSTANCE);
        instance("readinessChecks", HealthCheck.class, Readiness.Literal.INSTANCE);
        instance("wellnessChecks", HealthCheck.class, Wellness.Literal.INSTANCE);
        instance("startnessChecks", HealthCheck.class, Startness.Literal.INSTANCE);
        instance("allHealthChecks", HealthCheck.class, Any.Literal.INSTANCE);
        instance("asyncLivenessChecks", AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
        instance("asyncReadinessChecks", AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
        instance("asyncWellnessChecks", AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
        instance("asyncStartnessChecks", AsyncHealthCheck.class, Startness.Literal.INSTANCE);
        instance("allAsyncHealthChecks", AsyncHealthCheck.class, Any.Literal.INSTANCE);
        injections.put("beanManager", new FixedValueSupplier(new BeanManagerProvider()));
        // These suppliers are stored as given and only asked for their provider when create runs,
        // unlike the wrapped entries, whose provider is built here.
        injections.put("livenessHealthRegistry", livenessSupplier);
        injections.put("readinessHealthRegistry", readinessSupplier);
        config("emptyChecksOutcome", String.class, stringSupplier, "UP", "io.smallrye.health.emptyChecksOutcome");
        config("timeoutSeconds", int.class, integerSupplier, "60", "io.smallrye.health.timeout.seconds");
        injections.put("asyncHealthCheckFactory", factorySupplier);
    }

    private void config(String field, Class type, Supplier producerSupplier, String defaultValue, String name) {
        ConfigProperty_Shared_AnnotationLiteral property = new ConfigProperty_Shared_AnnotationLiteral(defaultValue, name);
        injections.put(field, new FixedValueSupplier(new CurrentInjectionPointProvider(this, producerSupplier, type,
                Set.of(property), Set.of(property, InjectLiteral.INSTANCE),
                Reflections.findField(SmallRyeHealthReporter.class, field), -1)));
    }

    /**
     * The field gets an Instance of the given type limited to the qualifier, so allHealthChecks,
     * qualified with Any, reaches every HealthCheck bean rather than one group.
     */
    private void instance(String field, Class type, Annotation qualifier) {
        injections.put(field, new FixedValueSupplier(new InstanceProvider(new ParameterizedTypeImpl(Instance.class, type),
                Set.of(qualifier), this, Set.of(qualifier, InjectLiteral.INSTANCE),
                Reflections.findField(SmallRyeHealthReporter.class, field), -1)));
    }

    public String getIdentifier() {
        return "33f68fc5dcbad20b8b7391bf05d322785d0983fe";
    }

    public Object get() {
        return this;
    }

    public SmallRyeHealthReporter create(CreationalContext context) {
        SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        injections.forEach((field, supplier) -> {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
            // The value is written by field name through reflection; the boolean and int fields
            // receive boxed values from their providers.
            Reflections.writeField(SmallRyeHealthReporter.class, field, reporter,
                    provider.get(CreationalContextImpl.child(provider, context)));
        });
        // initChecks runs after the loop, so every field above is already set when it starts.
        reporter.initChecks();
        return reporter;
    }

    public SmallRyeHealthReporter get(CreationalContext context) {
        // The passed context is unused; the application context creates the instance once and
        // returns it on every later call.
        return (SmallRyeHealthReporter) Arc.container().getActiveContext(ApplicationScoped.class)
                .get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return SmallRyeHealthReporter.class;
    }
}
