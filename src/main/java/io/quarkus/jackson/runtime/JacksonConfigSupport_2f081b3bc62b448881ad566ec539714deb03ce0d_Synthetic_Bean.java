/*
 * Exposes JacksonConfigSupport as a synthetic singleton bean. Its instance comes from a supplier
 * registered in ArcRecorder.supplierMap under a fixed key, not from a constructor. get looks the
 * instance up in the singleton context, so create runs at most once and every injection point
 * receives the same object. The type set holds only JacksonConfigSupport, and getTypes builds a
 * new set on each call.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class JacksonConfigSupport_2f081b3bc62b448881ad566ec539714deb03ce0d_Synthetic_Bean implements InjectableBean, Supplier {

    public String getIdentifier() {
        return "2f081b3bc62b448881ad566ec539714deb03ce0d";
    }

    public Object get() {
        return this;
    }

    public JacksonConfigSupport create(CreationalContext context) {
        // The supplier under this key must already be registered, or get returns null and the
        // chained call throws.
        return (JacksonConfigSupport) ArcRecorder.supplierMap
                .get("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c").get();
    }

    public JacksonConfigSupport get(CreationalContext context) {
        return (JacksonConfigSupport) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return Set.of(JacksonConfigSupport.class);
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public Class getBeanClass() {
        return JacksonConfigSupport.class;
    }
}
