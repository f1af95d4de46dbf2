// Stand-in for Debezium's embedded engine (a whole engine of Debezium's, not rebuilt here): runs a Kafka Connect source connector.
package io.debezium.engine;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.kafka.connect.json.JsonConverter;
import org.apache.kafka.connect.source.SourceConnector;
import org.apache.kafka.connect.source.SourceConnectorContext;
import org.apache.kafka.connect.source.SourceRecord;
import org.apache.kafka.connect.source.SourceTask;
import org.apache.kafka.connect.source.SourceTaskContext;
import org.apache.kafka.connect.storage.OffsetStorageReader;
import org.apache.kafka.connect.transforms.Transformation;

import io.debezium.engine.format.JsonByteArray;

/**
 * Runs the source connector named by connector.class (offsets kept in memory) and hands each batch it polls,
 * transformed and converted to JSON, to the consumer; it is also the batches' committer.
 */
public class ConnectEngine<K, V> implements DebeziumEngine<ChangeEvent<K, V>>, DebeziumEngine.RecordCommitter<ChangeEvent<K, V>>,
        SourceConnectorContext, SourceTaskContext, OffsetStorageReader {

    private final Map<String, String> config = new HashMap<>();
    /**
     * Offsets live only in this map and start empty for each engine, unlike Debezium's embedded
     * engine, which loads and stores them through its configured offset store, so a restarted
     * engine here resumes from no offset.
     */
    private final Map<Map<String, ?>, Map<String, Object>> offsets = new HashMap<>();
    private final List<Transformation<SourceRecord>> transforms = new ArrayList<>();
    private final JsonConverter keyConverter = new JsonConverter();
    private final JsonConverter valueConverter = new JsonConverter();
    private boolean keyBytes;
    private boolean valueBytes;
    private ChangeConsumer<ChangeEvent<K, V>> consumer;
    private ConnectorCallback connectorCallback = new ConnectorCallback() {
    };
    private CompletionCallback completionCallback = (success, message, error) -> {
    };
    private SourceTask task;
    private volatile boolean running = true;

    public static class EngineBuilder<K, V> implements Builder<ChangeEvent<K, V>> {

        private final ConnectEngine<K, V> engine = new ConnectEngine<>();

        public EngineBuilder(Class<?> keyFormat, Class<?> valueFormat) {
            engine.keyBytes = keyFormat == JsonByteArray.class;
            engine.valueBytes = valueFormat == JsonByteArray.class;
        }

        public Builder<ChangeEvent<K, V>> notifying(ChangeConsumer<ChangeEvent<K, V>> handler) {
            engine.consumer = handler;
            return this;
        }

        public Builder<ChangeEvent<K, V>> using(Properties config) {
            config.forEach((k, v) -> engine.config.put((String) k, (String) v));
            return this;
        }

        public Builder<ChangeEvent<K, V>> using(ConnectorCallback connectorCallback) {
            engine.connectorCallback = connectorCallback;
            return this;
        }

        public Builder<ChangeEvent<K, V>> using(CompletionCallback completionCallback) {
            engine.completionCallback = completionCallback;
            return this;
        }

        public DebeziumEngine<ChangeEvent<K, V>> build() {
            return engine;
        }
    }

    private class Event implements ChangeEvent<K, V> {

        final K key;
        final V value;
        final SourceRecord record;

        @SuppressWarnings("unchecked")
        Event(SourceRecord record) {
            this.key = (K) convert(true, record);
            this.value = (V) convert(false, record);
            this.record = record;
        }

        public K key() {
            return key;
        }

        public V value() {
            return value;
        }

        public String destination() {
            return record.topic();
        }
    }

    private Map<String, String> subset(String prefix) {
        Map<String, String> ret = new HashMap<>();
        config.forEach((k, v) -> {
            if (k.startsWith(prefix)) {
                ret.put(k.substring(prefix.length()), v);
            }
        });
        return ret;
    }

    private Object convert(boolean isKey, SourceRecord record) {
        Object data = isKey ? record.key() : record.value();
        if (data == null) {
            return null;
        }
        byte[] json = (isKey ? keyConverter : valueConverter).fromConnectData(record.topic(),
                isKey ? record.keySchema() : record.valueSchema(), data);
        return (isKey ? keyBytes : valueBytes) ? json : new String(json, StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    public void run() {
        SourceConnector connector = null;
        Throwable error = null;
        try {
            keyConverter.configure(subset("key.converter."), true);
            valueConverter.configure(subset("value.converter."), false);
            if (config.containsKey("transforms")) {
                for (String alias : config.get("transforms").split(",")) {
                    String prefix = "transforms." + alias.trim() + ".";
                    Transformation<SourceRecord> t = (Transformation<SourceRecord>) Class.forName(config.get(prefix + "type"))
                            .getDeclaredConstructor().newInstance();
                    t.configure(subset(prefix));
                    transforms.add(t);
                }
            }
            connector = (SourceConnector) Class.forName(config.get("connector.class")).getDeclaredConstructor().newInstance();
            connector.initialize(this);
            connector.start(config);
            connectorCallback.connectorStarted();
            task = (SourceTask) connector.taskClass().getDeclaredConstructor().newInstance();
            task.initialize(this);
            task.start(connector.taskConfigs(1).get(0));
            connectorCallback.taskStarted();
            while (running) {
                List<SourceRecord> records = task.poll();
                List<ChangeEvent<K, V>> events = new ArrayList<>();
                for (SourceRecord record : records == null ? List.<SourceRecord> of() : records) {
                    for (Transformation<SourceRecord> t : transforms) {
                        record = record == null ? null : t.apply(record);
                    }
                    if (record != null) {
                        events.add(new Event(record));
                    }
                }
                if (!events.isEmpty()) {
                    consumer.handleBatch(events, this);
                }
            }
        }
        catch (Throwable e) {
            error = e;
        }
        if (task != null) {
            task.stop();
            connectorCallback.taskStopped();
        }
        if (connector != null) {
            connector.stop();
            connectorCallback.connectorStopped();
        }
        transforms.forEach(Transformation::close);
        completionCallback.handle(error == null, error == null ? "Connector stopped" : error.getMessage(), error);
    }

    // The connector's and the task's context, offsets kept in memory
    public Map<String, String> configs() {
        return config;
    }

    public OffsetStorageReader offsetStorageReader() {
        return this;
    }

    public <T> Map<String, Object> offset(Map<String, T> partition) {
        return offsets.get(partition);
    }

    public <T> Map<Map<String, T>, Map<String, Object>> offsets(Collection<Map<String, T>> partitions) {
        Map<Map<String, T>, Map<String, Object>> ret = new HashMap<>();
        partitions.forEach(p -> ret.put(p, offsets.get(p)));
        return ret;
    }

    public void requestTaskReconfiguration() {
    }

    public void raiseError(Exception e) {
    }

    @SuppressWarnings("unchecked")
    public void markProcessed(ChangeEvent<K, V> event) throws InterruptedException {
        SourceRecord record = ((Event) event).record;
        task.commitRecord(record, null);
        // The offset is recorded as soon as a record is marked processed, with no flush step;
        // Debezium's embedded engine instead writes offsets to its offset store and flushes them
        // periodically.
        offsets.put(record.sourcePartition(), (Map<String, Object>) record.sourceOffset());
    }

    public void markBatchFinished() throws InterruptedException {
        task.commit();
    }

    public void close() {
        running = false;
    }
}
