/*
 * Gives sink consumers shared helpers for mapping stream names, reading prefixed configuration
 * into a map, and converting event keys and values between String and byte arrays as UTF-8. The
 * stream name mapper starts as the identity function. After injection, init replaces it with the
 * injected StreamNameMapper when exactly one such bean resolves. Subclasses then read
 * streamNameMapper and call getBytes or getString for each record.
 */
package io.debezium.server;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

import org.eclipse.microprofile.config.Config;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Basic services provided to all change consumers: the stream name mapping and the conversion of keys and values.
 */
public class BaseChangeConsumer {

    private static final Logger LOGGER = LoggerFactory.getLogger(BaseChangeConsumer.class);

    /**
     * Identity by default, so a destination such as "db.inventory.orders" maps to a stream of the
     * same name unless init replaces it.
     */
    protected StreamNameMapper streamNameMapper = (x) -> x;

    @Inject
    Instance<StreamNameMapper> customStreamNameMapper;

    @PostConstruct
    void init() {
        // CDI reports isResolvable as false when no bean or more than one bean matches, and then
        // the identity mapper is kept.
        if (customStreamNameMapper.isResolvable()) {
            streamNameMapper = customStreamNameMapper.get();
        }
        LOGGER.info("Using '{}' stream name mapper", streamNameMapper);
    }

    /**
     * The properties under the prefix, with the prefix dropped from their names.
     */
    protected Map<String, Object> getConfigSubset(Config config, String prefix) {
        final Map<String, Object> ret = new HashMap<>();
        for (String propName : config.getPropertyNames()) {
            // With prefix "sink.x.", the property "sink.x.acks" is stored under "acks". Every
            // value is read as a String.
            if (propName.startsWith(prefix)) {
                ret.put(propName.substring(prefix.length()), config.getValue(propName, String.class));
            }
        }
        return ret;
    }

    protected byte[] getBytes(Object object) {
        if (object instanceof byte[]) {
            return (byte[]) object;
        }
        else if (object instanceof String) {
            return ((String) object).getBytes(StandardCharsets.UTF_8);
        }
        // Null falls through to here as well, and the message names its type as "null".
        throw new IllegalArgumentException(unsupportedTypeMessage(object));
    }

    protected String getString(Object object) {
        if (object instanceof String) {
            return (String) object;
        }
        else if (object instanceof byte[]) {
            return new String((byte[]) object, StandardCharsets.UTF_8);
        }
        throw new IllegalArgumentException(unsupportedTypeMessage(object));
    }

    protected String unsupportedTypeMessage(Object object) {
        final String type = (object == null) ? "null" : object.getClass().getName();
        return "Unexpected data type '" + type + "'";
    }
}
