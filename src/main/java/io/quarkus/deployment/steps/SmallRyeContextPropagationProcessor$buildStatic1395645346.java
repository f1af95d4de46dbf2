/*
 * Configures SmallRye context propagation at static init with two lists built here. Slot 1 holds
 * the ArC and RESTEasy context providers, and slot 2 holds the Mutiny context manager extension.
 * Both slots are filled before configureStaticInit reads them, and each list is sized to exactly
 * the number of elements added. The recorder's result is not stored.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

public class SmallRyeContextPropagationProcessor$buildStatic1395645346 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(startupContext, new Object[3]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[1] = new java.util.ArrayList(2);
        ((java.util.Collection) objects[1]).add(new io.quarkus.arc.runtime.context.ArcContextProvider());
        ((java.util.Collection) objects[1]).add(new io.quarkus.resteasy.common.runtime.ResteasyContextProvider());
        objects[2] = new java.util.ArrayList(1);
        ((java.util.Collection) objects[2]).add(new io.smallrye.mutiny.context.MutinyContextManagerExtension());

        objects[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) objects[0]).configureStaticInit((java.util.List) objects[1], (java.util.List) objects[2]);
    }
}
