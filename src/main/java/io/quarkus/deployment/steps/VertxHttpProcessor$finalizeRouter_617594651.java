/*
 * Finishes HTTP routing at startup. A fresh VertxHttpRecorder builds a graceful-shutdown handler,
 * mounts the framework router with the prefix "/q/", and wraps one handler as a priority-300
 * filter. It then passes these, with configuration objects, to finalizeRouter. Its other inputs
 * come from the StartupContext under string keys stored by earlier tasks, including the two
 * routers the initializeRouter task puts under "proxykey67" and "proxykey68", so that task must
 * run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * StartupTask that finalizes the router.
 */
public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
		// Nine slots hold each intermediate object deploy_0 creates, including the aliases of the
		// filter and the list.
		Object[] results = new Object[9];
		deploy_0(context, results);
	}

	/**
	 * Mounts the framework router, registers the filters and finalizes the runtime router.
	 */
	public void deploy_0(StartupContext context, Object[] results) {
		results[0] = new VertxHttpRecorder();
		// The handler goes into the context under "proxykey70" because finalizeRouter below reads
		// it back by that key, so this put must come before that call.
		context.putValue("proxykey70", ((VertxHttpRecorder) results[0]).createGracefulShutdownHandler());

		((VertxHttpRecorder) results[0]).mountFrameworkRouter(
				(RuntimeValue) context.getValue("proxykey67"),
				(RuntimeValue) context.getValue("proxykey68"),
				"/q/");

		// Capacity 1 matches the single filter added below; more adds would only grow the list.
		results[3] = new ArrayList<>(1);

		results[1] = new Filters.SimpleFilter();
		((Filters.SimpleFilter) results[1]).setHandler((Handler) context.getValue("proxykey29"));
		((Filters.SimpleFilter) results[1]).setPriority(300);
		// Slots 2 and 4 hold the same objects as slots 1 and 3, stored again under the types used
		// where they are read.
		results[2] = (Filters.SimpleFilter) results[1];

		((Collection) results[3]).add((Filters.SimpleFilter) results[2]);
		results[4] = (List) results[3];

		results[5] = Config.LiveReloadConfig_2;
		results[6] = Optional.empty();
		results[7] = Config.HttpConfiguration_2;
		results[8] = Config.ShutdownConfig;

		((VertxHttpRecorder) results[0]).finalizeRouter(
				(BeanContainer) context.getValue("proxykey56"),
				(Consumer) context.getValue("proxykey63"),
				(List) results[4],
				(Supplier) context.getValue("proxykey41"),
				(LiveReloadConfig) results[5],
				(Optional) results[6],
				(RuntimeValue) context.getValue("proxykey67"),
				"/",
				LaunchMode.valueOf("NORMAL"),
				false,
				null,
				(HttpConfiguration) results[7],
				(GracefulShutdownFilter) context.getValue("proxykey70"),
				(ShutdownConfig) results[8],
				(Executor) context.getValue("proxykey34")
		);
	}
}
