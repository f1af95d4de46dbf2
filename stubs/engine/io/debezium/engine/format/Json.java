// Stand-in for Debezium's engine API (a whole engine of Debezium's, not rebuilt here): only what Debezium Server calls.
package io.debezium.engine.format;

/**
 * JSON as a String.
 */
public class Json implements SerializationFormat<String> {
}
