/*
 * Creates the bean container during startup and publishes it through the StartupContext. An
 * ArcRecorder gets the container using a ShutdownContext that must already be stored in the
 * context. The container is stored under one key. initBeanContainer then combines it with an empty
 * list into a second value, stored under another key for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        Object[] o = new Object[3];
        try {
            deploy_0(context, o);
        } catch (Exception e) {
            // deploy cannot throw checked exceptions, so anything deploy_0 throws leaves as a
            // RuntimeException wrapping the cause.
            throw new RuntimeException(e);
        }
    }

    public void deploy_0(StartupContext context, Object[] o) throws Exception {
        ArcRecorder arcRecorder = new ArcRecorder();
        o[0] = arcRecorder;
        {
            ArcContainer arcContainer = arcRecorder.getContainer((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
            context.putValue("proxykey54", arcContainer);
        }
        {
            ArrayList arrayList = new ArrayList();
            o[1] = arrayList;
            List list = arrayList;
            o[2] = list;
        }
        {
            // Reads the container back through the key written just above, so these two blocks
            // must stay in this order.
            Object beanContainer = arcRecorder.initBeanContainer((ArcContainer) context.getValue("proxykey54"), (List) o[2]);
            context.putValue("proxykey56", beanContainer);
        }
    }
}
