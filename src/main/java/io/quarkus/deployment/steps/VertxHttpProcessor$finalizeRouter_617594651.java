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
		Object[] results = new Object[9];
		deploy_0(context, results);
	}

	/**
	 * Mounts the framework router, registers the filters and finalizes the runtime router.
	 */
	public void deploy_0(StartupContext context, Object[] results) {
		results[0] = new VertxHttpRecorder();
		context.putValue("proxykey70", ((VertxHttpRecorder) results[0]).createGracefulShutdownHandler());

		Object httpRouterRecorderResult67 = context.getValue("proxykey67");
		Object httpRouterRecorderResult68 = context.getValue("proxykey68");
		((VertxHttpRecorder) results[0]).mountFrameworkRouter(
				(RuntimeValue) httpRouterRecorderResult67,
				(RuntimeValue) httpRouterRecorderResult68,
				"/q/");

		results[3] = new ArrayList<>(1);

		results[1] = new Filters.SimpleFilter();
		Object fragmentsResult29 = context.getValue("proxykey29");
		((Filters.SimpleFilter) results[1]).setHandler((Handler) fragmentsResult29);
		((Filters.SimpleFilter) results[1]).setPriority(300);
		results[2] = (Filters.SimpleFilter) results[1];

		((Collection) results[3]).add((Filters.SimpleFilter) results[2]);
		results[4] = (List) results[3];

		results[5] = Config.LiveReloadConfig_2;
		results[6] = Optional.empty();
		results[7] = Config.HttpConfiguration_2;
		results[8] = Config.ShutdownConfig;

		Object filtersResult56 = context.getValue("proxykey56");
		Object routeDeploymentBConsumerResult63 = context.getValue("proxykey63");
		Object httpRouteRouterBuildItemsResult41 = context.getValue("proxykey41");
		Object httpRouterRecorderResult67a = context.getValue("proxykey67");
		Object gracefulShutdownHandlerResult70 = context.getValue("proxykey70");
		Object beanContainerResult34 = context.getValue("proxykey34");

		((VertxHttpRecorder) results[0]).finalizeRouter(
				(BeanContainer) filtersResult56,
				(Consumer) routeDeploymentBConsumerResult63,
				(List) results[4],
				(Supplier) httpRouteRouterBuildItemsResult41,
				(LiveReloadConfig) results[5],
				(Optional) results[6],
				(RuntimeValue) httpRouterRecorderResult67a,
				"/",
				LaunchMode.valueOf("NORMAL"),
				false,
				null,
				(HttpConfiguration) results[7],
				(GracefulShutdownFilter) gracefulShutdownHandlerResult70,
				(ShutdownConfig) results[8],
				(Executor) beanContainerResult34
		);
	}
}
