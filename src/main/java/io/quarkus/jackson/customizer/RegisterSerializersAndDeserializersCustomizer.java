/*
 * Singleton ObjectMapperCustomizer that adds three Jackson modules, for java.time types, JDK 8
 * types such as Optional, and constructor parameter names. Each call registers them on the mapper
 * it is given. It reports the standard Quarkus customizer priority, which decides its order among
 * other customizers.
 */
package io.quarkus.jackson.customizer;

import io.quarkus.jackson.ObjectMapperCustomizer;

import javax.inject.Singleton;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;

// No serializers or deserializers are configured; the modules found on the class path are registered
@Singleton
public class RegisterSerializersAndDeserializersCustomizer implements ObjectMapperCustomizer {

    public void customize(ObjectMapper objectMapper) {
        objectMapper.registerModule(new JavaTimeModule());
        objectMapper.registerModule(new Jdk8Module());
        objectMapper.registerModule(new ParameterNamesModule());
    }

    public int priority() {
        return QUARKUS_CUSTOMIZER_PRIORITY;
    }
}
