/*
 * Initializes runtime logging from the log configuration and the build-time log settings. The
 * remaining arguments are three empty lists and a RuntimeValue holding an empty Optional. Slots 1
 * and 2 are filled before the recorder call reads them, and nothing is stored in the startup
 * context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1237542425 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(startupContext, new Object[3]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[1] = Config.LogConfig;
        objects[2] = new RuntimeValue(java.util.Optional.empty());

        objects[0] = new LoggingSetupRecorder();
        ((LoggingSetupRecorder) objects[0]).initializeLogging((io.quarkus.runtime.logging.LogConfig) objects[1], Config.LogBuildTimeConfig, new java.util.ArrayList(), new java.util.ArrayList(), new java.util.ArrayList(), (RuntimeValue) objects[2]);
    }
}
