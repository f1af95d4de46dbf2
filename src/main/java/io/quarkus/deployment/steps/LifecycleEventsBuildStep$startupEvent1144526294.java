/*
 * Has ArcRecorder handle lifecycle events, passing the ShutdownContext already stored in the
 * startup context, the NORMAL launch mode and false. Nothing is written back, so this step relies
 * on that ShutdownContext entry being present beforehand.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        deploy_0(startupContext, new Object[1]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[0] = new ArcRecorder();
        ((ArcRecorder) objects[0]).handleLifecycleEvents((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false);
    }
}
