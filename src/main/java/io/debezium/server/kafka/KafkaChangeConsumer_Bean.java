/*
 * Registers KafkaChangeConsumer with the Arc container as a dependent bean named kafka, the one
 * chosen when debezium.sink.type is kafka. create writes the inherited customStreamNameMapper
 * field, invokes BaseChangeConsumer.init reflectively and then start, so the producer is built
 * last; destroy calls stop to close the producer and then releases the creational context.
 */
package io.debezium.server.kafka;

import io.debezium.engine.ChangeEvent;
import io.debezium.engine.DebeziumEngine;
import io.debezium.server.BaseChangeConsumer;
import io.debezium.server.StreamNameMapper;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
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

public class KafkaChangeConsumer_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(KafkaChangeConsumer.class, BaseChangeConsumer.class, Object.class, new ParameterizedTypeImpl(
            DebeziumEngine.ChangeConsumer.class, new ParameterizedTypeImpl(ChangeEvent.class, Object.class, Object.class)));

    private final Set qualifiers = Set.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE, new Named_Shared_AnnotationLiteral("kafka"));

    /**
     * Resolves Instance<StreamNameMapper> with default qualifiers for the customStreamNameMapper
     * field of BaseChangeConsumer; create stores the result with a reflective write.
     */
    private final InstanceProvider mapperProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, StreamNameMapper.class),
            Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(InjectLiteral.INSTANCE),
            Reflections.findField(BaseChangeConsumer.class, "customStreamNameMapper"), -1);

    public String getIdentifier() {
        return "9eca5100a6342337f24768f2466d700a0a4d1de5";
    }

    public Object get() {
        return this;
    }

    public KafkaChangeConsumer create(CreationalContext context) {
        KafkaChangeConsumer consumer = new KafkaChangeConsumer();
        Reflections.writeField(BaseChangeConsumer.class, "customStreamNameMapper", consumer,
                mapperProvider.get(CreationalContextImpl.child(mapperProvider, context)));
        // Runs after the mapper field is written and before start, keeping base-class setup ahead
        // of the sink's own.
        Reflections.invokeMethod(BaseChangeConsumer.class, "init", new Class[0], consumer, new Object[0]);
        consumer.start();
        return consumer;
    }

    public KafkaChangeConsumer get(CreationalContext context) {
        KafkaChangeConsumer consumer = create(context);
        // Each lookup builds a fresh consumer and registers it as a dependent of the caller's
        // context, so releasing that context later destroys it through destroy.
        CreationalContextImpl.addDependencyToParent(this, consumer, context);
        return consumer;
    }

    public void destroy(Object instance, CreationalContext context) {
        ((KafkaChangeConsumer) instance).stop();
        // Releasing after stop also frees the mapper Instance obtained in a child of this context
        // during create.
        context.release();
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getBeanClass() {
        return KafkaChangeConsumer.class;
    }

    public String getName() {
        return "kafka";
    }
}
