/*
 * Boots and stops the debezium-server application on one StartupContext that every step shares.
 * Loading the class runs the static-init steps. doStart stores the command-line arguments, runs
 * the runtime steps and prints the startup time, and doStop closes the context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Runs the recorded steps: the static-init ones once, the runtime ones at start, in the order their values need.
 */
public class ApplicationImpl extends Application {
    static StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        // The empty call forces Config's static initializer to run, so the configuration is
        // registered and its roots are filled before any step reads them.
        Config.ensureInitialized();
        STARTUP_CONTEXT = new StartupContext();
        // The steps run one after another on the shared context. An exception from one step stops
        // the rest and fails class initialization.
        deploy(new JacksonProcessor$jacksonSupport_1554281424(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources_1025303321(),
                new ResteasyStandaloneBuildStep$staticInit_210558872(),
                new SmallRyeContextPropagationProcessor$buildStatic1395645346(),
                new VertxCoreProcessor$ioThreadDetector1463825589(),
                new BlockingOperationControlBuildStep$blockingOP558072755());
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Runs each step in argument order on STARTUP_CONTEXT. For example, the context-handler step,
     * fourth in doStart, stores its handler before any step after it runs.
     */
    private static void deploy(StartupTask... steps) {
        for (StartupTask step : steps) {
            step.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        // The arguments are stored before the runtime steps, so every step that follows can read
        // them from the context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        deploy(new LoggingResourceProcessor$setupLoggingRuntimeInit1237542425(),
                new ConfigBuildStep$validateConfigProperties1249763973(),
                new VertxCoreProcessor$createVertxThreadFactory_1222111958(),
                new VertxCoreProcessor$createVertxContextHandlers_1093491011(),
                new ThreadPoolSetup$createExecutor_1937095500(),
                new ArcProcessor$setupExecutor_1831044820(),
                new SmallRyeContextPropagationProcessor$build882962790(),
                new VertxCoreProcessor$eventLoopCount_1281627372(),
                new VertxCoreProcessor$build_1776260624(),
                new HttpSecurityProcessor$setupBasicAuth1722405785(),
                new SyntheticBeansProcessor$initRuntime_975230615(),
                new ResteasyStandaloneBuildStep$boot1173861480(),
                new VertxHttpProcessor$bodyHandler1204734842(),
                new VertxHttpProcessor$cors1850575913(),
                new VertxHttpProcessor$initializeRouter_2005395277(),
                new VertxHttpProcessor$finalizeRouter_617594651(),
                new ShutdownListenerBuildStep$setupShutdown24485890(),
                new VertxHttpProcessor$openSocket_2064782366(),
                new LifecycleEventsBuildStep$startupEvent1144526294());
        // Printed only after every step has returned, so the reported time covers all of them.
        Timing.printStartupTime(getName(), "1.0-SNAPSHOT", "2.0.2.Final", "cdi, resteasy-jackson, smallrye-context-propagation, smallrye-health, vertx", "prod", false, false);
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "debezium-server";
    }
}
