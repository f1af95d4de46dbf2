/*
 * Bean for the ObjectMapper returned by ObjectMapperProducer.objectMapper, held in the singleton
 * context. The constructor receives suppliers for the declaring producer bean and for
 * JacksonConfigSupport. It also builds an Instance<ObjectMapperCustomizer> provider for the
 * method's first parameter. create resolves all three under child contexts and calls the producer
 * method, while get goes through the singleton context.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.jackson.ObjectMapperCustomizer;

import java.io.Serializable;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.TreeCodec;
import com.fasterxml.jackson.core.Versioned;
import com.fasterxml.jackson.databind.ObjectMapper;

public class ObjectMapperProducer_ProducerMethod_objectMapper_3c023e4005a59b460781d8420fdb85a0dcb5c42c_Bean implements InjectableBean, Supplier {

    private final Supplier declaringSupplier;

    private final Supplier configSupportSupplier;

    private final InstanceProvider customizersProvider;

    public ObjectMapperProducer_ProducerMethod_objectMapper_3c023e4005a59b460781d8420fdb85a0dcb5c42c_Bean(Supplier declaringSupplier,
            Supplier configSupportSupplier) {
        this.declaringSupplier = declaringSupplier;
        this.configSupportSupplier = configSupportSupplier;
        // Position 0 is the index of the Instance parameter in objectMapper(Instance,
        // JacksonConfigSupport), and the method found here is the injection point's member.
        this.customizersProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, ObjectMapperCustomizer.class),
                Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(),
                Reflections.findMethod(ObjectMapperProducer.class, "objectMapper", Instance.class, JacksonConfigSupport.class), 0);
    }

    public String getIdentifier() {
        return "12e59373f975c01d574f286979e4d078f2399bf8";
    }

    public Object get() {
        return this;
    }

    public ObjectMapper create(CreationalContext context) {
        // Both suppliers are read when create runs, not when this bean is constructed.
        InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringSupplier.get();
        InjectableReferenceProvider support = (InjectableReferenceProvider) configSupportSupplier.get();
        Instance customizers = customizersProvider.get(CreationalContextImpl.child(customizersProvider, context));
        // Each dependency gets a child of the incoming creational context, so anything created for
        // it is released together with the mapper.
        return ((ObjectMapperProducer) declaring.get(CreationalContextImpl.child(declaring, context))).objectMapper(customizers,
                (JacksonConfigSupport) support.get(CreationalContextImpl.child(support, context)));
    }

    public ObjectMapper get(CreationalContext context) {
        // The singleton context returns the existing mapper, or calls create with a fresh
        // creational context; the context passed in is not used.
        return (ObjectMapper) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return Set.of(ObjectMapper.class, ObjectCodec.class, TreeCodec.class, Versioned.class, Serializable.class, Object.class);
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringSupplier.get();
    }

    public Class getBeanClass() {
        return ObjectMapperProducer.class;
    }

    public boolean isDefaultBean() {
        // Marks this as a default bean, so any other ObjectMapper bean in the application takes
        // its place.
        return true;
    }
}
