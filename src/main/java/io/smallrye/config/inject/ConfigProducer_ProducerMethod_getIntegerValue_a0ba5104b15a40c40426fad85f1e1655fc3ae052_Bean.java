/*
 * Bean for Integer config values produced by ConfigProducer.getIntegerValue, which makes a new
 * Integer on each get. create resolves the declaring ConfigProducer and passes it the injection
 * point returned by InjectionPointProvider.get(). The value read therefore depends on where it is
 * injected. get registers the Integer as a dependent of the requesting context.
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

public class ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean implements InjectableBean, Supplier {

    private final Supplier declaringSupplier;

    public ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean(Supplier declaringSupplier) {
        this.declaringSupplier = declaringSupplier;
    }

    public String getIdentifier() {
        return "7614d554465a42123af466f0ff9687b05f2d2ff7";
    }

    public Object get() {
        return this;
    }

    public Integer create(CreationalContext context) {
        InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringSupplier.get();
        // Nothing is cached here, so two fields with different property names each get their own
        // lookup and value.
        return ((ConfigProducer) declaring.get(CreationalContextImpl.child(declaring, context))).getIntegerValue(InjectionPointProvider.get());
    }

    public Integer get(CreationalContext context) {
        Integer value = create(context);
        CreationalContextImpl.addDependencyToParent(this, value, context);
        return value;
    }

    public Set getTypes() {
        // Integer and its supertypes, including Comparable<Integer>, so the value can be injected
        // under any of them.
        return Set.of(Integer.class, Number.class, Serializable.class, new ParameterizedTypeImpl(Comparable.class, Integer.class), Object.class);
    }

    public Set getQualifiers() {
        // ConfigProperty's members are nonbinding, so this single literal, together with Any,
        // matches every ConfigProperty-qualified Integer injection point, whatever its name or
        // default.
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
