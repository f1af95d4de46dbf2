/*
 * Sends change events to a single Event Hubs hub. connect reads the connection string, hub name
 * and optional maximum batch size and builds the producer client that handleBatch uses and close
 * releases. handleBatch packs event values into size-limited batches, sends them in order, and
 * only then marks every record processed, so a failure inside the call leaves none of the records
 * marked.
 */
package io.debezium.server.eventhubs;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.Dependent;
import javax.inject.Named;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

import com.azure.messaging.eventhubs.EventData;
import com.azure.messaging.eventhubs.EventDataBatch;
import com.azure.messaging.eventhubs.EventHubClientBuilder;
import com.azure.messaging.eventhubs.EventHubProducerClient;
import com.azure.messaging.eventhubs.models.CreateBatchOptions;

import io.debezium.engine.ChangeEvent;
import io.debezium.engine.DebeziumEngine;
import io.debezium.server.BaseChangeConsumer;

@Named("eventhubs")
@Dependent
public class EventHubsChangeConsumer extends BaseChangeConsumer implements DebeziumEngine.ChangeConsumer<ChangeEvent<Object, Object>> {

    private static final String PROP_PREFIX = "debezium.sink.eventhubs.";

    private EventHubProducerClient producer;

    /**
     * Shared by every createBatch call; left unset unless maxbatchsize is configured.
     */
    private final CreateBatchOptions batchOptions = new CreateBatchOptions();

    @PostConstruct
    void connect() {
        final Config config = ConfigProvider.getConfig();
        config.getOptionalValue(PROP_PREFIX + "maxbatchsize", Integer.class).ifPresent(batchOptions::setMaximumSizeInBytes);
        producer = new EventHubClientBuilder()
                .connectionString(config.getValue(PROP_PREFIX + "connectionstring", String.class),
                        config.getValue(PROP_PREFIX + "hubname", String.class))
                .buildProducerClient();
    }

    @PreDestroy
    void close() {
        producer.close();
    }

    @Override
    public void handleBatch(List<ChangeEvent<Object, Object>> records, DebeziumEngine.RecordCommitter<ChangeEvent<Object, Object>> committer)
            throws InterruptedException {
        EventDataBatch batch = producer.createBatch(batchOptions);
        for (ChangeEvent<Object, Object> record : records) {
            final EventData event = new EventData(getBytes(record.value()));
            // A full batch is sent and replaced. With room for two events and three records, the
            // first two fill batch one, the third is refused, batch one is sent, and the third
            // starts batch two, which is sent after the loop.
            if (!batch.tryAdd(event)) {
                if (batch.getCount() > 0) {
                    producer.send(batch);
                    batch = producer.createBatch(batchOptions);
                }
                // Being refused by a fresh, empty batch means this single event exceeds the size
                // limit.
                if (!batch.tryAdd(event)) {
                    throw new IllegalArgumentException("Event larger than an Event Hubs batch");
                }
            }
        }
        if (batch.getCount() > 0) {
            producer.send(batch);
        }
        for (ChangeEvent<Object, Object> record : records) {
            committer.markProcessed(record);
        }
        committer.markBatchFinished();
    }
}
