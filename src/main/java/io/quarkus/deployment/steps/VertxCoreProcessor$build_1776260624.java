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

        objects[1] = ((io.quarkus.vertx.core.runtime.config.VertxConfiguration) Config.VertxConfiguration);
        objects[2] = new java.util.ArrayList();
        objects[3] = ((java.util.List) objects[2]);

        objects[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object tmpArg0 = ((io.quarkus.vertx.core.runtime.config.VertxConfiguration) objects[1]);
        Object tmpArg1 = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object tmpArg2 = ((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
        Object tmpArg3 = ((java.util.List) objects[3]);
        Object tmpArg4 = ((java.util.concurrent.ExecutorService) startupContext.getValue("proxykey34"));
        Object tmpArg5 = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) objects[0]);
        startupContext.putValue("proxykey41", ((VertxCoreRecorder) tmpArg5).configureVertx(((io.quarkus.vertx.core.runtime.config.VertxConfiguration) tmpArg0), ((io.quarkus.runtime.LaunchMode) tmpArg1), ((io.quarkus.runtime.ShutdownContext) tmpArg2), ((java.util.List) tmpArg3), ((java.util.concurrent.ExecutorService) tmpArg4)));
        Object tmpArg6 = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) objects[0]);
        startupContext.putValue("proxykey42", ((VertxCoreRecorder) tmpArg6).mainSupplier());
        startupContext.putValue("proxykey43", ((VertxCoreRecorder) tmpArg6).bossSupplier());
    }
}
