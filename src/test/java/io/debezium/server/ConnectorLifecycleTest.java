/*
 * Checks ConnectorLifecycle as a health check without a running server. After connectorStarted and
 * a successful handle call, the check must report UP. After a failed handle call carrying an
 * exception, it must report DOWN.
 */
package io.debezium.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.microprofile.health.HealthCheckResponse.Status;
import org.junit.jupiter.api.Test;

public class ConnectorLifecycleTest {

    @Test
    public void liveWhileTheConnectorRunsAndDownOnceTheEngineFails() {
        ConnectorLifecycle lifecycle = new ConnectorLifecycle();
        lifecycle.connectorStarted();
        lifecycle.handle(true, "batch", null);
        assertEquals(Status.UP, lifecycle.call().getStatus());
        // The same instance is reused, so the DOWN result shows that a failure replaces the
        // earlier UP.
        lifecycle.handle(false, "failed", new IllegalStateException());
        assertEquals(Status.DOWN, lifecycle.call().getStatus());
    }
}
