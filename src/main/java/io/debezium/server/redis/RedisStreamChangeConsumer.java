/*
 * Writes each Debezium change event to a Redis stream through a single Jedis connection opened at
 * startup from the debezium.sink.redis settings. For every record, handleBatch appends one stream
 * entry whose only field is the record key and whose value is the record value as a string. It
 * marks that record processed before moving to the next one.
 */
package io.debezium.server.redis;

import java.util.Collections;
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

import redis.clients.jedis.DefaultJedisClientConfig;
import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.StreamEntryID;

@Named("redis")
@Dependent
public class RedisStreamChangeConsumer extends BaseChangeConsumer implements DebeziumEngine.ChangeConsumer<ChangeEvent<Object, Object>> {

    private static final String PROP_PREFIX = "debezium.sink.redis.";

    @ConfigProperty(name = PROP_PREFIX + "null.key", defaultValue = "default")
    String nullKey;

    private Jedis client;

    @PostConstruct
    void connect() {
        Config config = ConfigProvider.getConfig();
        // address is required, because getValue throws when it is missing. user and password
        // default to null, and ssl defaults to false, when they are unset.
        client = new Jedis(HostAndPort.from(config.getValue(PROP_PREFIX + "address", String.class)), DefaultJedisClientConfig.builder()
                .user(config.getOptionalValue(PROP_PREFIX + "user", String.class).orElse(null))
                .password(config.getOptionalValue(PROP_PREFIX + "password", String.class).orElse(null))
                .ssl(config.getOptionalValue(PROP_PREFIX + "ssl.enabled", Boolean.class).orElse(false))
                .build());
    }

    @PreDestroy
    void close() {
        client.close();
    }

    @Override
    public void handleBatch(List<ChangeEvent<Object, Object>> records, DebeziumEngine.RecordCommitter<ChangeEvent<Object, Object>> committer)
            throws InterruptedException {
        for (ChangeEvent<Object, Object> record : records) {
            // Keyless records use nullKey, which is "default" unless configured, as the entry's
            // field name.
            String key = record.key() == null ? nullKey : getString(record.key());
            // NEW_ENTRY lets Redis assign the entry ID, so two records with the same key still
            // produce two separate entries.
            client.xadd(streamNameMapper.map(record.destination()), StreamEntryID.NEW_ENTRY,
                    Collections.singletonMap(key, getString(record.value())));
            // Each record is marked right after its own write. If a later xadd throws, the earlier
            // records in the batch stay marked processed.
            committer.markProcessed(record);
        }
        committer.markBatchFinished();
    }
}
