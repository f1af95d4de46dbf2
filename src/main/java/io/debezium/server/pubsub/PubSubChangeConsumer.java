/*
 * Publishes change events to Pub/Sub topics in the configured project, keeping one Publisher per
 * topic name. connect fixes the project id and chooses how publishers are built: a custom
 * PublisherBuilder bean when one is resolvable, otherwise a default builder that follows the
 * ordering setting. handleBatch creates publishers lazily, publishes every record, then waits for
 * each result in order before marking that record processed. close shuts every cached publisher
 * down.
 */
package io.debezium.server.pubsub;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.Dependent;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import com.google.api.core.ApiFuture;
import com.google.cloud.pubsub.v1.Publisher;
import com.google.protobuf.ByteString;
import com.google.pubsub.v1.ProjectTopicName;
import com.google.pubsub.v1.PubsubMessage;

import io.debezium.engine.ChangeEvent;
import io.debezium.engine.DebeziumEngine;
import io.debezium.server.BaseChangeConsumer;
import io.debezium.server.CustomConsumerBuilder;

@Named("pubsub")
@Dependent
public class PubSubChangeConsumer extends BaseChangeConsumer implements DebeziumEngine.ChangeConsumer<ChangeEvent<Object, Object>> {

    /**
     * Supplies a Publisher for a topic; a bean of this type with the CustomConsumerBuilder
     * qualifier replaces the default construction.
     */
    public interface PublisherBuilder {
        Publisher get(ProjectTopicName topicName);
    }

    @Inject
    @CustomConsumerBuilder
    Instance<PublisherBuilder> customPublisherBuilder;

    @ConfigProperty(name = "debezium.sink.pubsub.null.key", defaultValue = "default")
    String nullKey;

    @ConfigProperty(name = "debezium.sink.pubsub.ordering.enabled", defaultValue = "true")
    boolean orderingEnabled;

    /**
     * Keyed by mapped topic name; filled in handleBatch and emptied in close.
     */
    private final Map<String, Publisher> publishers = new HashMap<>();
    private PublisherBuilder publisherBuilder;
    private String projectId;

    @PostConstruct
    void connect() {
        projectId = ConfigProvider.getConfig().getValue("debezium.sink.pubsub.project.id", String.class);
        // isResolvable is false both when no such bean exists and when several are ambiguous; in
        // either case the default builder is used.
        publisherBuilder = customPublisherBuilder.isResolvable() ? customPublisherBuilder.get() : topic -> {
            try {
                return Publisher.newBuilder(topic.toString()).setEnableMessageOrdering(orderingEnabled).build();
            }
            catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
    }

    @PreDestroy
    void close() {
        try {
            for (Publisher publisher : publishers.values()) {
                publisher.shutdown();
                // Each publisher gets up to 30 seconds to finish, so closing n publishers can take
                // up to n times that.
                publisher.awaitTermination(30, TimeUnit.SECONDS);
            }
            publishers.clear();
        }
        catch (InterruptedException e) {
            // Restores the interrupt status so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void handleBatch(List<ChangeEvent<Object, Object>> records, DebeziumEngine.RecordCommitter<ChangeEvent<Object, Object>> committer)
            throws InterruptedException {
        List<ApiFuture<String>> futures = new ArrayList<>();
        for (ChangeEvent<Object, Object> record : records) {
            // The first record bound for a topic builds its publisher and caches it; later
            // records, in this batch or later ones, reuse it.
            Publisher publisher = publishers.computeIfAbsent(streamNameMapper.map(record.destination()),
                    t -> publisherBuilder.get(ProjectTopicName.of(projectId, t)));
            PubsubMessage.Builder message = PubsubMessage.newBuilder().setData(ByteString.copyFrom(getBytes(record.value())));
            if (orderingEnabled) {
                // With ordering disabled, no ordering key is set at all; otherwise a null key
                // falls back to nullKey, which is default unless configured.
                message.setOrderingKey(record.key() == null ? nullKey : getString(record.key()));
            }
            futures.add(publisher.publish(message.build()));
        }
        try {
            for (int i = 0; i < records.size(); i++) {
                // A failed publish rethrows its cause as IllegalStateException; records before it
                // stay marked, and the batch is left unfinished.
                futures.get(i).get();
                committer.markProcessed(records.get(i));
            }
        }
        catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
        committer.markBatchFinished();
    }
}
