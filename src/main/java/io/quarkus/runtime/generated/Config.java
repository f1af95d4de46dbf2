/*
 * Builds the application's SmallRyeConfig once, at class initialization, and fills the listed
 * config root objects from it. The static fields are created first, in textual order, so each one
 * exists when the static block fills it. Runtime roots go through ConfigInstantiator's public
 * handleObject. Build-time roots go through a reflective call that also takes an explicit prefix.
 */
package io.quarkus.runtime.generated;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Method;

/**
 * The config roots the recorded steps read, filled from application.properties, system properties and the environment.
 */
public class Config {
    public static final HttpConfiguration HttpConfiguration_2 = new HttpConfiguration();
    public static final HttpBuildTimeConfig HttpBuildTimeConfig = new HttpBuildTimeConfig();
    public static final LiveReloadConfig LiveReloadConfig_2 = new LiveReloadConfig();
    public static final ShutdownConfig ShutdownConfig = new ShutdownConfig();
    public static final ThreadPoolConfig ThreadPoolConfig = new ThreadPoolConfig();
    public static final VertxConfiguration VertxConfiguration = new VertxConfiguration();
    public static final LogConfig LogConfig = new LogConfig();
    public static final LogBuildTimeConfig LogBuildTimeConfig = new LogBuildTimeConfig();
    public static final JacksonBuildTimeConfig JacksonBuildTimeConfig = new JacksonBuildTimeConfig();

    static {
        // quarkus.jackson.timezone defaults to UTC unless a source sets it. The
        // HttpHostConfigSource gets ordinal Integer.MIN_VALUE, so any other source that defines
        // the same property overrides it.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withDefaultValue("quarkus.jackson.timezone", "UTC").withSources(new HttpHostConfigSource(Integer.MIN_VALUE)).build();
        // Registered as the global config before any root is filled.
        QuarkusConfigFactory.setConfig(config);
        ConfigInstantiator.handleObject(HttpConfiguration_2);
        ConfigInstantiator.handleObject(LiveReloadConfig_2);
        ConfigInstantiator.handleObject(ShutdownConfig);
        ConfigInstantiator.handleObject(ThreadPoolConfig);
        ConfigInstantiator.handleObject(VertxConfiguration);
        ConfigInstantiator.handleObject(LogConfig);
        // build-time roots whose class names do not give their prefix
        handleObject("quarkus.http", HttpBuildTimeConfig, config);
        handleObject("quarkus.log", LogBuildTimeConfig, config);
        handleObject("quarkus.jackson", JacksonBuildTimeConfig, config);
    }

    /**
     * Calling this loads the class, and the JVM runs the static block exactly once, on the first
     * such call.
     */
    public static void ensureInitialized() {
    }

    private static void handleObject(String prefix, Object root, SmallRyeConfig config) {
        try {
            // The three-argument overload is looked up on every call and made accessible. It is
            // invoked with null as the target because it is static.
            Method handleObject = ConfigInstantiator.class.getDeclaredMethod("handleObject", String.class, Object.class,
                    SmallRyeConfig.class);
            handleObject.setAccessible(true);
            handleObject.invoke(null, prefix, root, config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
