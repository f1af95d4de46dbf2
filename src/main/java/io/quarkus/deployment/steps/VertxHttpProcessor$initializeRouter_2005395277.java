/*
 * Creates two routers at startup and fills them with routes. Both come from initializeRouter with
 * the same supplier read under "proxykey41". The router stored under "proxykey68" gets five health
 * endpoints, each with its own SmallRye handler. The router under "proxykey67" gets a root route
 * and a wildcard route that share the handler read under "proxykey65". Each route is a BasicRoute
 * given a path, and sometimes an order, then passed to addRoute with its target router, handler
 * and HandlerType. The finalizeRouter task reads both keys back later, so this task must run
 * before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * StartupTask that initializes the routers and registers the health routes.
 */
public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
		Object[] results = new Object[25];
		deploy_0(context, results);
	}

	/**
	 * Creates the main and framework routers and adds the health and default routes to them.
	 */
	public void deploy_0(StartupContext context, Object[] results) {
		results[0] = new VertxHttpRecorder();

		VertxHttpRecorder recorder = (VertxHttpRecorder) results[0];

		// The two calls are identical, so "proxykey67" and "proxykey68" each hold a separate
		// router built from the same supplier. Swapping the keys would move the health routes onto
		// the other router.
		context.putValue("proxykey67", recorder.initializeRouter((Supplier) context.getValue("proxykey41")));
		context.putValue("proxykey68", recorder.initializeRouter((Supplier) context.getValue("proxykey41")));

		results[1] = new BasicRoute();
		((BasicRoute) results[1]).setPath("/health");
		results[2] = (BasicRoute) results[1];

		results[3] = new SmallRyeHealthHandler();
		results[4] = (SmallRyeHealthHandler) results[3];

		// Each health route goes to the router under "proxykey68" with HandlerType BLOCKING, while
		// the two routes at the end use NORMAL instead.
		recorder.addRoute(
				(RuntimeValue) context.getValue("proxykey68"),
				(Function) results[2],
				(SmallRyeHealthHandler) results[4],
				HandlerType.valueOf("BLOCKING"));

		results[5] = new BasicRoute();
		((BasicRoute) results[5]).setPath("/health/live");
		results[6] = (BasicRoute) results[5];

		results[7] = new SmallRyeLivenessHandler();
		results[8] = (SmallRyeLivenessHandler) results[7];

		recorder.addRoute(
				(RuntimeValue) context.getValue("proxykey68"),
				(Function) results[6],
				(SmallRyeLivenessHandler) results[8],
				HandlerType.valueOf("BLOCKING"));

		results[9] = new BasicRoute();
		((BasicRoute) results[9]).setPath("/health/ready");
		results[10] = (BasicRoute) results[9];

		results[11] = new SmallRyeReadinessHandler();
		results[12] = (SmallRyeReadinessHandler) results[11];

		recorder.addRoute(
				(RuntimeValue) context.getValue("proxykey68"),
				(Function) results[10],
				(SmallRyeReadinessHandler) results[12],
				HandlerType.valueOf("BLOCKING"));

		results[13] = new BasicRoute();
		((BasicRoute) results[13]).setPath("/health/group");
		results[14] = (BasicRoute) results[13];

		results[15] = new SmallRyeHealthGroupHandler();
		results[16] = (SmallRyeHealthGroupHandler) results[15];

		recorder.addRoute(
				(RuntimeValue) context.getValue("proxykey68"),
				(Function) results[14],
				(SmallRyeHealthGroupHandler) results[16],
				HandlerType.valueOf("BLOCKING"));

		results[17] = new BasicRoute();
		((BasicRoute) results[17]).setPath("/health/well");
		results[18] = (BasicRoute) results[17];

		results[19] = new SmallRyeWellnessHandler();
		results[20] = (SmallRyeWellnessHandler) results[19];

		recorder.addRoute(
				(RuntimeValue) context.getValue("proxykey68"),
				(Function) results[18],
				(SmallRyeWellnessHandler) results[20],
				HandlerType.valueOf("BLOCKING"));

		results[21] = new BasicRoute();
		((BasicRoute) results[21]).setPath("/");
		((BasicRoute) results[21]).setOrder(10001);
		results[22] = (BasicRoute) results[21];

		recorder.addRoute(
				(RuntimeValue) context.getValue("proxykey67"),
				(Function) results[22],
				(Handler) context.getValue("proxykey65"),
				HandlerType.valueOf("NORMAL"));

		// This route has the same order and handler as the root route above and differs only in
		// its path pattern.
		results[23] = new BasicRoute();
		((BasicRoute) results[23]).setPath("/*");
		((BasicRoute) results[23]).setOrder(10001);
		results[24] = (BasicRoute) results[23];

		recorder.addRoute(
				(RuntimeValue) context.getValue("proxykey67"),
				(Function) results[24],
				(Handler) context.getValue("proxykey65"),
				HandlerType.valueOf("NORMAL"));
	}

}
