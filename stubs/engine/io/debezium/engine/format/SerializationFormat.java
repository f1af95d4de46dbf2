// Stand-in for Debezium's engine API (a whole engine of Debezium's, not rebuilt here): only what Debezium Server calls.
package io.debezium.engine.format;

/**
 * A format in which the engine hands keys and values to the consumer, the Java type being T.
 */
public interface SerializationFormat<T> {
}
