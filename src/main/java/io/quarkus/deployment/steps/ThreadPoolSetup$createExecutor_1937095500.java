/*
 * Creates the application executor from the thread pool configuration and publishes it under
 * proxykey34, where the context propagation, Vert.x core and REST boot steps read it. It uses the
 * thread factory stored under proxykey17 by the Vert.x thread factory step, so that step must run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(startupContext, new Object[2]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[1] = Config.ThreadPoolConfig;

        objects[0] = new ExecutorRecorder();
        // The launch mode is fixed to NORMAL by name. valueOf throws IllegalArgumentException if
        // that name matches no constant.
        startupContext.putValue("proxykey34", ((ExecutorRecorder) objects[0]).setupRunTime((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), (io.quarkus.runtime.ThreadPoolConfig) objects[1], io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), (java.util.concurrent.ThreadFactory) startupContext.getValue("proxykey17"), (org.jboss.threads.ContextHandler) startupContext.getValue("proxykey31")));
    }
}
