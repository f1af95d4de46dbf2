package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(startupContext, new Object[3]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[1] = new java.util.HashMap();
        Object tmpArg0 = ((java.util.Map) objects[1]);

        Object tmpArg1 = "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d";
        Object tmpArg2 = startupContext.getValue("proxykey43");
        ((java.util.Map) tmpArg0).put(tmpArg1, tmpArg2);

        Object tmpArg3 = "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c";
        Object tmpArg4 = startupContext.getValue("proxykey41");
        ((java.util.Map) tmpArg0).put(tmpArg3, tmpArg4);

        Object tmpArg5 = "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c";
        Object tmpArg6 = startupContext.getValue("proxykey39");
        ((java.util.Map) tmpArg0).put(tmpArg5, tmpArg6);

        Object tmpArg7 = "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c";
        Object tmpArg8 = startupContext.getValue("proxykey37");
        ((java.util.Map) tmpArg0).put(tmpArg7, tmpArg8);

        Object tmpArg9 = "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707";
        Object tmpArg10 = startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        ((java.util.Map) tmpArg0).put(tmpArg9, tmpArg10);

        Object tmpArg11 = "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0";
        Object tmpArg12 = startupContext.getValue("proxykey42");
        ((java.util.Map) tmpArg0).put(tmpArg11, tmpArg12);

        objects[2] = ((java.util.Map) tmpArg0);

        objects[0] = new ArcRecorder();
        Object tmpArg13 = ((java.util.Map) objects[2]);
        ((ArcRecorder) objects[0]).initRuntimeSupplierBeans(((java.util.Map) tmpArg13));
    }
}
