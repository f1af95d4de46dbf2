/*
 * Runs JacksonRecorder.jacksonConfigSupport with the Jackson build-time configuration and stores
 * the returned value under "proxykey52" in the startup context. The objects array is scratch
 * space: slot 0 holds the recorder and slot 1 its argument.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class JacksonProcessor$jacksonSupport_1554281424 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        deploy_0(startupContext, new Object[2]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[1] = Config.JacksonBuildTimeConfig;

        objects[0] = new JacksonRecorder();
        startupContext.putValue("proxykey52", ((JacksonRecorder) objects[0]).jacksonConfigSupport((io.quarkus.jackson.runtime.JacksonBuildTimeConfig) objects[1]));
    }
}
