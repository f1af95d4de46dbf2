/*
 * Startup task that passes the HTTP build-time configuration to
 * HttpSecurityRecorder.setupBasicAuth. It stores the result in the startup context under
 * "proxykey37", where it can be retrieved by that key. The step name is set first so that a
 * failure is attributed to this step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupBasicAuth1722405785 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.setupBasicAuth");
        deploy_0(startupContext, new Object[2]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[1] = Config.HttpBuildTimeConfig;

        objects[0] = new HttpSecurityRecorder();
        startupContext.putValue("proxykey37", ((HttpSecurityRecorder) objects[0]).setupBasicAuth((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) objects[1]));
    }
}
