package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

/**
 * StartupTask that sets up the body handling for the HTTP server.
 */
public class VertxHttpProcessor$bodyHandler1204734842 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
		// Two slots, 0 and 1, matching the indices deploy_0 writes; a higher index would throw
		// ArrayIndexOutOfBoundsException.
		Object[] results = new Object[2];
		deploy_0(context, results);
	}

	/**
	 * Creates the body handler and stores it in the startup context.
	 */
	public void deploy_0(StartupContext context, Object[] results) {
		results[1] = Config.HttpConfiguration_2;
		results[0] = new VertxHttpRecorder();
		// The handler is only stored under "proxykey46" for later steps to read; this step does
		// not attach it to any router.
		context.putValue("proxykey46", ((VertxHttpRecorder) results[0]).createBodyHandler((HttpConfiguration) results[1]));
	}
}
