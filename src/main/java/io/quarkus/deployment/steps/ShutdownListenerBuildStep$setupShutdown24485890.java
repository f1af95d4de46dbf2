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

        objects[3] = new java.util.ArrayList(2);
        Object tmpArg0 = ((java.util.Collection) objects[3]);

        objects[1] = new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener();
        objects[2] = ((io.quarkus.smallrye.health.runtime.ShutdownReadinessListener) objects[1]);
        Object tmpArg1 = ((io.quarkus.smallrye.health.runtime.ShutdownReadinessListener) objects[2]);
        ((java.util.Collection) tmpArg0).add(tmpArg1);
        Object tmpArg2 = startupContext.getValue("proxykey70");
        ((java.util.Collection) tmpArg0).add(tmpArg2);

        objects[4] = ((java.util.List) tmpArg0);
        objects[5] = ((io.quarkus.runtime.shutdown.ShutdownConfig) Config.ShutdownConfig);

        objects[0] = new ShutdownRecorder();
        Object tmpArg3 = ((java.util.List) objects[4]);
        Object tmpArg4 = ((io.quarkus.runtime.shutdown.ShutdownConfig) objects[5]);
        ((ShutdownRecorder) objects[0]).setListeners(((java.util.List) tmpArg3), ((io.quarkus.runtime.shutdown.ShutdownConfig) tmpArg4));
    }
}
