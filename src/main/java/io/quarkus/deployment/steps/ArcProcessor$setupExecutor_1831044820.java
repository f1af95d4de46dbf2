/*
 * Hands a new ArcRecorder the ExecutorService that an earlier task stored in the StartupContext
 * under a key; the one-slot array only keeps the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor_1831044820 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        Object[] o = new Object[1];
        deploy_0(context, o);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        ArcRecorder arcRecorder = new ArcRecorder();
        o[0] = arcRecorder;
        {
            // The cast throws ClassCastException if that key holds something other than an
            // ExecutorService.
            arcRecorder.initExecutor((ExecutorService) context.getValue("proxykey34"));
        }
    }
}
