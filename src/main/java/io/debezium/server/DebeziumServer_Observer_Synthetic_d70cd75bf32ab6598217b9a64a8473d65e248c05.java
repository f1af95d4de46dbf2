package io.debezium.server;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.runtime.StartupEvent;

import java.lang.reflect.Type;

import javax.enterprise.inject.spi.EventContext;

// The observer Quarkus adds for @Startup: it obtains the DebeziumServer instance so that it is created and started
public class DebeziumServer_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05 implements InjectableObserverMethod {

    public Type getObservedType() {
        return StartupEvent.class;
    }

    public Class getBeanClass() {
        return DebeziumServer.class;
    }

    public String getDeclaringBeanIdentifier() {
        return null;
    }

    public void notify(EventContext context) {
        ArcContainer container = Arc.container();
        container.instance(container.bean("ae5f57ec38f8c95d54ab94e252c8bb5b6f718be3")).get();
    }
}
