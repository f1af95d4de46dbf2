/*
 * Sends two source lines through the kafka sink and reads them back with a KafkaConsumer from a
 * broker expected at localhost:9092. It checks their order and that each value is a JSON string.
 */
package io.debezium.server.kafka;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.junit.jupiter.api.Test;

import io.debezium.server.TestServer;

public class KafkaChangeConsumerTest {

    @Test
    public void linesAreConsumedBackFromTheTopicInOrder() throws Exception {
        // A name based on the current time gives each run its own topic, and the same name serves
        // as the consumer group id.
        String topic = "kafka" + System.currentTimeMillis();
        List<String> received = new ArrayList<>();
        // With auto.offset.reset set to earliest, a new group starts at the first record, so lines
        // written before the subscription takes effect are still read.
        try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(Map.of("bootstrap.servers", "localhost:9092",
                "group.id", topic, "auto.offset.reset", "earliest"), new StringDeserializer(), new StringDeserializer());
                TestServer server = new TestServer(Map.of("debezium.sink.type", "kafka", "debezium.source.topic", topic,
                        "debezium.format.value.schemas.enable", "false",
                        "debezium.sink.kafka.producer.bootstrap.servers", "localhost:9092",
                        "debezium.sink.kafka.producer.key.serializer", "org.apache.kafka.common.serialization.StringSerializer",
                        "debezium.sink.kafka.producer.value.serializer", "org.apache.kafka.common.serialization.StringSerializer"),
                        "first", "second")) {
            consumer.subscribe(List.of(topic));
            server.await(() -> {
                // Each poll blocks up to 500 ms and keeps whatever arrived. Records accumulate
                // across await iterations until two are held.
                for (ConsumerRecord<String, String> record : consumer.poll(Duration.ofMillis(500))) {
                    received.add(record.value());
                }
                return received.size() == 2;
            });
        }
        // Checked after the consumer and server are closed. The values are quoted because value
        // schemas are disabled and each line is serialized as a JSON string.
        assertEquals(List.of("\"first\"", "\"second\""), received);
    }
}
