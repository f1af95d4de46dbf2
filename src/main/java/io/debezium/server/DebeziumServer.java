/*
 * Starts the change-data pipeline when the application starts and tears it down on shutdown. start
 * resolves the sink bean named by debezium.sink.type, turns debezium.* configuration into engine
 * properties, builds the engine with ConnectorLifecycle as its connector and completion callbacks,
 * and runs it on a dedicated thread. When run returns, that thread asks Quarkus to exit, which
 * brings the ShutdownEvent handled by stop. The consumerBean, consumerContext and consumer fields
 * carry the sink from start to stop.
 */
package io.debezium.server;

import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.spi.Bean;
import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.Liveness;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import io.debezium.engine.ChangeEvent;
import io.debezium.engine.DebeziumEngine;
import io.debezium.engine.format.Json;
import io.debezium.engine.format.JsonByteArray;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.Startup;

/**
 * Creates the sink named by debezium.sink.type and runs the engine configured by debezium.source.*,
 * debezium.format.* and debezium.transforms* on its own thread; the program exits when the engine ends.
 */
@ApplicationScoped
@Startup
public class DebeziumServer {

    private static final Logger LOGGER = LoggerFactory.getLogger(DebeziumServer.class);

    @Inject
    BeanManager beanManager;

    @Inject
    @Liveness
    ConnectorLifecycle health;

    private Bean<DebeziumEngine.ChangeConsumer<ChangeEvent<Object, Object>>> consumerBean;
    private CreationalContext<DebeziumEngine.ChangeConsumer<ChangeEvent<Object, Object>>> consumerContext;
    private DebeziumEngine.ChangeConsumer<ChangeEvent<Object, Object>> consumer;
    private DebeziumEngine<?> engine;
    private Thread thread;

    @SuppressWarnings("unchecked")
    @PostConstruct
    public void start() {
        final Config config = ConfigProvider.getConfig();
        final String name = config.getValue("debezium.sink.type", String.class);
        // The lookup is by bean name, keeping only beans whose class is a ChangeConsumer; exactly
        // one must remain, otherwise startup fails with No or Multiple in the message.
        final Set<Bean<?>> beans = beanManager.getBeans(name).stream()
                .filter(x -> DebeziumEngine.ChangeConsumer.class.isAssignableFrom(x.getBeanClass()))
                .collect(Collectors.toSet());
        if (beans.size() != 1) {
            throw new IllegalStateException((beans.isEmpty() ? "No" : "Multiple") + " Debezium consumers named '" + name + "'");
        }
        consumerBean = (Bean<DebeziumEngine.ChangeConsumer<ChangeEvent<Object, Object>>>) beans.iterator().next();
        // Kept so stop can destroy the sink through the same context, releasing what was created
        // along with it.
        consumerContext = beanManager.createCreationalContext(consumerBean);
        consumer = consumerBean.create(consumerContext);
        LOGGER.info("Consumer '{}' instantiated", consumer.getClass().getName());

        final Properties props = new Properties();
        // Names outside debezium. are skipped. debezium.source.* drops its 16-character prefix, so
        // debezium.source.offset.flush.interval.ms becomes offset.flush.interval.ms;
        // debezium.transforms* drops only debezium., keeping the transforms prefix.
        for (String prop : config.getPropertyNames()) {
            if (!prop.startsWith("debezium.")) {
                continue;
            }
            final String value = config.getValue(prop, String.class);
            if (prop.startsWith("debezium.source.")) {
                props.setProperty(prop.substring(16), value);
            }
            else if (prop.startsWith("debezium.transforms")) {
                props.setProperty(prop.substring(9), value);
            }
            else if (prop.startsWith("debezium.format.key.") || prop.startsWith("debezium.format.value.")) {
                // debezium.format.key.schemas.enable becomes key.converter.schemas.enable;
                // setProperty overrides any value the shared branch below stored earlier.
                props.setProperty(prop.replaceFirst("debezium\\.format\\.(key|value)\\.", "$1.converter."), value);
            }
            else if (prop.startsWith("debezium.format.") && !prop.equals("debezium.format.key") && !prop.equals("debezium.format.value")) {
                // A shared setting such as debezium.format.schemas.enable goes to both converters,
                // and putIfAbsent lets a key- or value-specific setting win in whichever order the
                // names arrive. debezium.format.key and debezium.format.value select the format
                // and are read by format instead.
                props.putIfAbsent("key.converter." + prop.substring(16), value);
                props.putIfAbsent("value.converter." + prop.substring(16), value);
            }
        }
        engine = DebeziumEngine.create(format(config, "debezium.format.key"), format(config, "debezium.format.value"))
                .using(props)
                .using((DebeziumEngine.ConnectorCallback) health)
                .using((DebeziumEngine.CompletionCallback) health)
                .notifying(consumer)
                .build();
        // engine.run blocks until the engine stops, so requesting exit right after it makes the
        // process end with the engine.
        thread = new Thread(() -> {
            engine.run();
            Quarkus.asyncExit();
        }, "debezium-engine");
        thread.start();
        LOGGER.info("Engine executor started");
    }

    @SuppressWarnings("rawtypes")
    private Class format(Config config, String property) {
        // An absent option means json; any value other than json or jsonbytearray fails startup.
        final String format = config.getOptionalValue(property, String.class).orElse("json");
        if ("json".equals(format)) {
            return Json.class;
        }
        else if ("jsonbytearray".equals(format)) {
            return JsonByteArray.class;
        }
        throw new IllegalArgumentException("Unknown format '" + format + "' for option '" + property + "'");
    }

    void stop(@Observes ShutdownEvent event) {
        try {
            LOGGER.info("Received request to stop the engine");
            engine.close();
            // Waiting for run to return before the destroy below keeps the sink from being closed
            // under a batch in flight; the destroy runs even if closing or joining threw.
            thread.join();
        }
        catch (Exception e) {
            LOGGER.error("Exception while shutting down Debezium", e);
        }
        consumerBean.destroy(consumer, consumerContext);
    }
}
