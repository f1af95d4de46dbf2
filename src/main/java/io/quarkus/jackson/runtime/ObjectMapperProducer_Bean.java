/*
 * Makes ObjectMapperProducer an application-scoped bean built with its no-argument constructor.
 * get fetches the instance from the active application context, which calls create once and
 * returns the stored object afterwards. Its types are the class itself and Object. getTypes builds
 * a new set on each call, while the scope stays fixed.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ObjectMapperProducer_Bean implements InjectableBean, Supplier {

    public String getIdentifier() {
        return "caf3f172e85075fd3a1f1cb884d3dc311da0636f";
    }

    public Object get() {
        return this;
    }

    public ObjectMapperProducer create(CreationalContext context) {
        return new ObjectMapperProducer();
    }

    public ObjectMapperProducer get(CreationalContext context) {
        return (ObjectMapperProducer) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return Set.of(ObjectMapperProducer.class, Object.class);
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ObjectMapperProducer.class;
    }
}
