/*
 * Supplies ArC with a single bean, a StreamNameMapper that prefixes every stream name with
 * "mapped.". The Redis test loads it by naming this class in a META-INF/services file for
 * ComponentsProvider, the same route a user's own mapper would take.
 */
package io.debezium.server.redis;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;

import io.debezium.server.StreamNameMapper;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;

/**
 * Registers a StreamNameMapper bean the way a user adds one: its own ComponentsProvider.
 */
public class PrefixMapperProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Only the bean list is filled; the other lists and the map stay empty.
        return new Components(List.of(new MapperBean()), List.of(), List.of(), Collections.emptyMap());
    }

    static class MapperBean implements InjectableBean<StreamNameMapper> {

        public String getIdentifier() {
            return "prefix-mapper";
        }

        public Set getTypes() {
            return Set.of(StreamNameMapper.class, Object.class);
        }

        public Class<?> getBeanClass() {
            return StreamNameMapper.class;
        }

        public StreamNameMapper create(CreationalContext<StreamNameMapper> context) {
            // For example "testc.inventory.customers" becomes "mapped.testc.inventory.customers".
            return topic -> "mapped." + topic;
        }

        public StreamNameMapper get(CreationalContext<StreamNameMapper> context) {
            // Each lookup builds a new mapper; nothing is cached.
            return create(context);
        }
    }
}
