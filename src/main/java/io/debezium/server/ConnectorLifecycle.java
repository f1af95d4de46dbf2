/*
 * Tracks the engine's lifecycle callbacks to drive a liveness health check. connectorStarted sets
 * the shared live flag, handle clears it only when the engine completes with a failure, and call
 * reports the flag to the health endpoint. The task and stop callbacks only log.
 */
package io.debezium.server;

import javax.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Liveness;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import io.debezium.engine.DebeziumEngine;

/**
 * Follows the engine's connector and task: the liveness check is UP while the connector runs and DOWN once the
 * engine has completed with an error.
 */
@Liveness
@ApplicationScoped
public class ConnectorLifecycle implements HealthCheck, DebeziumEngine.ConnectorCallback, DebeziumEngine.CompletionCallback {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConnectorLifecycle.class);

    /**
     * Written on the engine thread and read by health requests, hence volatile; it starts false,
     * so the check reports DOWN until the connector first starts.
     */
    private volatile boolean live = false;

    @Override
    public void connectorStarted() {
        live = true;
        LOGGER.info("Connector started");
    }

    @Override
    public void connectorStopped() {
        LOGGER.info("Connector stopped");
    }

    @Override
    public void taskStarted() {
        LOGGER.info("Connector task started");
    }

    @Override
    public void taskStopped() {
        LOGGER.info("Connector task stopped");
    }

    @Override
    public void handle(boolean success, String message, Throwable error) {
        // Only a failed completion turns the check DOWN; a successful one leaves the flag
        // unchanged.
        if (success) {
            LOGGER.info("Connector completed: {}", message);
        }
        else {
            LOGGER.error("Connector completed with error: {}", message, error);
            live = false;
        }
    }

    @Override
    public HealthCheckResponse call() {
        // UP when live is true and DOWN otherwise, under the check name debezium.
        return HealthCheckResponse.named("debezium").status(live).build();
    }
}
