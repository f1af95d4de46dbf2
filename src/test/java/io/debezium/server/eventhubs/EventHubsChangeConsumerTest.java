/*
 * Runs the server with the eventhubs sink against an EventHubsStandIn listening on port 5671. It
 * checks that two source lines reach the hub named hub, in order, as JSON strings.
 */
package io.debezium.server.eventhubs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import io.debezium.server.TestServer;
import io.debezium.server.stubs.EventHubsStandIn;

public class EventHubsChangeConsumerTest {

    @Test
    public void linesReachTheHubInOrder() throws Exception {
        Path trustStore = Files.createTempDirectory("eventhubs").resolve("trust.jks");
        EventHubsStandIn standIn = new EventHubsStandIn(5671, trustStore);
        try (TestServer server = new TestServer(Map.of("debezium.sink.type", "eventhubs",
                "debezium.sink.eventhubs.connectionstring", "Endpoint=sb://localhost/;SharedAccessKeyName=k;SharedAccessKey=secret;EntityPath=hub",
                "debezium.sink.eventhubs.hubname", "hub", "javax.net.ssl.trustStore", trustStore.toString(),
                "debezium.format.value.schemas.enable", "false"), "first", "second")) {
            // Waits for both events. With value schemas disabled, each event is the JSON string of
            // its line, so first arrives with its quotes.
            server.await(() -> standIn.events("hub").size() == 2);
            assertEquals(List.of("\"first\"", "\"second\""), standIn.events("hub"));
        }
        finally {
            // Closing in finally frees port 5671 even when the server or the assertion fails.
            standIn.close();
        }
    }
}
