// Stand-in for Debezium's engine API (a whole engine of Debezium's, not rebuilt here): only what Debezium Server calls.
// The stand-in engine is ConnectEngine: it runs the Kafka Connect source connector named by connector.class.
package io.debezium.engine;

import java.io.Closeable;
import java.util.List;
import java.util.Properties;

import io.debezium.engine.format.SerializationFormat;

/**
 * Runs a source connector and hands its change events, batch by batch, to a consumer.
 */
public interface DebeziumEngine<R> extends Runnable, Closeable {

    interface RecordCommitter<R> {

        void markProcessed(R record) throws InterruptedException;

        void markBatchFinished() throws InterruptedException;
    }

    interface ChangeConsumer<R> {

        void handleBatch(List<R> records, RecordCommitter<R> committer) throws InterruptedException;
    }

    interface ConnectorCallback {

        default void connectorStarted() {
        }

        default void connectorStopped() {
        }

        default void taskStarted() {
        }

        default void taskStopped() {
        }
    }

    interface CompletionCallback {

        void handle(boolean success, String message, Throwable error);
    }

    interface Builder<R> {

        Builder<R> notifying(ChangeConsumer<R> handler);

        Builder<R> using(Properties config);

        Builder<R> using(ConnectorCallback connectorCallback);

        Builder<R> using(CompletionCallback completionCallback);

        DebeziumEngine<R> build();
    }

    static <K, V> Builder<ChangeEvent<K, V>> create(Class<? extends SerializationFormat<K>> keyFormat,
                                                    Class<? extends SerializationFormat<V>> valueFormat) {
        return new ConnectEngine.EngineBuilder<>(keyFormat, valueFormat);
    }
}
