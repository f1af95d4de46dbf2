/*
 * Checks that an HttpServerRequest and RoutingContext taken from the container once still answer
 * for whichever request is current. The test sets a fake routing context through
 * CurrentVertxRequest and reads its path. It then ends the request context, starts a new one, sets
 * a second context, and expects the same handles to report the second path.
 */
package io.quarkus.vertx.http.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ManagedContext;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.RoutingContext;

public class CurrentRequestProducerTest {

    /** A routing context whose request answers the given path. */
    private static RoutingContext routingContext(String path) {
        ClassLoader loader = CurrentRequestProducerTest.class.getClassLoader();
        // Every method of this proxy returns the path, so only methods returning a String, such as
        // path(), can be called on it.
        HttpServerRequest request = (HttpServerRequest) Proxy.newProxyInstance(loader, new Class[] { HttpServerRequest.class },
                (proxy, method, args) -> path);
        // Every method returns the request proxy, so routingContext.request() yields it.
        return (RoutingContext) Proxy.newProxyInstance(loader, new Class[] { RoutingContext.class }, (proxy, method, args) -> request);
    }

    @Test
    public void injectedRequestAndRoutingContextFollowTheCurrentRequest() {
        Arc.initialize();
        ManagedContext requests = Arc.container().requestContext();
        requests.activate();
        Arc.container().instance(CurrentVertxRequest.class).get().setCurrent(routingContext("/first"));
        // kept across requests, as a long-lived bean keeps what it injects
        HttpServerRequest request = Arc.container().instance(HttpServerRequest.class).get();
        RoutingContext routingContext = Arc.container().instance(RoutingContext.class).get();
        assertEquals("/first", request.path());
        // Ending and reactivating the request context starts a new request while the handles from
        // the first are kept.
        requests.terminate();
        requests.activate();
        Arc.container().instance(CurrentVertxRequest.class).get().setCurrent(routingContext("/second"));
        // Reading "/second" through the handles taken during the first request shows they look up
        // the current request on each call.
        assertEquals("/second", request.path());
        assertEquals("/second", routingContext.request().path());
        requests.terminate();
        Arc.shutdown();
    }
}
