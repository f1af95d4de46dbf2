/*
 * Bean definition for PulsarChangeConsumer under the name pulsar, with dependent lifetime: each
 * get builds a new consumer and ties it to the requesting context. create fills the nullKey config
 * field and the inherited customStreamNameMapper field through two injection providers. It then
 * runs BaseChangeConsumer's init and then connect. destroy runs close before releasing the
 * context.
 */
package io.debezium.server.pulsar;

import io.debezium.engine.ChangeEvent;
import io.debezium.engine.DebeziumEngine;
import io.debezium.server.BaseChangeConsumer;
import io.debezium.server.StreamNameMapper;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Named_Shared_AnnotationLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class PulsarChangeConsumer_Bean implements InjectableBean, Supplier {

    /**
     * Bean types the consumer can be injected as. The parameterized
     * ChangeConsumer<ChangeEvent<Object, Object>> is included so that a lookup by that generic
     * type matches.
     */
    private final Set types = Set.of(PulsarChangeConsumer.class, BaseChangeConsumer.class, Object.class, new ParameterizedTypeImpl(
            DebeziumEngine.ChangeConsumer.class, new ParameterizedTypeImpl(ChangeEvent.class, Object.class, Object.class)));

    /**
     * Named "pulsar" together with Default and Any, so the consumer matches both a lookup by that
     * name and an unqualified lookup.
     */
    private final Set qualifiers = Set.of(new Named_Shared_AnnotationLiteral("pulsar"), Default.Literal.INSTANCE, Any.Literal.INSTANCE);

    private final InjectableReferenceProvider nullKeyProvider;

    /**
     * Supplies an Instance<StreamNameMapper> for the customStreamNameMapper field declared on
     * BaseChangeConsumer, with default qualifiers.
     */
    private final InjectableReferenceProvider mapperProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, StreamNameMapper.class),
            Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(InjectLiteral.INSTANCE), Reflections.findField(BaseChangeConsumer.class, "customStreamNameMapper"), -1);

    public PulsarChangeConsumer_Bean(Supplier nullKeySupplier) {
        ConfigProperty_Shared_AnnotationLiteral qualifier = new ConfigProperty_Shared_AnnotationLiteral("default", "debezium.sink.pulsar.null.key");
        // Wraps the given supplier with the injection point's metadata: a ConfigProperty qualifier
        // naming debezium.sink.pulsar.null.key with default "default", the same as the field's
        // annotation.
        nullKeyProvider = new CurrentInjectionPointProvider(this, nullKeySupplier, String.class, Set.of(qualifier),
                Set.of(qualifier, InjectLiteral.INSTANCE), Reflections.findField(PulsarChangeConsumer.class, "nullKey"), -1);
    }

    /**
     * Each injected value gets a child of the consumer's creational context, so any dependents
     * created for it are released together with the consumer.
     */
    private static Object inject(InjectableReferenceProvider provider, CreationalContext context) {
        return provider.get(CreationalContextImpl.child(provider, context));
    }

    public String getIdentifier() {
        return "62d23d2c54b4c58c9ca06f2e411f60b944447eac";
    }

    public Object get() {
        return this;
    }

    public void destroy(Object instance, CreationalContext context) {
        ((PulsarChangeConsumer) instance).close();
        context.release();
    }

    public PulsarChangeConsumer create(CreationalContext context) {
        PulsarChangeConsumer consumer = new PulsarChangeConsumer();
        consumer.nullKey = (String) inject(nullKeyProvider, context);
        // The field is written by reflection because it is declared on BaseChangeConsumer. init is
        // invoked the same way, only after both fields are filled, and connect runs last.
        Reflections.writeField(BaseChangeConsumer.class, "customStreamNameMapper", consumer, inject(mapperProvider, context));
        Reflections.invokeMethod(BaseChangeConsumer.class, "init", new Class[0], consumer, new Object[0]);
        consumer.connect();
        return consumer;
    }

    public PulsarChangeConsumer get(CreationalContext context) {
        PulsarChangeConsumer consumer = create(context);
        // Registers the new consumer as a dependent of the caller's context, so it is destroyed
        // when that context is released.
        CreationalContextImpl.addDependencyToParent(this, consumer, context);
        return consumer;
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getBeanClass() {
        return PulsarChangeConsumer.class;
    }

    public String getName() {
        return "pulsar";
    }
}
