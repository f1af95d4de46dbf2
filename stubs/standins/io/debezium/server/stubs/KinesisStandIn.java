// Stand-in for Amazon Kinesis: answers the AWS SDK v2 client's PutRecord/PutRecords (CBOR or JSON over HTTP) on loopback and keeps the records per stream.
package io.debezium.server.stubs;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.dataformat.cbor.CBORFactory;
import com.sun.net.httpserver.HttpServer;

/**
 * Unlike Kinesis, it checks no request signature, accepts any stream name without the stream
 * having been created, and never fails or throttles a record.
 */
public class KinesisStandIn {

    private static final Map<String, List<Map.Entry<String, byte[]>>> STREAMS = new ConcurrentHashMap<>();
    private static final AtomicLong SEQUENCE = new AtomicLong();

    public static List<Map.Entry<String, byte[]>> records(String stream) {
        return STREAMS.computeIfAbsent(stream, s -> new CopyOnWriteArrayList<>());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String operation = exchange.getRequestHeaders().getFirst("X-Amz-Target");
            boolean many = operation.endsWith(".PutRecords");
            if (!many && !operation.endsWith(".PutRecord")) {
                exchange.sendResponseHeaders(400, -1);
                exchange.close();
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            ObjectMapper mapper = contentType.contains("cbor") ? new ObjectMapper(new CBORFactory()) : new ObjectMapper();
            JsonNode request = mapper.readTree(exchange.getRequestBody());
            ArrayNode results = JsonNodeFactory.instance.arrayNode();
            String stream = request.get("StreamName").asText();
            for (JsonNode record : many ? request.get("Records") : List.of(request)) {
                byte[] data = record.get("Data").binaryValue();
                String key = record.get("PartitionKey").asText();
                records(stream).add(Map.entry(key, data));
                System.out.println(stream + " <- " + key + ": " + new String(data, StandardCharsets.UTF_8));
                // Real Kinesis picks the shard by hashing the partition key and enforces
                // record-size limits, but here every record goes to one fixed shard and no limit
                // is checked.
                results.addObject().put("ShardId", "shardId-000000000000").put("SequenceNumber", String.valueOf(SEQUENCE.incrementAndGet()));
            }
            JsonNode response = many ? JsonNodeFactory.instance.objectNode().put("FailedRecordCount", 0).set("Records", results) : results.get(0);
            byte[] body = mapper.writeValueAsBytes(response);
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Kinesis stand-in listening on " + start(Integer.parseInt(args[0])).getAddress());
    }
}
