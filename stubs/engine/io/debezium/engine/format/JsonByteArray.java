// Stand-in for Debezium's engine API (a whole engine of Debezium's, not rebuilt here): only what Debezium Server calls.
package io.debezium.engine.format;

/**
 * JSON as UTF-8 bytes.
 */
public class JsonByteArray implements SerializationFormat<byte[]> {
}
