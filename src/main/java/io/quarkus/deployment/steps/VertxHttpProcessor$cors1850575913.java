/*
 * Builds the CORS handler from the HTTP runtime configuration with CORSRecorder.corsHandler and
 * stores it in the startup context under "proxykey29". The step name is recorded before the call
 * so that errors point to this step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1850575913 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(startupContext, new Object[2]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[1] = Config.HttpConfiguration_2;

        objects[0] = new CORSRecorder();
        startupContext.putValue("proxykey29", ((CORSRecorder) objects[0]).corsHandler((io.quarkus.vertx.http.runtime.HttpConfiguration) objects[1]));
    }
}
