/*
 * Publishes change events to Kafka topics that streamNameMapper chooses for each record from its
 * destination. start builds the producer from the debezium.sink.kafka.producer. settings gathered
 * by getConfigSubset, and stop closes it. handleBatch first sends every record asynchronously,
 * then waits on each send in order, marking a record processed only once its send has completed.
 */
package io.debezium.server.kafka;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.Dependent;
import javax.inject.Named;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.RecordMetadata;
import org.eclipse.microprofile.config.ConfigProvider;

import io.debezium.engine.ChangeEvent;
import io.debezium.engine.DebeziumEngine;
import io.debezium.server.BaseChangeConsumer;

@Named("kafka")
@Dependent
public class KafkaChangeConsumer extends BaseChangeConsumer implements DebeziumEngine.ChangeConsumer<ChangeEvent<Object, Object>> {

    private KafkaProducer<Object, Object> producer;

    @PostConstruct
    void start() {
        producer = new KafkaProducer<>(getConfigSubset(ConfigProvider.getConfig(), "debezium.sink.kafka.producer."));
    }

    @PreDestroy
    void stop() {
        producer.close();
    }

    @Override
    public void handleBatch(List<ChangeEvent<Object, Object>> records, DebeziumEngine.RecordCommitter<ChangeEvent<Object, Object>> committer)
            throws InterruptedException {
        List<Future<RecordMetadata>> sends = new ArrayList<>();
        for (ChangeEvent<Object, Object> record : records) {
            sends.add(producer.send(new ProducerRecord<>(streamNameMapper.map(record.destination()), record.key(), record.value())));
        }
        try {
            for (int i = 0; i < records.size(); i++) {
                // If a send fails, the records before it stay marked and the rest do not, and the
                // failure's cause is rethrown as IllegalStateException without finishing the
                // batch.
                sends.get(i).get();
                committer.markProcessed(records.get(i));
            }
        }
        catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
        committer.markBatchFinished();
    }
}
