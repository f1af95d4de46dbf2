/*
 * Creates the Vert.x thread factory and publishes it under proxykey17. The thread pool step reads
 * it there when it builds the executor, so this step must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory_1222111958 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(startupContext, new Object[1]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        // This uses a new recorder, separate from the one in the Vert.x core build step.
        startupContext.putValue("proxykey17", ((VertxCoreRecorder) objects[0]).createThreadFactory());
    }
}
