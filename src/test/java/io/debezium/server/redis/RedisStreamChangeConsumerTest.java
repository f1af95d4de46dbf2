/*
 * Checks the redis sink against a Redis server on localhost:6379, reading the written stream
 * entries back with Jedis. config adds the sink type and address to each test's settings. entries
 * polls until exactly two entries exist, then returns them. After each test both possible stream
 * keys are deleted, so earlier entries never count toward the two.
 */
package io.debezium.server.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import io.debezium.server.TestServer;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.StreamEntry;

public class RedisStreamChangeConsumerTest {

    /**
     * JUnit 5 makes a new test instance per method by default, so each test gets its own
     * connection and clear may close it.
     */
    private final Jedis jedis = new Jedis("localhost", 6379);

    private Map<String, String> config(Map<String, String> more) {
        Map<String, String> config = new HashMap<>(more);
        config.put("debezium.sink.type", "redis");
        config.put("debezium.sink.redis.address", "localhost:6379");
        return config;
    }

    private List<StreamEntry> entries(TestServer server, String stream) throws Exception {
        // Up to 10 entries are fetched per poll, and the stream is read again after the wait to
        // return them.
        server.await(() -> jedis.xrange(stream, null, null, 10).size() == 2);
        return jedis.xrange(stream, null, null, 10);
    }

    @AfterEach
    public void clear() {
        jedis.del("testc.inventory.customers", "mapped.testc.inventory.customers");
        jedis.close();
    }

    @Test
    public void linesReachTheStreamInOrderUnderTheirKeys() throws Exception {
        try (TestServer server = new TestServer(config(TestServer.keyedByLine()), "first", "second")) {
            List<StreamEntry> entries = entries(server, "testc.inventory.customers");
            // Each entry holds one field, the event key mapped to the event value; with
            // keyedByLine both are the line's JSON.
            assertEquals(Map.of("{\"line\":\"first\"}", "{\"line\":\"first\"}"), entries.get(0).getFields());
            assertEquals(Map.of("{\"line\":\"second\"}", "{\"line\":\"second\"}"), entries.get(1).getFields());
        }
    }

    @Test
    public void nullKeyTakesTheNullKeySetting() throws Exception {
        // With no key the field name is the null.key setting, and with schemas disabled the value
        // is the bare JSON string.
        try (TestServer server = new TestServer(config(Map.of("debezium.sink.redis.null.key", "nokey", "debezium.format.value.schemas.enable", "false")), "first", "second")) {
            assertEquals(Map.of("nokey", "\"first\""), entries(server, "testc.inventory.customers").get(0).getFields());
        }
    }

    @Test
    public void customStreamNameMapperNamesTheStream() throws Exception {
        // The temp directory becomes a classpath root whose META-INF/services file names
        // PrefixMapperProvider under the ComponentsProvider interface, in the Java ServiceLoader
        // format.
        Path services = Files.createTempDirectory("mapper").resolve("META-INF/services");
        Files.createDirectories(services);
        Files.writeString(services.resolve("io.quarkus.arc.ComponentsProvider"), PrefixMapperProvider.class.getName());
        // Two getParent calls go from META-INF/services back up to the temp directory root.
        try (TestServer server = new TestServer(services.getParent().getParent().toString(), config(Map.of()), "first", "second")) {
            // Two entries under the prefixed name show the mapper chose the stream.
            assertEquals(2, entries(server, "mapped.testc.inventory.customers").size());
        }
    }
}
