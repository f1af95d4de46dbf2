/*
 * Describes the application-scoped ConfigProducer bean. get resolves through the active
 * ApplicationScoped context, which holds one instance per application and calls create the first
 * time one is needed.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ConfigProducer_Bean implements InjectableBean, Supplier {

    public String getIdentifier() {
        return "6e980d12296da10b0091be87bd6d39b111ac5923";
    }

    public Object get() {
        return this;
    }

    public ConfigProducer create(CreationalContext context) {
        return new ConfigProducer();
    }

    public ConfigProducer get(CreationalContext context) {
        // The lookup uses the ApplicationScoped context, which is the same scope that getScope
        // reports.
        return (ConfigProducer) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        // A new immutable set is returned on each call, so results from two calls are equal by
        // contents but are not the same object.
        return Set.of(ConfigProducer.class, Object.class);
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }
}
