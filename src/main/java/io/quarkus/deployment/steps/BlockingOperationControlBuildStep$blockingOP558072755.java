/*
 * Passes a one-element list to BlockingOperationRecorder.control; the list holds the value stored
 * in the StartupContext under a key. Slots 1 and 2 of o both refer to that same list, and slot 0
 * holds the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        Object[] o = new Object[3];
        deploy_0(context, o);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        ArrayList arrayList = new ArrayList(1);
        o[1] = arrayList;
        // If getValue returns null, the list still has size one and holds null.
        arrayList.add(context.getValue("proxykey14"));
        List list = arrayList;
        o[2] = list;
        BlockingOperationRecorder blockingOperationRecorder = new BlockingOperationRecorder();
        o[0] = blockingOperationRecorder;
        blockingOperationRecorder.control((List) o[2]);
    }
}
