/*
 * Collects the shutdown listeners and registers them with the shutdown recorder together with the
 * shutdown configuration. The list holds a new ShutdownReadinessListener first and then whatever
 * value the context holds under proxykey70, in that order.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(startupContext, new Object[6]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        // A capacity of 2 matches the two listeners added below.
        objects[3] = new java.util.ArrayList(2);
        java.util.List listeners = (java.util.List) objects[3];

        objects[1] = new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener();
        objects[2] = ((io.quarkus.smallrye.health.runtime.ShutdownReadinessListener) objects[1]);
        listeners.add(objects[2]);
        // The list is raw, so this context value is added without any type check at this point.
        listeners.add(startupContext.getValue("proxykey70"));

        objects[4] = listeners;
        objects[5] = Config.ShutdownConfig;

        objects[0] = new ShutdownRecorder();
        ((ShutdownRecorder) objects[0]).setListeners((java.util.List) objects[4], (io.quarkus.runtime.shutdown.ShutdownConfig) objects[5]);
    }
}
