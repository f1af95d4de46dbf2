/*
 * Describes Main to the ArC container as a singleton bean by giving its types, scope, identifier
 * and the way to build it.
 */
package io.debezium.server;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class Main_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(Main.class, Object.class);

    public String getIdentifier() {
        return "331ace1650b05695447edf11067f07609e7fc7a0";
    }

    public Object get() {
        return this;
    }

    public Main create(CreationalContext context) {
        return new Main();
    }

    /**
     * The singleton context calls create only on the first request, so every injection of Main
     * receives that same instance.
     */
    public Main get(CreationalContext context) {
        return (Main) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return Main.class;
    }
}
