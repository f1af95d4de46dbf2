/*
 * Builds a RESTEasy deployment description and hands it to the recorder's staticInit together with
 * the string "/". Every list and map property gets its own empty collection, except the provider
 * class list, which is filled with twelve class names. Fixed flags and async job values are then
 * set. Apart from the build step name, nothing is read from or written to the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyStandaloneBuildStep$staticInit_210558872 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        // Forty-one slots: index 0 holds the recorder, 1 to 38 hold the collections, 39 holds the
        // deployment and 40 holds a second reference to it.
        deploy_0(startupContext, new Object[41]);
    }
    public void deploy_0(StartupContext startupContext, Object[] objects) {

        // The deployment is created first, at index 39. None of the collections that follow is
        // attached to it until the setter calls further down.
        objects[39] = new QuarkusResteasyDeployment();
        objects[1] = new java.util.HashMap();
        // Each collection takes two slots: the new object at an odd index and the same reference,
        // cast, at the next even index. The setters read the even slots, so both slots point to
        // one object and a change through either one is seen by the deployment.
        objects[2] = ((java.util.Map) objects[1]);
        objects[3] = new java.util.ArrayList();
        objects[4] = ((java.util.List) objects[3]);
        objects[5] = new java.util.HashMap();
        objects[6] = ((java.util.Map) objects[5]);
        objects[7] = new java.util.HashMap();
        objects[8] = ((java.util.Map) objects[7]);
        objects[9] = new java.util.ArrayList();
        objects[10] = ((java.util.List) objects[9]);
        objects[11] = new java.util.ArrayList();
        objects[12] = ((java.util.List) objects[11]);
        objects[13] = new java.util.ArrayList();
        objects[14] = ((java.util.List) objects[13]);
        objects[15] = new java.util.ArrayList();
        objects[16] = ((java.util.List) objects[15]);
        objects[17] = new java.util.HashMap();
        objects[18] = ((java.util.Map) objects[17]);
        // The initial capacity of 12 equals the twelve add calls that follow, so the list never
        // has to grow.
        objects[19] = new java.util.ArrayList(12);
        java.util.List providerClasses = (java.util.List) objects[19];
        // Providers are given as class name strings and are kept in the order they are added.
        providerClasses.add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        providerClasses.add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        providerClasses.add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        providerClasses.add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        providerClasses.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        providerClasses.add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        providerClasses.add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        providerClasses.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        providerClasses.add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        providerClasses.add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        providerClasses.add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        providerClasses.add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        objects[20] = providerClasses;
        objects[21] = new java.util.ArrayList();
        objects[22] = ((java.util.List) objects[21]);
        objects[23] = new java.util.ArrayList();
        objects[24] = ((java.util.List) objects[23]);
        objects[25] = new java.util.HashMap();
        objects[26] = ((java.util.Map) objects[25]);
        objects[27] = new java.util.ArrayList();
        objects[28] = ((java.util.List) objects[27]);
        objects[29] = new java.util.ArrayList();
        objects[30] = ((java.util.List) objects[29]);
        objects[31] = new java.util.ArrayList();
        objects[32] = ((java.util.List) objects[31]);
        objects[33] = new java.util.ArrayList();
        objects[34] = ((java.util.List) objects[33]);
        // The properties map is a TreeMap, so its keys are kept sorted, unlike the HashMaps used
        // for the other maps.
        objects[35] = new java.util.TreeMap();
        objects[36] = ((java.util.Map) objects[35]);
        objects[37] = new java.util.ArrayList();
        objects[38] = ((java.util.List) objects[37]);

        QuarkusResteasyDeployment deployment = (QuarkusResteasyDeployment) objects[39];
        deployment.setLanguageExtensions((java.util.Map) objects[2]);
        deployment.setResourceClasses((java.util.List) objects[4]);
        deployment.setConstructedDefaultContextObjects((java.util.Map) objects[6]);
        // Of the boolean settings, only registerBuiltin and addCharset are set to true; all the
        // others are false.
        deployment.setWiderRequestMatching(false);
        deployment.setDefaultContextObjects((java.util.Map) objects[8]);
        deployment.setDeploymentSensitiveFactoryEnabled(false);
        deployment.setRegisterBuiltin(true);
        deployment.setResourceFactories((java.util.List) objects[10]);
        deployment.setUseContainerFormParams(false);
        deployment.setActualResourceClasses((java.util.List) objects[12]);
        deployment.setJndiResources((java.util.List) objects[14]);
        deployment.setScannedResourceClasses((java.util.List) objects[16]);
        // The async job service limits, base path and wait value are all set even though the
        // service is disabled a few calls later.
        deployment.setAsyncJobServiceMaxJobResults(100);
        deployment.setAsyncJobServiceThreadPoolSize(100);
        deployment.setAsyncJobServiceBasePath("/asynch/jobs");
        deployment.setScannedResourceClassesWithBuilder((java.util.Map) objects[18]);
        deployment.setAsyncJobServiceEnabled(false);
        deployment.setAddCharset(true);
        deployment.setProviderClasses((java.util.List) objects[20]);
        // The injector factory is given as a class name string, not as an instance.
        deployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        deployment.setResources((java.util.List) objects[22]);
        deployment.setAsyncJobServiceMaxWait(300000L);
        deployment.setJndiComponentResources((java.util.List) objects[24]);
        deployment.setMediaTypeMappings((java.util.Map) objects[26]);
        deployment.setUnwrappedExceptions((java.util.List) objects[28]);
        deployment.setActualProviderClasses((java.util.List) objects[30]);
        deployment.setScannedProviderClasses((java.util.List) objects[32]);
        deployment.setScannedJndiComponentResources((java.util.List) objects[34]);
        deployment.setSecurityEnabled(false);
        deployment.setProperties((java.util.Map) objects[36]);
        deployment.setProviders((java.util.List) objects[38]);
        // Index 40 is the reference passed on to the recorder; it is the same object as index 39.
        objects[40] = deployment;

        // Every setter above runs before this call, so staticInit receives the fully populated
        // deployment.
        objects[0] = new ResteasyStandaloneRecorder();
        ((ResteasyStandaloneRecorder) objects[0]).staticInit((org.jboss.resteasy.spi.ResteasyDeployment) objects[40], "/");
    }
}
