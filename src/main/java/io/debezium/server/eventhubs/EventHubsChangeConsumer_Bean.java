/*
 * Describes EventHubsChangeConsumer to the Arc container as a dependent bean named eventhubs, the
 * name DebeziumServer matches against debezium.sink.type. create builds the consumer in a fixed
 * order: inject the inherited customStreamNameMapper field, run BaseChangeConsumer's init, then
 * the sink's connect. destroy runs close and then releases the creational context, freeing the
 * objects injected alongside the consumer.
 */
package io.debezium.server.eventhubs;

import io.debezium.engine.ChangeEvent;
import io.debezium.engine.DebeziumEngine;
import io.debezium.server.BaseChangeConsumer;
import io.debezium.server.StreamNameMapper;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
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

public class EventHubsChangeConsumer_Bean implements InjectableBean, Supplier {

    /**
     * Includes the parameterized ChangeConsumer<ChangeEvent<Object, Object>> type, so the bean can
     * be resolved by that type as well as by its classes.
     */
    private final Set types = Set.of(EventHubsChangeConsumer.class, BaseChangeConsumer.class, Object.class, new ParameterizedTypeImpl(
            DebeziumEngine.ChangeConsumer.class, new ParameterizedTypeImpl(ChangeEvent.class, Object.class, Object.class)));

    private final Set qualifiers = Set.of(new Named_Shared_AnnotationLiteral("eventhubs"), Default.Literal.INSTANCE, Any.Literal.INSTANCE);

    /**
     * Supplies an Instance<StreamNameMapper> for the customStreamNameMapper field declared in
     * BaseChangeConsumer, which create writes reflectively.
     */
    private final InjectableReferenceProvider mapperProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, StreamNameMapper.class),
            Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(InjectLiteral.INSTANCE), Reflections.findField(BaseChangeConsumer.class, "customStreamNameMapper"), -1);

    public String getIdentifier() {
        return "a7227ed43f7d58dd30d979d5c407ac849634725f";
    }

    public Object get() {
        return this;
    }

    public void destroy(Object instance, CreationalContext context) {
        ((EventHubsChangeConsumer) instance).close();
        context.release();
    }

    public EventHubsChangeConsumer create(CreationalContext context) {
        EventHubsChangeConsumer consumer = new EventHubsChangeConsumer();
        Reflections.writeField(BaseChangeConsumer.class, "customStreamNameMapper", consumer,
                mapperProvider.get(CreationalContextImpl.child(mapperProvider, context)));
        // init, declared on BaseChangeConsumer, is invoked reflectively after the mapper field is
        // set and before connect, so base-class setup runs before the producer exists.
        Reflections.invokeMethod(BaseChangeConsumer.class, "init", new Class[0], consumer, new Object[0]);
        consumer.connect();
        return consumer;
    }

    public EventHubsChangeConsumer get(CreationalContext context) {
        EventHubsChangeConsumer consumer = create(context);
        // Dependent scope: each lookup makes a new consumer and records it in the caller's
        // creational context, so releasing that context later destroys it.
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
        return EventHubsChangeConsumer.class;
    }

    public String getName() {
        return "eventhubs";
    }
}
