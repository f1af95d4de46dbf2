/*
 * Checks the pulsar sink against a Pulsar broker on localhost:6650 by reading the topic back
 * through a subscription opened before the server starts. Starting from the earliest position
 * means messages published before the first receive are still delivered. Keyless events should
 * come back keyed by the null.key setting, in the order the lines were given.
 */
package io.debezium.server.pulsar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.pulsar.client.api.Consumer;
import org.apache.pulsar.client.api.Message;
import org.apache.pulsar.client.api.PulsarClient;
import org.apache.pulsar.client.api.SubscriptionInitialPosition;
import org.junit.jupiter.api.Test;

import io.debezium.server.TestServer;

public class PulsarChangeConsumerTest {

    @Test
    public void linesAreConsumedBackFromTheTopicInOrderWithTheirKeys() throws Exception {
        // A per-run topic name keeps messages from earlier runs out of this subscription.
        String topic = "pulsar" + System.currentTimeMillis();
        List<String> received = new ArrayList<>();
        // Resources close in reverse order: the server first, then the consumer, then the client.
        try (PulsarClient client = PulsarClient.builder().serviceUrl("pulsar://localhost:6650").build();
                Consumer<byte[]> consumer = client.newConsumer().topic(topic).subscriptionName("test")
                        .subscriptionInitialPosition(SubscriptionInitialPosition.Earliest).subscribe();
                TestServer server = new TestServer(Map.of("debezium.sink.type", "pulsar", "debezium.source.topic", topic,
                        "debezium.sink.pulsar.client.serviceUrl", "pulsar://localhost:6650", "debezium.sink.pulsar.null.key", "nokey",
                        "debezium.format.value.schemas.enable", "false"), "first", "second")) {
            // Each check blocks up to 500 ms on receive and adds at most one message, so the list
            // grows across checks until it holds two.
            server.await(() -> {
                Message<byte[]> message = consumer.receive(500, TimeUnit.MILLISECONDS);
                if (message != null) {
                    received.add(message.getKey() + "=" + new String(message.getValue()));
                }
                return received.size() == 2;
            });
        }
        // Compared after the try block, once the server and consumer are closed; the null key
        // became nokey and each value is a bare JSON string.
        assertEquals(List.of("nokey=\"first\"", "nokey=\"second\""), received);
    }
}
