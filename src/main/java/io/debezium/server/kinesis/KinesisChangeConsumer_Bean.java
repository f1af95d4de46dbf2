/*
 * Registers KinesisChangeConsumer with the Arc container as a dependent bean named kinesis. The
 * constructor turns the two suppliers into config-property providers for nullKey and
 * credentialsProfile. create uses them, with the StreamNameMapper provider, to fill the consumer
 * before calling BaseChangeConsumer.init and connect. destroy closes the client and releases the
 * creational context.
 */
package io.debezium.server.kinesis;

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

public class KinesisChangeConsumer_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(KinesisChangeConsumer.class, BaseChangeConsumer.class, Object.class, new ParameterizedTypeImpl(
            DebeziumEngine.ChangeConsumer.class, new ParameterizedTypeImpl(ChangeEvent.class, Object.class, Object.class)));

    private final Set qualifiers = Set.of(new Named_Shared_AnnotationLiteral("kinesis"), Default.Literal.INSTANCE, Any.Literal.INSTANCE);

    private final InjectableReferenceProvider nullKeyProvider;

    private final InjectableReferenceProvider credentialsProfileProvider;

    private final InjectableReferenceProvider mapperProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, StreamNameMapper.class),
            Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(InjectLiteral.INSTANCE), Reflections.findField(BaseChangeConsumer.class, "customStreamNameMapper"), -1);

    public KinesisChangeConsumer_Bean(Supplier nullKeySupplier, Supplier credentialsProfileSupplier) {
        nullKeyProvider = configProperty(nullKeySupplier, "nullKey", "debezium.sink.kinesis.null.key");
        credentialsProfileProvider = configProperty(credentialsProfileSupplier, "credentialsProfile",
                "debezium.sink.kinesis.credentials.profile");
    }

    /**
     * Builds a provider that injects the configuration value named by name into the given field.
     * The qualifier literal is built from the string default and the property name, mirroring the
     * ConfigProperty annotation on the field. It appears both in the qualifier set and, with the
     * Inject literal, in the set of annotations describing the field.
     */
    private InjectableReferenceProvider configProperty(Supplier producer, String field, String name) {
        ConfigProperty_Shared_AnnotationLiteral qualifier = new ConfigProperty_Shared_AnnotationLiteral("default", name);
        return new CurrentInjectionPointProvider(this, producer, String.class, Set.of(qualifier), Set.of(qualifier, InjectLiteral.INSTANCE),
                Reflections.findField(KinesisChangeConsumer.class, field), -1);
    }

    /**
     * Each injected value gets its own child of the consumer's creational context, so releasing
     * that context releases them too.
     */
    private static Object inject(InjectableReferenceProvider provider, CreationalContext context) {
        return provider.get(CreationalContextImpl.child(provider, context));
    }

    public String getIdentifier() {
        return "a14c13d2a6aab5d10b0a4c1c638909151a5c4bb9";
    }

    public Object get() {
        return this;
    }

    public void destroy(Object instance, CreationalContext context) {
        ((KinesisChangeConsumer) instance).close();
        // Releasing after close frees the config values and the mapper Instance that were injected
        // through its children.
        context.release();
    }

    public KinesisChangeConsumer create(CreationalContext context) {
        KinesisChangeConsumer consumer = new KinesisChangeConsumer();
        // The two config fields are package-private and written directly; they must be set before
        // connect, which passes credentialsProfile to the credentials provider.
        consumer.nullKey = (String) inject(nullKeyProvider, context);
        consumer.credentialsProfile = (String) inject(credentialsProfileProvider, context);
        // The mapper goes into a BaseChangeConsumer field through reflection, and init is called
        // the same way once all three fields are filled.
        Reflections.writeField(BaseChangeConsumer.class, "customStreamNameMapper", consumer, inject(mapperProvider, context));
        Reflections.invokeMethod(BaseChangeConsumer.class, "init", new Class[0], consumer, new Object[0]);
        consumer.connect();
        return consumer;
    }

    public KinesisChangeConsumer get(CreationalContext context) {
        KinesisChangeConsumer consumer = create(context);
        // A new consumer per lookup, registered as a dependent of the caller's context, so
        // releasing that context destroys it.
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
        return KinesisChangeConsumer.class;
    }

    public String getName() {
        return "kinesis";
    }
}
