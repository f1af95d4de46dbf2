/*
 * Configures Vert.x from its configuration using the executor stored under proxykey34, then
 * publishes three results: the configured Vert.x value under proxykey41, and the main and boss
 * suppliers under proxykey42 and proxykey43. The REST boot step and the runtime synthetic beans
 * step read these keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, new Object[4]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[1] = Config.VertxConfiguration;
        // An empty list is passed as the fourth argument of configureVertx.
        objects[2] = new java.util.ArrayList();
        objects[3] = ((java.util.List) objects[2]);

        objects[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        VertxCoreRecorder recorder = (VertxCoreRecorder) objects[0];
        startupContext.putValue("proxykey41", recorder.configureVertx((io.quarkus.vertx.core.runtime.config.VertxConfiguration) objects[1], io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), (io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), (java.util.List) objects[3], (java.util.concurrent.ExecutorService) startupContext.getValue("proxykey34")));
        // Both suppliers come from the same recorder, and they are requested only after
        // configureVertx has returned.
        startupContext.putValue("proxykey42", recorder.mainSupplier());
        startupContext.putValue("proxykey43", recorder.bossSupplier());
    }
}
