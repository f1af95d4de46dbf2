/*
 * Builds the HTTP request handler for the REST deployment at boot and then starts the recorder. It
 * reads the Vert.x value stored under proxykey41 by the Vert.x core build step and the executor
 * stored under proxykey34 by the thread pool step, so both of those steps must run first. The
 * finished handler is published under proxykey65.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ResteasyStandaloneBuildStep$boot1173861480 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        // The array has four slots: the recorder goes at index 0 and its arguments at indexes 1 to
        // 3.
        deploy_0(startupContext, new Object[4]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[1] = Config.HttpConfiguration_2;
        objects[2] = new ResteasyVertxConfig();
        ((ResteasyVertxConfig) objects[2]).responseBufferSize = 8191;
        objects[3] = objects[2];

        objects[0] = new ResteasyStandaloneRecorder();
        startupContext.putValue("proxykey65", ((ResteasyStandaloneRecorder) objects[0]).vertxRequestHandler((java.util.function.Supplier) startupContext.getValue("proxykey41"), (io.quarkus.arc.runtime.BeanContainer) startupContext.getValue("proxykey56"), (java.util.concurrent.Executor) startupContext.getValue("proxykey34"), (io.quarkus.vertx.http.runtime.HttpConfiguration) objects[1], (ResteasyVertxConfig) objects[3]));

        ((ResteasyStandaloneRecorder) objects[0]).start((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), false);
    }
}
