/*
 * Registers a single synthetic bean for static init by mapping its identifier to the value stored
 * under proxykey52, then passes the map to ArcRecorder.initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, new Object[3]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        objects[1] = new java.util.HashMap();
        java.util.Map suppliers = (java.util.Map) objects[1];

        // The map is a raw HashMap, so the context value is stored without a type check.
        suppliers.put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey52"));

        objects[2] = suppliers;

        objects[0] = new ArcRecorder();
        ((ArcRecorder) objects[0]).initStaticSupplierBeans((java.util.Map) objects[2]);
    }
}
