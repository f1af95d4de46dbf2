/*
 * Registers the Vertx instance as a synthetic singleton bean. create reads the instance from a
 * supplier recorded under a fixed key in ArcRecorder.supplierMap. get lets the Singleton context
 * call create only once and share the result.
 */
package io.vertx.core;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Only Vertx is listed, not Object, so this bean matches only injection points declared as
     * Vertx.
     */
    private final Set types = Set.of(Vertx.class);

    public String getIdentifier() {
        return "7c31d5064e6d5db248fafa10f188ca6323f3f983";
    }

    public Object get() {
        return this;
    }

    public Vertx create(CreationalContext context) {
        // The cast throws ClassCastException if the stored supplier returns something other than a
        // Vertx.
        return (Vertx) ArcRecorder.supplierMap.get("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c").get();
    }

    public Vertx get(CreationalContext context) {
        return (Vertx) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public Class getBeanClass() {
        return Vertx.class;
    }
}
