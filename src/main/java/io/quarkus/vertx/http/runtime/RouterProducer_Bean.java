/*
 * Describes the singleton RouterProducer bean. create instantiates RouterProducer with no
 * dependencies. get fetches the one shared instance from the active Singleton context, which
 * invokes create on first use.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

// VertxHttpRecorder.finalizeRouter initializes this singleton through BeanContainer.instance(RouterProducer.class)
public class RouterProducer_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(RouterProducer.class, Object.class);

    public String getIdentifier() {
        return "9668042d4e9a29d5b4421f8667371f65e67c4c7a";
    }

    public Object get() {
        return this;
    }

    /**
     * No injection happens here, so RouterProducer needs a no-argument constructor.
     */
    public RouterProducer create(CreationalContext context) {
        return new RouterProducer();
    }

    public RouterProducer get(CreationalContext context) {
        // A new CreationalContextImpl is built on every lookup, but it only matters when the
        // singleton context has no instance yet and must call create.
        return (RouterProducer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return RouterProducer.class;
    }
}
