// Stand-in for Debezium's engine API (a whole engine of Debezium's, not rebuilt here): only what Debezium Server calls.
package io.debezium.engine;

/**
 * A change event: its key, its value and the destination (topic) the connector named.
 */
public interface ChangeEvent<K, V> {

    K key();

    V value();

    String destination();
}
