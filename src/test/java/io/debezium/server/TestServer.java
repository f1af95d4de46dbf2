/*
 * Runs Main in a child JVM for tests. The constructor writes the given lines to source.txt in a
 * new temporary directory and picks a free HTTP port. It then merges the default and test settings
 * into -D system properties and starts the process, with all output going to server.log. Tests
 * poll through await or get, read log when something fails, and call awaitExit when startup is
 * expected to fail. close ends the process.
 */
package io.debezium.server;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Starts the program as Main does, in its own JVM, with a file source holding the given lines.
 */
public class TestServer implements AutoCloseable {

    public final Path dir;
    public final int port;
    private final Process process;

    public TestServer(Map<String, String> config, String... lines) throws Exception {
        // Delegates with no extra classpath entries ahead of the test JVM's own class path.
        this("", config, lines);
    }

    public TestServer(String classpath, Map<String, String> config, String... lines) throws Exception {
        dir = Files.createTempDirectory("debezium-server");
        Files.write(dir.resolve("source.txt"), List.of(lines));
        // Port 0 asks the OS for a free port. The port number is read back and the socket released
        // before the child starts and binds it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The defaults point the source at a file connector that reads source.txt and publishes to
        // a fixed topic. They sit in a mutable HashMap so that putAll can let the test's config
        // override any of them; for example, the Kafka test replaces debezium.source.topic.
        Map<String, String> all = new HashMap<>(Map.of(
                "quarkus.http.port", String.valueOf(port),
                "debezium.sink.pravega.scope", "debezium",
                "debezium.source.connector.class", "org.apache.kafka.connect.file.FileStreamSourceConnector",
                "debezium.source.file", dir.resolve("source.txt").toString(),
                "debezium.source.topic", "testc.inventory.customers"));
        all.putAll(config);
        // The child runs with the same Java installation as the test and a 256 MB heap. The extra
        // classpath comes before the test's class path, so its classes are found first.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-Xmx256m",
                "-cp", classpath + File.pathSeparator + System.getProperty("java.class.path")));
        // Each setting becomes a system property. ProcessBuilder passes each argument separately,
        // so values containing spaces need no shell quoting.
        all.forEach((key, value) -> command.add("-D" + key + "=" + value));
        command.add("io.debezium.server.Main");
        // Running in dir makes relative paths resolve there. stderr is merged into stdout, and
        // both go to server.log, which log reads.
        process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("server.log").toFile()).start();
    }

    /** The events of the first lines, keyed by the line itself. */
    public static Map<String, String> keyedByLine() {
        // Returns transform settings that wrap each value in a struct under the field line and
        // then copy that field into the key. With schemas disabled, the line first yields key
        // {"line":"first"} and the same value.
        return Map.of("debezium.transforms", "hoist,key",
                "debezium.transforms.hoist.type", "org.apache.kafka.connect.transforms.HoistField$Value",
                "debezium.transforms.hoist.field", "line",
                "debezium.transforms.key.type", "org.apache.kafka.connect.transforms.ValueToKey",
                "debezium.transforms.key.fields", "line",
                "debezium.format.schemas.enable", "false");
    }

    public String log() throws Exception {
        return Files.readString(dir.resolve("server.log"));
    }

    /** Status and body of a GET on the program's HTTP port. */
    public String get(String path) throws Exception {
        // Connecting while nothing listens on the port throws from getResponseCode, which lets
        // await keep polling until the server is up.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
        int status = connection.getResponseCode();
        // For 4xx and 5xx answers the body comes from the error stream, because getInputStream
        // throws for them. The result looks like 200 followed by the body, so callers test
        // startsWith("200").
        try (var in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return status + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public int awaitExit() throws Exception {
        // A process still alive after 60 s fails the test with its log instead of returning an
        // exit code.
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            throw new AssertionError("still running:\n" + log());
        }
        return process.exitValue();
    }

    /** Waits until the condition holds, failing with the program's log after 60 s. */
    public void await(Callable<Boolean> condition) throws Exception {
        // Polls every 250 ms for up to 60 s. Exceptions thrown by the condition count as not met
        // yet.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(250)) {
            try {
                if (condition.call()) {
                    return;
                }
            }
            catch (Exception e) {
                // not yet
            }
            // Stops early once the child has exited, so a crashed start fails quickly with its log
            // instead of after the full minute.
            if (!process.isAlive()) {
                break;
            }
        }
        throw new AssertionError("condition not met; program log:\n" + log());
    }

    /** SIGTERM, then waits for the exit. */
    @Override
    public void close() throws Exception {
        process.destroy();
        process.waitFor(60, TimeUnit.SECONDS);
        // The forced kill covers a child that is still running after the wait; on a process that
        // has already exited it does nothing.
        process.destroyForcibly();
    }
}
