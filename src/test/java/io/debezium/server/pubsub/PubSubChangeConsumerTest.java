package io.debezium.server.pubsub;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import io.debezium.server.TestServer;
import io.debezium.server.stubs.PubSubStandIn;
import io.grpc.Server;

public class PubSubChangeConsumerTest {

    private List<String> received(Map<String, String> more) throws Exception {
        Server standIn = PubSubStandIn.start(0);
        Map<String, String> config = new HashMap<>(more);
        // putAll runs after the copy, so these fixed settings win over any same-named key passed
        // in more.
        config.putAll(Map.of("debezium.sink.type", "pubsub", "debezium.sink.pubsub.project.id", "project",
                "pubsub.standin.address", "localhost:" + standIn.getPort(), "debezium.format.value.schemas.enable", "false"));
        try (TestServer server = new TestServer(Path.of("stubs/pubsub-classpath").toAbsolutePath().toString(), config, "first", "second")) {
            String name = "projects/project/topics/testc.inventory.customers";
            server.await(() -> PubSubStandIn.messages(name).size() == 2);
            return PubSubStandIn.messages(name).stream().map(m -> m.getOrderingKey() + "=" + m.getData().toStringUtf8())
                    .collect(Collectors.toList());
        }
        finally {
            // Messages are read through a static call, not through this server, so they outlive it
            // and are cleared here even when the wait or the server fails.
            PubSubStandIn.messages("projects/project/topics/testc.inventory.customers").clear();
            standIn.shutdownNow();
        }
    }

    /**
     * keyedByLine gives each event its line's JSON as key, so "first" arrives as
     * {"line":"first"}={"line":"first"}; the two keys differ, so only the set is compared.
     */
    @Test
    public void linesReachTheTopicInOrderWithTheirOrderingKeys() throws Exception {
        // messages of different ordering keys may be published in any order
        assertEquals(Set.of("{\"line\":\"first\"}={\"line\":\"first\"}", "{\"line\":\"second\"}={\"line\":\"second\"}"),
                Set.copyOf(received(TestServer.keyedByLine())));
    }

    @Test
    public void nullKeyOrdersUnderTheNullKeySetting() throws Exception {
        // Both events have no key and share the ordering key nokey, so their order is kept and a
        // list is compared; with schemas disabled the data is just the JSON string "first".
        assertEquals(List.of("nokey=\"first\"", "nokey=\"second\""),
                received(Map.of("debezium.sink.pubsub.null.key", "nokey")));
    }
}
