/*
 * Builds RedisStreamChangeConsumer instances for the container under the name "redis". Each get
 * creates a fresh consumer and registers it with the caller's creational context, so the consumer
 * is destroyed together with its owner. Creation first fills nullKey from configuration and sets
 * the stream name mapper Instance. It then runs BaseChangeConsumer.init, which selects the mapper,
 * and finally connects. Destruction closes the consumer and then releases its creational context.
 */
package io.debezium.server.redis;

import io.debezium.engine.ChangeEvent;
import io.debezium.engine.DebeziumEngine;
import io.debezium.server.BaseChangeConsumer;
import io.debezium.server.StreamNameMapper;
import io.quarkus.arc.InjectableBean;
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

public class RedisStreamChangeConsumer_Bean implements InjectableBean, Supplier {

    /**
     * Injection points that ask for any of these types, including ChangeConsumer of
     * ChangeEvent<Object, Object>, can resolve to this bean.
     */
    private final Set types = Set.of(RedisStreamChangeConsumer.class, BaseChangeConsumer.class, Object.class, new ParameterizedTypeImpl(
            DebeziumEngine.ChangeConsumer.class, new ParameterizedTypeImpl(ChangeEvent.class, Object.class, Object.class)));

    private final Set qualifiers = Set.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE, new Named_Shared_AnnotationLiteral("redis"));

    /**
     * Provides the Instance<StreamNameMapper> that create writes into the inherited
     * customStreamNameMapper field by reflection.
     */
    private final InstanceProvider mapperProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, StreamNameMapper.class),
            Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(InjectLiteral.INSTANCE),
            Reflections.findField(BaseChangeConsumer.class, "customStreamNameMapper"), -1);

    private final CurrentInjectionPointProvider nullKeyProvider;

    /**
     * The supplier yields the configured value for nullKey. The qualifier literal identifies which
     * property the injection point asks for.
     */
    public RedisStreamChangeConsumer_Bean(Supplier nullKeySupplier) {
        ConfigProperty_Shared_AnnotationLiteral qualifier = new ConfigProperty_Shared_AnnotationLiteral("default", "debezium.sink.redis.null.key");
        nullKeyProvider = new CurrentInjectionPointProvider(this, nullKeySupplier, String.class, Set.of(qualifier),
                Set.of(qualifier, InjectLiteral.INSTANCE), Reflections.findField(RedisStreamChangeConsumer.class, "nullKey"), -1);
    }

    public String getIdentifier() {
        return "23e77758e4c2420223795205f87ed839c0c46b20";
    }

    public Object get() {
        return this;
    }

    public RedisStreamChangeConsumer create(CreationalContext context) {
        RedisStreamChangeConsumer consumer = new RedisStreamChangeConsumer();
        // Both fields must be set before init, which reads customStreamNameMapper, and before
        // connect.
        consumer.nullKey = (String) nullKeyProvider.get(CreationalContextImpl.child(nullKeyProvider, context));
        Reflections.writeField(BaseChangeConsumer.class, "customStreamNameMapper", consumer,
                mapperProvider.get(CreationalContextImpl.child(mapperProvider, context)));
        // init is package-private in a class from another package, so it is called by reflection.
        // It must run before connect so that the mapper is already chosen.
        Reflections.invokeMethod(BaseChangeConsumer.class, "init", new Class[0], consumer, new Object[0]);
        consumer.connect();
        return consumer;
    }

    public RedisStreamChangeConsumer get(CreationalContext context) {
        RedisStreamChangeConsumer consumer = create(context);
        // Because the consumer is tied to the parent context, its destroy, and so close, runs when
        // the injecting bean is destroyed.
        CreationalContextImpl.addDependencyToParent(this, consumer, context);
        return consumer;
    }

    public void destroy(Object instance, CreationalContext context) {
        ((RedisStreamChangeConsumer) instance).close();
        context.release();
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getBeanClass() {
        return RedisStreamChangeConsumer.class;
    }

    public String getName() {
        return "redis";
    }
}
