/*
 * Sends Debezium change events to Pulsar topics as byte messages, using one lazily created
 * producer per mapped topic. Startup builds a single PulsarClient from the client config subset.
 * handleBatch reuses or creates producers from the producer config subset and sends every record
 * asynchronously. It waits for all sends, and only then marks the records and the batch finished.
 * Shutdown closes the producers and then the client.
 */
package io.debezium.server.pulsar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.Dependent;
import javax.inject.Named;

import org.apache.pulsar.client.api.MessageId;
import org.apache.pulsar.client.api.Producer;
import org.apache.pulsar.client.api.PulsarClient;
import org.apache.pulsar.client.api.PulsarClientException;
import org.apache.pulsar.client.api.Schema;
import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import io.debezium.engine.ChangeEvent;
import io.debezium.engine.DebeziumEngine;
import io.debezium.server.BaseChangeConsumer;

@Named("pulsar")
@Dependent
public class PulsarChangeConsumer extends BaseChangeConsumer implements DebeziumEngine.ChangeConsumer<ChangeEvent<Object, Object>> {

    private static final String PROP_PREFIX = "debezium.sink.pulsar.";

    /**
     * Message key used when a record has no key; it defaults to the literal "default", so all
     * keyless records then share one key.
     */
    @ConfigProperty(name = PROP_PREFIX + "null.key", defaultValue = "default")
    String nullKey;

    /**
     * Maps a topic name to its producer. An entry is added the first time a topic is seen in
     * handleBatch and kept until close.
     */
    private final Map<String, Producer<byte[]>> producers = new HashMap<>();

    private PulsarClient client;

    private Map<String, Object> producerConfig;

    @PostConstruct
    void connect() {
        final Config config = ConfigProvider.getConfig();
        producerConfig = getConfigSubset(config, PROP_PREFIX + "producer.");
        try {
            client = PulsarClient.builder().loadConf(getConfigSubset(config, PROP_PREFIX + "client.")).build();
        }
        catch (PulsarClientException e) {
            // The checked client exception is wrapped in an unchecked one, so the post-construct
            // callback fails and the bean is not created.
            throw new IllegalStateException(e);
        }
    }

    @PreDestroy
    void close() {
        // Each producer is closed and awaited before the client that created it is closed; join
        // blocks until each close completes.
        producers.values().forEach(producer -> producer.closeAsync().join());
        client.closeAsync().join();
    }

    @Override
    public void handleBatch(List<ChangeEvent<Object, Object>> records, DebeziumEngine.RecordCommitter<ChangeEvent<Object, Object>> committer)
            throws InterruptedException {
        final List<CompletableFuture<MessageId>> sends = new ArrayList<>();
        for (ChangeEvent<Object, Object> record : records) {
            // The first time a topic appears, join blocks until its producer exists. For example,
            // a batch of three records bound for two topics creates at most two producers. A null
            // key falls back to nullKey.
            sends.add(producers.computeIfAbsent(streamNameMapper.map(record.destination()),
                    topic -> client.newProducer(Schema.BYTES).loadConf(producerConfig).topic(topic).createAsync().join())
                    .newMessage()
                    .key(record.key() != null ? getString(record.key()) : nullKey)
                    .value(getBytes(record.value()))
                    .sendAsync());
        }
        // Waits for every send. If any send fails, join throws before the loop below, so no record
        // in the batch is marked processed.
        CompletableFuture.allOf(sends.toArray(new CompletableFuture[0])).join();
        for (ChangeEvent<Object, Object> record : records) {
            committer.markProcessed(record);
        }
        committer.markBatchFinished();
    }
}
