// Stand-in hook for Google Pub/Sub: builds the pubsub sink's publishers on a plaintext channel to PubSubStandIn at pubsub.standin.address.
package io.debezium.server.stubs;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.enterprise.context.Dependent;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

import com.google.api.gax.core.NoCredentialsProvider;
import com.google.api.gax.grpc.GrpcTransportChannel;
import com.google.api.gax.rpc.FixedTransportChannelProvider;
import com.google.cloud.pubsub.v1.Publisher;
import com.google.pubsub.v1.ProjectTopicName;

import io.debezium.server.CustomConsumerBuilder;
import io.debezium.server.pubsub.PubSubChangeConsumer;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

@Dependent
@CustomConsumerBuilder
public class PubSubStandInBuilder implements PubSubChangeConsumer.PublisherBuilder {

    private final Config config = ConfigProvider.getConfig();
    private final ManagedChannel channel = ManagedChannelBuilder
            .forTarget(config.getOptionalValue("pubsub.standin.address", String.class).orElse("localhost:8085")).usePlaintext().build();

    @Override
    public Publisher get(ProjectTopicName topicName) {
        try {
            return Publisher.newBuilder(topicName)
                    .setChannelProvider(FixedTransportChannelProvider.create(GrpcTransportChannel.create(channel)))
                    .setCredentialsProvider(NoCredentialsProvider.create())
                    .setEnableMessageOrdering(config.getOptionalValue("debezium.sink.pubsub.ordering.enabled", Boolean.class).orElse(true))
                    .build();
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
