/*
 * Exposes ConfigProducer's produceBooleanConfigProperty method as an injectable bean of type
 * Boolean, which also matches Serializable, Comparable<Boolean> and Object and carries a
 * ConfigProperty_Shared_AnnotationLiteral qualifier plus Any. create gets the declaring
 * ConfigProducer through the supplier passed to the constructor and calls the method with the
 * injection point currently being resolved, so the produced value can depend on where it is
 * injected. get(CreationalContext) calls create on every call and keeps no instance of its own.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.io.Serializable;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ConfigProducer_ProducerMethod_produceBooleanConfigProperty_4052c0cbfaba0eb3bbfc4a1d91d5a3d235c1dbf5_Bean implements InjectableBean, Supplier {

    private final Supplier declaringSupplier;

    public ConfigProducer_ProducerMethod_produceBooleanConfigProperty_4052c0cbfaba0eb3bbfc4a1d91d5a3d235c1dbf5_Bean(Supplier declaringSupplier) {
        this.declaringSupplier = declaringSupplier;
    }

    public String getIdentifier() {
        return "fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2";
    }

    /**
     * Returning itself lets this bean act as the Supplier that other beans' constructors take and
     * later cast to an InjectableReferenceProvider.
     */
    public Object get() {
        return this;
    }

    public Boolean create(CreationalContext context) {
        InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringSupplier.get();
        // The declaring ConfigProducer is obtained under a child of the caller's context, so
        // whatever that lookup creates is recorded under this creation.
        return ((ConfigProducer) declaring.get(CreationalContextImpl.child(declaring, context))).produceBooleanConfigProperty(InjectionPointProvider.get());
    }

    public Boolean get(CreationalContext context) {
        Boolean value = create(context);
        // Adding the value as a dependency of the caller's context ties its lifecycle to whoever
        // injected it, since create itself keeps nothing.
        CreationalContextImpl.addDependencyToParent(this, value, context);
        return value;
    }

    public Set getTypes() {
        return Set.of(Boolean.class, Serializable.class, new ParameterizedTypeImpl(Comparable.class, Boolean.class), Object.class);
    }

    public Set getQualifiers() {
        return Set.of(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""),
                Any.Literal.INSTANCE);
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringSupplier.get();
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }
}
