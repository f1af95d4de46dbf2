/*
 * Registers a synthetic, application-scoped default bean for SmallRyeManagedExecutor. The instance
 * is not constructed here; it is taken from a supplier stored under a fixed key in
 * ArcRecorder.supplierMap. get goes through the ApplicationScoped context, so that supplier is
 * invoked once, on the first lookup.
 */
package io.smallrye.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.context.ManagedExecutor;

public class SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Object is not among the types, so the bean matches only injection points typed
     * SmallRyeManagedExecutor or ManagedExecutor.
     */
    private final Set types = Set.of(SmallRyeManagedExecutor.class, ManagedExecutor.class);

    public String getIdentifier() {
        return "0505f622115eaa262b210fc3b01d9d188e2c3191";
    }

    public Object get() {
        return this;
    }

    public SmallRyeManagedExecutor create(CreationalContext context) {
        // The supplier must be in the map before the first lookup. If nothing is stored under this
        // key, the map yields null and the following get call throws a NullPointerException.
        return (SmallRyeManagedExecutor) ArcRecorder.supplierMap
                .get("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c").get();
    }

    public SmallRyeManagedExecutor get(CreationalContext context) {
        return (SmallRyeManagedExecutor) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    /**
     * As a default bean it gives way to any other bean of the same types, so an application can
     * provide its own ManagedExecutor.
     */
    public boolean isDefaultBean() {
        return true;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public Class getBeanClass() {
        return SmallRyeManagedExecutor.class;
    }
}
