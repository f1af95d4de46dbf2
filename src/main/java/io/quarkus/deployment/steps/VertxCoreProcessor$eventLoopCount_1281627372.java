/*
 * Computes the Vert.x event loop thread count from the Vert.x configuration with
 * VertxCoreRecorder.calculateEventLoopThreads. The result is stored in the startup context under
 * "proxykey24". A new recorder is made for this single call, and slot 1 carries the configuration
 * into it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$eventLoopCount_1281627372 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(startupContext, new Object[2]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[1] = Config.VertxConfiguration;

        objects[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        startupContext.putValue("proxykey24", ((VertxCoreRecorder) objects[0]).calculateEventLoopThreads((io.quarkus.vertx.core.runtime.config.VertxConfiguration) objects[1]));
    }
}
