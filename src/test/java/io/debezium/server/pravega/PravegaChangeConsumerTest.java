package io.debezium.server.pravega;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import io.debezium.server.TestServer;
import io.pravega.client.ClientConfig;
import io.pravega.client.EventStreamClientFactory;
import io.pravega.client.admin.ReaderGroupManager;
import io.pravega.client.admin.StreamManager;
import io.pravega.client.stream.EventRead;
import io.pravega.client.stream.EventStreamReader;
import io.pravega.client.stream.ReaderConfig;
import io.pravega.client.stream.ReaderGroupConfig;
import io.pravega.client.stream.Stream;
import io.pravega.client.stream.StreamConfiguration;
import io.pravega.client.stream.impl.ByteArraySerializer;

public class PravegaChangeConsumerTest {

    private List<String> read(String transaction) throws Exception {
        // A name based on the current time gives each call its own stream and reader group, so the
        // two tests never read each other's events.
        String stream = "pravega" + System.currentTimeMillis();
        ClientConfig clientConfig = ClientConfig.builder().controllerURI(URI.create("tcp://localhost:9090")).build();
        try (StreamManager streams = StreamManager.create(clientConfig)) {
            // The scope matches debezium.sink.pravega.scope from TestServer's defaults, so the
            // sink writes into the stream created here.
            streams.createScope("debezium");
            streams.createStream("debezium", stream, StreamConfiguration.builder().build());
        }
        List<String> received = new ArrayList<>();
        try (ReaderGroupManager groups = ReaderGroupManager.withScope("debezium", clientConfig);
                EventStreamClientFactory factory = EventStreamClientFactory.withScope("debezium", clientConfig);
                TestServer server = new TestServer(Map.of("debezium.sink.type", "pravega", "debezium.source.topic", stream,
                        "debezium.sink.pravega.transaction", transaction, "debezium.format.value.schemas.enable", "false"), "first", "second")) {
            // The reader group is created after the server has started, but by default it reads
            // from the head of the stream, so events written earlier are still delivered.
            groups.createReaderGroup(stream, ReaderGroupConfig.builder().stream(Stream.of("debezium", stream)).build());
            try (EventStreamReader<byte[]> reader = factory.createReader("reader", stream, new ByteArraySerializer(), ReaderConfig.builder().build())) {
                server.await(() -> {
                    // readNextEvent waits up to 500 ms and can return an event whose payload is
                    // null, for example on a timeout; such events are skipped.
                    EventRead<byte[]> event = reader.readNextEvent(500);
                    if (event.getEvent() != null) {
                        received.add(new String(event.getEvent()));
                    }
                    return received.size() == 2;
                });
            }
        }
        // Returned after the reader, server and client factories are closed, so callers compare
        // the complete list.
        return received;
    }

    @Test
    public void linesAreReadBackFromTheStreamInOrder() throws Exception {
        assertEquals(List.of("\"first\"", "\"second\""), read("false"));
    }

    @Test
    public void linesWrittenInOneTransactionAreReadBackInOrder() throws Exception {
        // Same expectation as the non-transactional case, with debezium.sink.pravega.transaction
        // set to true.
        assertEquals(List.of("\"first\"", "\"second\""), read("true"));
    }
}
