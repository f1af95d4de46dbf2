/*
 * Writes each batch of change events to Pravega streams, with one stream per mapped destination.
 * Events are written plainly, or inside one transaction per stream per batch when the transaction
 * flag is set. Writers are created lazily by the factory that is built after injection, and they
 * are cached by stream name for the consumer's lifetime. Destruction closes the writers before the
 * factory. Records are marked processed only after the transactions commit and the plain writers
 * flush, so a failure in between leaves the whole batch unacknowledged.
 */
package io.debezium.server.pravega;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.Dependent;
import javax.inject.Named;

import org.eclipse.microprofile.config.inject.ConfigProperty;

import io.debezium.engine.ChangeEvent;
import io.debezium.engine.DebeziumEngine;
import io.debezium.server.BaseChangeConsumer;
import io.pravega.client.ClientConfig;
import io.pravega.client.EventStreamClientFactory;
import io.pravega.client.stream.EventStreamWriter;
import io.pravega.client.stream.EventWriterConfig;
import io.pravega.client.stream.Transaction;
import io.pravega.client.stream.TransactionalEventStreamWriter;
import io.pravega.client.stream.TxnFailedException;
import io.pravega.client.stream.impl.ByteArraySerializer;

@Named("pravega")
@Dependent
public class PravegaChangeConsumer extends BaseChangeConsumer implements DebeziumEngine.ChangeConsumer<ChangeEvent<Object, Object>> {

    @ConfigProperty(name = "debezium.sink.pravega.controller.uri", defaultValue = "tcp://localhost:9090")
    URI controllerUri;

    @ConfigProperty(name = "debezium.sink.pravega.scope")
    String scope;

    @ConfigProperty(name = "debezium.sink.pravega.transaction", defaultValue = "false")
    boolean txn;

    /**
     * Kept across batches and keyed by the mapped stream name. Entries are never removed, only
     * closed in destructor.
     */
    private final Map<String, EventStreamWriter<byte[]>> writers = new HashMap<>();
    private final Map<String, TransactionalEventStreamWriter<byte[]>> txnWriters = new HashMap<>();
    private EventStreamClientFactory factory;

    @PostConstruct
    void constructor() {
        factory = EventStreamClientFactory.withScope(scope, ClientConfig.builder().controllerURI(controllerUri).build());
    }

    @PreDestroy
    void destructor() {
        writers.values().forEach(EventStreamWriter::close);
        txnWriters.values().forEach(TransactionalEventStreamWriter::close);
        factory.close();
    }

    @Override
    public void handleBatch(List<ChangeEvent<Object, Object>> records, DebeziumEngine.RecordCommitter<ChangeEvent<Object, Object>> committer)
            throws InterruptedException {
        EventWriterConfig config = EventWriterConfig.builder().build();
        // A new map is made for each batch, so each stream touched by this batch gets its own
        // transaction, which ends in commit or abort.
        Map<String, Transaction<byte[]>> txns = new HashMap<>();
        try {
            for (ChangeEvent<Object, Object> record : records) {
                String stream = streamNameMapper.map(record.destination());
                // A null key leads to a write without a routing key. Any other key becomes a
                // String that Pravega uses as the routing key, and an unsupported type throws
                // IllegalArgumentException.
                String key = record.key() == null ? null : getString(record.key());
                byte[] value = getBytes(record.value());
                if (txn) {
                    // The inner computeIfAbsent reuses the cached transactional writer for the
                    // stream. The outer one begins a transaction only for the stream's first
                    // record in the batch, so three records for stream A go into a single
                    // transaction.
                    Transaction<byte[]> t = txns.computeIfAbsent(stream, s -> txnWriters
                            .computeIfAbsent(s, n -> factory.createTransactionalEventWriter(n, new ByteArraySerializer(), config)).beginTxn());
                    if (key == null) {
                        t.writeEvent(value);
                    }
                    else {
                        t.writeEvent(key, value);
                    }
                }
                else {
                    EventStreamWriter<byte[]> w = writers.computeIfAbsent(stream,
                            n -> factory.createEventWriter(n, new ByteArraySerializer(), config));
                    if (key == null) {
                        w.writeEvent(value);
                    }
                    else {
                        w.writeEvent(key, value);
                    }
                }
            }
            // Commits run only after every record has been written, and one at a time per stream.
            for (Transaction<byte[]> t : txns.values()) {
                t.commit();
            }
        }
        catch (TxnFailedException e) {
            // Aborts every transaction opened in this batch, then rethrows the checked commit
            // failure as IllegalStateException, which skips the marking below.
            txns.values().forEach(Transaction::abort);
            throw new IllegalStateException(e);
        }
        catch (RuntimeException e) {
            txns.values().forEach(Transaction::abort);
            throw e;
        }
        // Flush waits for outstanding plain writes before any record is acknowledged. It flushes
        // every cached writer, including those not used in this batch.
        writers.values().forEach(EventStreamWriter::flush);
        for (ChangeEvent<Object, Object> record : records) {
            committer.markProcessed(record);
        }
        // Called only once all records are marked, which tells the engine that the whole batch is
        // done.
        committer.markBatchFinished();
    }
}
