// Stand-in hook for Google Pub/Sub: registers PubSubStandInBuilder_Bean when stubs/pubsub-classpath is on the classpath.
package io.debezium.server.stubs;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;

import java.util.List;
import java.util.Map;

public class PubSubStandIn_ComponentsProvider implements ComponentsProvider {

    public Components getComponents() {
        return new Components(List.of(new PubSubStandInBuilder_Bean()), List.of(), List.of(), Map.of(), List.of(), Map.of());
    }
}
