// Stand-in hook for Google Pub/Sub: the ArC bean of PubSubStandInBuilder (@Dependent, @CustomConsumerBuilder).
package io.debezium.server.stubs;

import io.debezium.server.CustomConsumerBuilder_Shared_AnnotationLiteral;
import io.debezium.server.pubsub.PubSubChangeConsumer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

public class PubSubStandInBuilder_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(PubSubStandInBuilder.class, PubSubChangeConsumer.PublisherBuilder.class, Object.class);
    private final Set qualifiers = Set.of(new CustomConsumerBuilder_Shared_AnnotationLiteral(), Any.Literal.INSTANCE);

    public String getIdentifier() {
        return "io.debezium.server.stubs.PubSubStandInBuilder";
    }

    public Object get() {
        return this;
    }

    public PubSubStandInBuilder create(CreationalContext context) {
        return new PubSubStandInBuilder();
    }

    public PubSubStandInBuilder get(CreationalContext context) {
        PubSubStandInBuilder builder = create(context);
        CreationalContextImpl.addDependencyToParent(this, builder, context);
        return builder;
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getBeanClass() {
        return PubSubStandInBuilder.class;
    }
}
