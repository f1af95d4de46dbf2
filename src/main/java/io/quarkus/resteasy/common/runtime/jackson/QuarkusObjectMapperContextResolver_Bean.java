/*
 * Application-scoped bean for QuarkusObjectMapperContextResolver, also offered as
 * ContextResolver<ObjectMapper>. create makes a resolver and fills its objectMapper field from the
 * ObjectMapper bean reached through the constructor's supplier. get defers to the application
 * context, which keeps one resolver.
 */
package io.quarkus.resteasy.common.runtime.jackson;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.ws.rs.ext.ContextResolver;

import com.fasterxml.jackson.databind.ObjectMapper;

public class QuarkusObjectMapperContextResolver_Bean implements InjectableBean, Supplier {

    private final Supplier objectMapperSupplier;

    public QuarkusObjectMapperContextResolver_Bean(Supplier objectMapperSupplier) {
        this.objectMapperSupplier = objectMapperSupplier;
    }

    public String getIdentifier() {
        return "cbba353b3c7a0af2446e2b6ef595047923f869bd";
    }

    public Object get() {
        return this;
    }

    public QuarkusObjectMapperContextResolver create(CreationalContext context) {
        QuarkusObjectMapperContextResolver resolver = new QuarkusObjectMapperContextResolver();
        InjectableReferenceProvider provider = (InjectableReferenceProvider) objectMapperSupplier.get();
        // The field is assigned directly after construction, so the mapper is already set when the
        // resolver is handed back to the context.
        resolver.objectMapper = (ObjectMapper) provider.get(CreationalContextImpl.child(provider, context));
        return resolver;
    }

    public QuarkusObjectMapperContextResolver get(CreationalContext context) {
        // The caller's creational context is ignored; a new one tied to this bean is given to the
        // application context in case it must create the instance.
        return (QuarkusObjectMapperContextResolver) Arc.container().getActiveContext(ApplicationScoped.class)
                .get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        // The parameterized ContextResolver<ObjectMapper> type lets a lookup for a resolver of
        // ObjectMapper find this bean.
        return Set.of(QuarkusObjectMapperContextResolver.class, new ParameterizedTypeImpl(ContextResolver.class, ObjectMapper.class),
                Object.class);
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return QuarkusObjectMapperContextResolver.class;
    }
}
