// Stand-in for Azure Event Hubs: AMQP 1.0 over TLS on loopback (proton-j engine), answers the $cbs put-token, keeps the events sent to each hub.
package io.debezium.server.stubs;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.qpid.proton.Proton;
import org.apache.qpid.proton.amqp.Binary;
import org.apache.qpid.proton.amqp.UnsignedLong;
import org.apache.qpid.proton.amqp.messaging.Accepted;
import org.apache.qpid.proton.amqp.messaging.ApplicationProperties;
import org.apache.qpid.proton.amqp.messaging.Data;
import org.apache.qpid.proton.codec.AMQPDefinedTypes;
import org.apache.qpid.proton.codec.DecoderImpl;
import org.apache.qpid.proton.codec.EncoderImpl;
import org.apache.qpid.proton.engine.Collector;
import org.apache.qpid.proton.engine.Connection;
import org.apache.qpid.proton.engine.Delivery;
import org.apache.qpid.proton.engine.EndpointState;
import org.apache.qpid.proton.engine.Event;
import org.apache.qpid.proton.engine.Link;
import org.apache.qpid.proton.engine.Receiver;
import org.apache.qpid.proton.engine.Sasl;
import org.apache.qpid.proton.engine.Sender;
import org.apache.qpid.proton.engine.Transport;
import org.apache.qpid.proton.message.Message;

public class EventHubsStandIn implements AutoCloseable {

    private static final char[] PASSWORD = "changeit".toCharArray();

    private final Map<String, List<String>> hubs = new ConcurrentHashMap<>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private long tag;

    // The client always dials port 5671; the certificate (CN and SAN localhost) goes into a JKS trust store at trustStore.
    public EventHubsStandIn(int port, Path trustStore) throws Exception {
        Path keys = Files.createTempDirectory("eventhubs-standin").resolve("keys.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keystore", keys.toString(), "-storepass", "changeit", "-alias", "standin", "-keyalg", "RSA", "-validity", "365",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1").inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore key = KeyStore.getInstance(keys.toFile(), PASSWORD);
        Files.delete(keys);
        KeyStore trust = KeyStore.getInstance("JKS");
        trust.load(null, null);
        trust.setCertificateEntry("standin", key.getCertificate("standin"));
        try (OutputStream out = Files.newOutputStream(trustStore)) {
            trust.store(out, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(key, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = ssl.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    sockets.add(socket);
                    Thread thread = new Thread(() -> serve(socket), "eventhubs-standin-connection");
                    thread.setDaemon(true);
                    thread.start();
                }
                catch (Exception e) {
                    // closed
                }
            }
        }, "eventhubs-standin");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public List<String> events(String hub) {
        return hubs.computeIfAbsent(hub, h -> new CopyOnWriteArrayList<>());
    }

    @Override
    public void close() throws Exception {
        server.close();
        for (Socket socket : sockets) {
            socket.close();
        }
    }

    private void serve(Socket socket) {
        Transport transport = Proton.transport();
        Connection connection = Proton.connection();
        Collector collector = Proton.collector();
        connection.collect(collector);
        Sasl sasl = transport.sasl();
        sasl.server();
        sasl.setMechanisms("ANONYMOUS");
        sasl.done(Sasl.SaslOutcome.PN_SASL_OK);
        transport.bind(connection);
        try (socket) {
            socket.setSoTimeout(1000);
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            byte[] buffer = new byte[65536];
            while (true) {
                for (Event event; (event = collector.peek()) != null; collector.pop()) {
                    handle(event);
                }
                transport.tick(System.currentTimeMillis());
                while (transport.pending() > 0) {
                    ByteBuffer head = transport.head();
                    byte[] bytes = new byte[head.remaining()];
                    head.get(bytes);
                    out.write(bytes);
                    transport.pop(bytes.length);
                }
                out.flush();
                int capacity = transport.capacity();
                if (transport.pending() < 0 || capacity < 0) {
                    return;
                }
                try {
                    int read = in.read(buffer, 0, Math.min(buffer.length, capacity));
                    if (read < 0) {
                        return;
                    }
                    transport.tail().put(buffer, 0, read);
                    transport.process();
                }
                catch (SocketTimeoutException e) {
                    // tick for the idle timeout
                }
            }
        }
        catch (Exception e) {
            // connection gone
        }
    }

    private void handle(Event event) {
        switch (event.getType()) {
            case CONNECTION_REMOTE_OPEN:
                event.getConnection().setContainer("eventhubs-standin");
                event.getConnection().open();
                break;
            case SESSION_REMOTE_OPEN:
                event.getSession().open();
                break;
            case LINK_REMOTE_OPEN:
                Link link = event.getLink();
                link.setSource(link.getRemoteSource());
                link.setTarget(link.getRemoteTarget());
                link.setSenderSettleMode(link.getRemoteSenderSettleMode());
                if (link instanceof Receiver) {
                    ((Receiver) link).setMaxMessageSize(UnsignedLong.valueOf(1024 * 1024));
                }
                link.open();
                if (link instanceof Receiver) {
                    ((Receiver) link).flow(100);
                }
                break;
            case LINK_REMOTE_CLOSE:
                event.getLink().close();
                break;
            case SESSION_REMOTE_CLOSE:
                event.getSession().close();
                break;
            case CONNECTION_REMOTE_CLOSE:
                event.getConnection().close();
                break;
            case DELIVERY:
                Delivery delivery = event.getDelivery();
                if (delivery.getLink() instanceof Receiver && !delivery.isPartial()) {
                    received(delivery, (Receiver) delivery.getLink());
                }
                break;
            default:
        }
    }

    private void received(Delivery delivery, Receiver receiver) {
        byte[] bytes = new byte[delivery.pending()];
        int size = receiver.recv(bytes, 0, bytes.length);
        receiver.advance();
        // Events are stored under whatever address the link targets, so a hub name that was never
        // set up is accepted and gets a new list, whereas Event Hubs refuses links to hubs that do
        // not exist.
        String address = receiver.getRemoteTarget().getAddress();
        if (address.startsWith("$")) {
            reply(delivery.getLink().getSession().getConnection(), bytes, size);
        }
        else {
            // A batch (message format 0x80013700) holds the encoded events as its Data sections
            collect(bytes, 0, size, delivery.getMessageFormat() != 0, events(address));
        }
        // Every delivery is accepted; Event Hubs can reject or throttle sends, for example over
        // quota, which never happens here.
        delivery.disposition(Accepted.getInstance());
        delivery.settle();
        receiver.flow(1);
    }

    private void collect(byte[] bytes, int offset, int size, boolean batch, List<String> events) {
        DecoderImpl decoder = new DecoderImpl();
        AMQPDefinedTypes.registerAllTypes(decoder, new EncoderImpl(decoder));
        ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, size);
        decoder.setByteBuffer(buffer);
        while (buffer.hasRemaining()) {
            Object section = decoder.readObject();
            if (section instanceof Data) {
                Binary data = ((Data) section).getValue();
                if (batch) {
                    collect(data.getArray(), data.getArrayOffset(), data.getLength(), false, events);
                }
                else {
                    String body = new String(data.getArray(), data.getArrayOffset(), data.getLength(), StandardCharsets.UTF_8);
                    events.add(body);
                    System.out.println("eventhubs stand-in received: " + body);
                }
            }
        }
    }

