/*
 * Runs the kinesis sink against KinesisStandIn, an HTTP server on a free port, and collects the
 * records stored for the source topic as key=value strings. One test keys each record by its line
 * through TestServer.keyedByLine. The other leaves keys null and expects the null.key setting to
 * be used as the key instead.
 */
package io.debezium.server.kinesis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import io.debezium.server.TestServer;
import io.debezium.server.stubs.KinesisStandIn;

public class KinesisChangeConsumerTest {

    private List<String> received(Map<String, String> more) throws Exception {
        HttpServer standIn = KinesisStandIn.start(0);
        // Writes a temporary credentials file in the shared profile format. Its profile name is
        // selected by the credentials.profile setting.
        Path credentials = Files.writeString(Files.createTempFile("aws", ".ini"), "[test]\naws_access_key_id=key\naws_secret_access_key=secret\n");
        Map<String, String> config = new HashMap<>(more);
        // These fixed settings are applied after the caller's map, so they win over any key the
        // test passes.
        config.putAll(Map.of("debezium.sink.type", "kinesis", "debezium.sink.kinesis.region", "eu-central-1",
                "debezium.sink.kinesis.endpoint", "http://localhost:" + standIn.getAddress().getPort(),
                "debezium.sink.kinesis.credentials.profile", "test", "aws.sharedCredentialsFile", credentials.toString(),
                "debezium.format.value.schemas.enable", "false"));
        try (TestServer server = new TestServer(config, "first", "second")) {
            server.await(() -> KinesisStandIn.records("testc.inventory.customers").size() == 2);
            // Each record becomes key=value, with the value bytes decoded in the platform's
            // default charset.
            return KinesisStandIn.records("testc.inventory.customers").stream().map(r -> r.getKey() + "=" + new String(r.getValue()))
                    .collect(Collectors.toList());
        }
        finally {
            // Records are reached through a static method, so they are cleared in finally to keep
            // one call's records out of the next.
            KinesisStandIn.records("testc.inventory.customers").clear();
            standIn.stop(0);
        }
    }

    @Test
    public void linesReachTheStreamInOrderWithTheirPartitionKeys() throws Exception {
        assertEquals(List.of("{\"line\":\"first\"}={\"line\":\"first\"}", "{\"line\":\"second\"}={\"line\":\"second\"}"),
                received(TestServer.keyedByLine()));
    }

    @Test
    public void nullKeyTakesTheNullKeySetting() throws Exception {
        // Without transforms the record key is null, so the sink must use the configured nokey
        // value as each record's key.
        assertEquals(List.of("nokey=\"first\"", "nokey=\"second\""), received(Map.of("debezium.sink.kinesis.null.key", "nokey")));
    }
}
