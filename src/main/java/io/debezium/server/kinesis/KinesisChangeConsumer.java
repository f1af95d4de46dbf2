/*
 * Writes change events to Kinesis streams with one putRecord call per event. connect builds the
 * client from the required region, the named credentials profile and an optional endpoint
 * override, and close closes it. Each record's stream comes from streamNameMapper applied to its
 * destination, its partition key from the event key and its data from the event value.
 */
package io.debezium.server.kinesis;

import java.net.URI;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.Dependent;
import javax.inject.Named;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import io.debezium.engine.ChangeEvent;
import io.debezium.engine.DebeziumEngine;
import io.debezium.server.BaseChangeConsumer;

import software.amazon.awssdk.auth.credentials.ProfileCredentialsProvider;
import software.amazon.awssdk.core.SdkBytes;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.kinesis.KinesisClient;
import software.amazon.awssdk.services.kinesis.KinesisClientBuilder;
import software.amazon.awssdk.services.kinesis.model.PutRecordRequest;

@Named("kinesis")
@Dependent
public class KinesisChangeConsumer extends BaseChangeConsumer implements DebeziumEngine.ChangeConsumer<ChangeEvent<Object, Object>> {

    private static final String PROP_PREFIX = "debezium.sink.kinesis.";

    /**
     * Partition key used for events whose key is null; every such event shares this value and so
     * lands on the same shard.
     */
    @ConfigProperty(name = PROP_PREFIX + "null.key", defaultValue = "default")
    String nullKey;

    @ConfigProperty(name = PROP_PREFIX + "credentials.profile", defaultValue = "default")
    String credentialsProfile;

    private KinesisClient client;

    @PostConstruct
    void connect() {
        final Config config = ConfigProvider.getConfig();
        final KinesisClientBuilder builder = KinesisClient.builder()
                .region(Region.of(config.getValue(PROP_PREFIX + "region", String.class)))
                .credentialsProvider(ProfileCredentialsProvider.create(credentialsProfile));
        // Without an endpoint, the SDK resolves one from the region.
        config.getOptionalValue(PROP_PREFIX + "endpoint", String.class).ifPresent(e -> builder.endpointOverride(URI.create(e)));
        client = builder.build();
    }

    @PreDestroy
    void close() {
        client.close();
    }

    @Override
    public void handleBatch(List<ChangeEvent<Object, Object>> records, DebeziumEngine.RecordCommitter<ChangeEvent<Object, Object>> committer)
            throws InterruptedException {
        for (ChangeEvent<Object, Object> record : records) {
            client.putRecord(PutRecordRequest.builder()
                    .streamName(streamNameMapper.map(record.destination()))
                    .partitionKey(record.key() != null ? getString(record.key()) : nullKey)
                    .data(SdkBytes.fromByteArray(getBytes(record.value())))
                    .build());
            // A record is marked right after its own put succeeds; a failing put throws out of the
            // loop, leaving that record and the rest unmarked and the batch unfinished.
            committer.markProcessed(record);
        }
        committer.markBatchFinished();
    }
}
