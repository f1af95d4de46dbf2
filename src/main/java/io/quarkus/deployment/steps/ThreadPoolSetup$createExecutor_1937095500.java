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

        objects[1] = ((io.quarkus.runtime.ThreadPoolConfig) Config.ThreadPoolConfig);

        objects[0] = new ExecutorRecorder();
        Object tmpArg0 = ((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
        Object tmpArg1 = ((io.quarkus.runtime.ThreadPoolConfig) objects[1]);
        Object tmpArg2 = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object tmpArg3 = ((java.util.concurrent.ThreadFactory) startupContext.getValue("proxykey17"));
        Object tmpArg4 = ((org.jboss.threads.ContextHandler) startupContext.getValue("proxykey31"));
        startupContext.putValue("proxykey34", ((ExecutorRecorder) objects[0]).setupRunTime(((io.quarkus.runtime.ShutdownContext) tmpArg0), ((io.quarkus.runtime.ThreadPoolConfig) tmpArg1), ((io.quarkus.runtime.LaunchMode) tmpArg2), ((java.util.concurrent.ThreadFactory) tmpArg3), ((org.jboss.threads.ContextHandler) tmpArg4)));
    }
}
