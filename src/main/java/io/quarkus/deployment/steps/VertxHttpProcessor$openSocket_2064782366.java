/*
 * Starts the HTTP server at startup by passing to VertxHttpRecorder.startServer the build-time and
 * runtime HTTP configuration, an empty list, the shutdown context and two suppliers read from the
 * StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * StartupTask that starts the HTTP server.
 */
public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
		Object[] results = new Object[5];
		// deploy_0 declares throws Exception but deploy does not, so any failure is rethrown
		// wrapped in an unchecked RuntimeException that keeps the original as its cause.
		try {
			deploy_0(context, results);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Starts the server with the runtime and build time HTTP configuration.
	 */
	public void deploy_0(StartupContext context, Object[] results) throws Exception {

		results[1] = Config.HttpBuildTimeConfig;
		results[2] = Config.HttpConfiguration_2;
		// The list starts empty and is passed to startServer without any entries added.
		results[3] = new ArrayList<>();
		results[4] = (List) results[3];

		results[0] = new VertxHttpRecorder();

		((VertxHttpRecorder) results[0]).startServer(
				(Supplier) context.getValue("proxykey41"),
				(ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
				(HttpBuildTimeConfig) results[1],
				(HttpConfiguration) results[2],
				LaunchMode.valueOf("NORMAL"),
				false,
				true,
				(Supplier) context.getValue("proxykey24"),
				(List) results[4],
				false);
	}
}
