package io.debezium.server;

/**
 * Maps the destination of a change event to the name of the stream, topic or queue it is sent to.
 */
public interface StreamNameMapper {
    String map(String topic);
}
