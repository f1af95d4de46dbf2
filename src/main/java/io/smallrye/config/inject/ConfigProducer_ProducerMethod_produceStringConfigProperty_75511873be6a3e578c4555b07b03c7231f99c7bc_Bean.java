/*
 * Exposes ConfigProducer's produceStringConfigProperty method as an injectable String bean that
 * also matches CharSequence, Serializable, Comparable<String> and Object, qualified like the
 * Boolean variant with a ConfigProperty_Shared_AnnotationLiteral and Any. Each create call looks
 * up the declaring ConfigProducer through the constructor's supplier and passes it the injection
 * point being resolved, so one bean can serve many differently named String properties.
 * get(CreationalContext) creates a fresh value on every call and stores none.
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

public class ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean implements InjectableBean, Supplier {

    private final Supplier declaringSupplier;

    public ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(Supplier declaringSupplier) {
        this.declaringSupplier = declaringSupplier;
    }

    public String getIdentifier() {
        return "c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89";
    }

    /**
     * The bean is its own Supplier, which is the form other beans' constructors receive it in.
     */
    public Object get() {
        return this;
    }

    public String create(CreationalContext context) {
        InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringSupplier.get();
        // The child context keeps the declaring instance's lookup attached to this creation rather
        // than to an unrelated one.
        return ((ConfigProducer) declaring.get(CreationalContextImpl.child(declaring, context))).produceStringConfigProperty(InjectionPointProvider.get());
    }

    public String get(CreationalContext context) {
        String value = create(context);
        // The produced String is registered as a dependent of the caller's context, because this
        // bean has no scope that would hold it.
        CreationalContextImpl.addDependencyToParent(this, value, context);
        return value;
    }

    public Set getTypes() {
        return Set.of(String.class, CharSequence.class, Serializable.class, new ParameterizedTypeImpl(Comparable.class, String.class), Object.class);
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
