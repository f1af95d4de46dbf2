/*
 * Starts the server in a separate JVM through TestServer. The tests check its health endpoints and
 * check that startup stops on an unknown sink type or an unconvertible setting.
 */
package io.debezium.server;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

public class DebeziumServerTest {

    /**
     * Sink settings that select the redis sink at localhost:6379.
     */
    static final Map<String, String> REDIS = Map.of("debezium.sink.type", "redis", "debezium.sink.redis.address", "localhost:6379");

    @Test
    public void startsAndReportsTheConnectorLive() throws Exception {
        try (TestServer server = new TestServer(REDIS, "a line")) {
            // Polling first avoids racing the startup. get throws while the port is still closed,
            // and await treats that as not ready yet.
            server.await(() -> server.get("/q/health/live").startsWith("200"));
            String live = server.get("/q/health/live");
            // The live body must mention a check named debezium and the UP status; the body itself
            // is the failure message.
            assertTrue(live.contains("\"debezium\"") && live.contains("\"UP\""), live);
            assertTrue(server.get("/q/health/ready").startsWith("200"));
        }
    }

    @Test
    public void unknownSinkTypeStopsTheStart() throws Exception {
        try (TestServer server = new TestServer(Map.of("debezium.sink.type", "nosuch"))) {
            // awaitExit waits up to 60 s and returns the child's exit code, so any non-zero code
            // counts as a failed start.
            assertNotEquals(0, server.awaitExit());
            assertTrue(server.log().contains("nosuch"), server.log());
        }
    }

    @Test
    public void validatedValueThatDoesNotConvertStopsTheStart() throws Exception {
        // A non-integer health timeout must stop startup, and the log must contain the conversion
        // message that quotes the value soon.
        try (TestServer server = new TestServer(Map.of("debezium.sink.type", "redis", "io.smallrye.health.timeout.seconds", "soon"))) {
            assertNotEquals(0, server.awaitExit());
            assertTrue(server.log().contains("Expected an integer value, got \"soon\""), server.log());
        }
    }
}
