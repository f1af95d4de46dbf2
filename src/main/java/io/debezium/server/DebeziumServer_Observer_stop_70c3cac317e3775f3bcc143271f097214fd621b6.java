/*
 * Delivers ShutdownEvent to DebeziumServer.stop. notify takes the declaring bean descriptor from
 * the supplier, resolves the server instance through it and passes the event on, so shutdown
 * reaches the same server that started the engine.
 */
package io.debezium.server;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.ShutdownEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

public class DebeziumServer_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6 implements InjectableObserverMethod {

    private final Supplier declaringBean;

    public DebeziumServer_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6(Supplier declaringBean) {
        this.declaringBean = declaringBean;
    }

    public Type getObservedType() {
        return ShutdownEvent.class;
    }

    public Class getBeanClass() {
        return DebeziumServer.class;
    }

    public String getDeclaringBeanIdentifier() {
        return "ae5f57ec38f8c95d54ab94e252c8bb5b6f718be3";
    }

    public void notify(EventContext context) {
        // The supplier yields the bean descriptor rather than the server; for this
        // application-scoped bean its get returns the instance already held in the application
        // context.
        InjectableBean bean = (InjectableBean) declaringBean.get();
        ((DebeziumServer) bean.get(new CreationalContextImpl(bean))).stop((ShutdownEvent) context.getEvent());
    }
}
