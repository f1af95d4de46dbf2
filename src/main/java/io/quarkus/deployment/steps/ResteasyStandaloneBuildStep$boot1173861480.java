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
        deploy_0(startupContext, new Object[4]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[1] = ((io.quarkus.vertx.http.runtime.HttpConfiguration) Config.HttpConfiguration_2);
        objects[2] = new ResteasyVertxConfig();
        Object tmpArg0 = ((ResteasyVertxConfig) objects[2]);
        Integer tmpArg1 = ((Integer)8191);
        ((ResteasyVertxConfig) tmpArg0).responseBufferSize = tmpArg1;
        objects[3] = ((ResteasyVertxConfig) tmpArg0);

        objects[0] = new ResteasyStandaloneRecorder();
        Object tmpArg2 = ((java.util.function.Supplier) startupContext.getValue("proxykey41"));
        Object tmpArg3 = ((io.quarkus.arc.runtime.BeanContainer) startupContext.getValue("proxykey56"));
        Object tmpArg4 = ((java.util.concurrent.Executor) startupContext.getValue("proxykey34"));
        Object tmpArg5 = ((io.quarkus.vertx.http.runtime.HttpConfiguration) objects[1]);
        Object tmpArg6 = ((io.quarkus.resteasy.runtime.ResteasyVertxConfig) objects[3]);
        startupContext.putValue("proxykey65", ((ResteasyStandaloneRecorder) objects[0]).vertxRequestHandler(((java.util.function.Supplier) tmpArg2), ((io.quarkus.arc.runtime.BeanContainer) tmpArg3), ((java.util.concurrent.Executor) tmpArg4), ((io.quarkus.vertx.http.runtime.HttpConfiguration) tmpArg5), ((io.quarkus.resteasy.runtime.ResteasyVertxConfig) tmpArg6)));

        Object tmpArg7 = ((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
        Boolean tmpArg8 = ((Boolean)false);
        ((ResteasyStandaloneRecorder) objects[0]).start(((io.quarkus.runtime.ShutdownContext) tmpArg7), ((boolean) tmpArg8));
    }
}
