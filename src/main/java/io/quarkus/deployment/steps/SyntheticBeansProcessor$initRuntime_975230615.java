/*
 * Maps each synthetic bean identifier string to a value taken from the startup context, then
 * passes the map to ArcRecorder.initRuntimeSupplierBeans. It needs values published by other
 * steps: proxykey41, proxykey42 and proxykey43 from the Vert.x core build step, and proxykey39
 * from the context propagation step. Those steps must therefore run before this one.
 */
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
        java.util.Map suppliers = (java.util.Map) objects[1];

        // Each key joins a type name and a suffix. The two EventLoopGroup entries differ only in
        // their suffix, and that suffix is what keeps them as separate keys in the map.
        suppliers.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", startupContext.getValue("proxykey43"));

        suppliers.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey41"));

        suppliers.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey39"));

        suppliers.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey37"));

        // Unlike the other entries, this value comes from the raw command line arguments entry
        // rather than from a proxy key.
        suppliers.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));

        suppliers.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", startupContext.getValue("proxykey42"));

        objects[2] = suppliers;

        objects[0] = new ArcRecorder();
        ((ArcRecorder) objects[0]).initRuntimeSupplierBeans((java.util.Map) objects[2]);
    }
}
