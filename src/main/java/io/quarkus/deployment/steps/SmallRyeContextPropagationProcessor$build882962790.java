/*
 * Configures context propagation with the executor stored under proxykey34 by the thread pool
 * step. It then builds a managed executor from that same executor and publishes it under
 * proxykey39, where the runtime synthetic beans step reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

public class SmallRyeContextPropagationProcessor$build882962790 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, new Object[1]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[0] = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        SmallRyeContextPropagationRecorder recorder = (SmallRyeContextPropagationRecorder) objects[0];
        recorder.configureRuntime((java.util.concurrent.ExecutorService) startupContext.getValue("proxykey34"));
        // proxykey34 is read again here, so both recorder calls receive the same stored executor.
        startupContext.putValue("proxykey39", recorder.initializeManagedExecutor((java.util.concurrent.ExecutorService) startupContext.getValue("proxykey34")));
    }
}
