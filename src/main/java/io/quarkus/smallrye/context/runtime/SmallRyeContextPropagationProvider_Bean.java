/*
 * Registers SmallRyeContextPropagationProvider with the container without overriding the scope.
 * Each get constructs a new provider through create and adds it to the caller's creational
 * context, so releasing that context disposes of the provider. The types are the provider class
 * and Object, held in a set built once per bean.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class SmallRyeContextPropagationProvider_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(SmallRyeContextPropagationProvider.class, Object.class);

    public String getIdentifier() {
        return "ebd8d2e234fe30ef91ad56fbe22532708a21ec71";
    }

    public Object get() {
        return this;
    }

    public SmallRyeContextPropagationProvider create(CreationalContext context) {
        return new SmallRyeContextPropagationProvider();
    }

    public SmallRyeContextPropagationProvider get(CreationalContext context) {
        SmallRyeContextPropagationProvider provider = create(context);
        CreationalContextImpl.addDependencyToParent(this, provider, context);
        return provider;
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return SmallRyeContextPropagationProvider.class;
    }
}