    // Answers a request of the $cbs node (put-token) on the link whose target is the request's reply-to
    private void reply(Connection connection, byte[] bytes, int size) {
        Message request = Proton.message();
        request.decode(bytes, 0, size);
        Message response = Proton.message();
        response.setCorrelationId(request.getMessageId());
        // Only put-token gets a success status, and its token is never checked, unlike Event Hubs,
        // which validates the token and rejects a bad one; any other operation, including
        // management reads that Event Hubs answers with hub and partition details, gets 501 here.
        boolean put = "put-token".equals(request.getApplicationProperties().getValue().get("operation"));
        response.setApplicationProperties(new ApplicationProperties(Map.of("status-code", put ? 202 : 501,
                "status-description", put ? "Accepted" : "Not Implemented")));
        EnumSet<EndpointState> active = EnumSet.of(EndpointState.ACTIVE);
        for (Link link = connection.linkHead(active, active); link != null; link = link.next(active, active)) {
            if (link instanceof Sender && request.getReplyTo().equals(link.getRemoteTarget().getAddress())) {
                byte[] out = new byte[4096];
                int length = response.encode(out, 0, out.length);
                Delivery delivery = ((Sender) link).delivery(Long.toString(tag++).getBytes(StandardCharsets.UTF_8));
                ((Sender) link).send(out, 0, length);
                link.advance();
                delivery.settle();
                return;
            }
        }
    }

    public static void main(String[] args) throws Exception {
        new EventHubsStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 5671, Path.of(args.length > 1 ? args[1] : "eventhubs-standin.jks"));
        Thread.currentThread().join();
    }
}
