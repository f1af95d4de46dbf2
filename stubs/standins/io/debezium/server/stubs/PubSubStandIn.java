// Stand-in for Google Pub/Sub: a gRPC google.pubsub.v1.Publisher service on loopback whose Publish keeps the messages per topic.
package io.debezium.server.stubs;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import com.google.pubsub.v1.PublishRequest;
import com.google.pubsub.v1.PublishResponse;
import com.google.pubsub.v1.PubsubMessage;

import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.ServerCalls;

/**
 * Unlike Pub/Sub, it serves plaintext gRPC with no auth and accepts any topic, where the real
 * service answers NOT_FOUND.
 */
public class PubSubStandIn {

    private static final Map<String, List<PubsubMessage>> TOPICS = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong();

    // topic is the full name, projects/<project>/topics/<topic>
    public static List<PubsubMessage> messages(String topic) {
        return TOPICS.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>());
    }

    public static Server start(int port) throws IOException {
        MethodDescriptor<PublishRequest, PublishResponse> publish = MethodDescriptor.<PublishRequest, PublishResponse> newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName("google.pubsub.v1.Publisher/Publish")
                .setRequestMarshaller(ProtoUtils.marshaller(PublishRequest.getDefaultInstance()))
                .setResponseMarshaller(ProtoUtils.marshaller(PublishResponse.getDefaultInstance()))
                .build();
        ServerServiceDefinition service = ServerServiceDefinition.builder("google.pubsub.v1.Publisher")
                .addMethod(publish, ServerCalls.asyncUnaryCall((request, observer) -> {
                    PublishResponse.Builder response = PublishResponse.newBuilder();
                    for (PubsubMessage message : request.getMessagesList()) {
                        // Messages are stored without the ID and publish time the real service
                        // assigns, and an empty batch succeeds instead of failing with
                        // INVALID_ARGUMENT.
                        messages(request.getTopic()).add(message);
                        System.out.println(request.getTopic() + " <- " + message.getOrderingKey() + ": " + message.getData().toStringUtf8());
                        response.addMessageIds(String.valueOf(IDS.incrementAndGet()));
                    }
                    observer.onNext(response.build());
                    observer.onCompleted();
                }))
                .build();
        return NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)).addService(service).build().start();
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Pub/Sub stand-in listening on " + start(Integer.parseInt(args[0])).getListenSockets());
        Thread.currentThread().join();
    }
}
