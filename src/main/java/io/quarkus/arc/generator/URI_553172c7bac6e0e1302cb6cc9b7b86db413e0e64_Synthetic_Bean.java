/*
 * Synthetic bean that produces a java.net.URI for config-property injection points. create asks
 * ConfigBeanCreator for a value of the required type URI. get makes a fresh value per injection
 * and ties it to the caller's context.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ConfigBeanCreator;

import java.net.URI;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class URI_553172c7bac6e0e1302cb6cc9b7b86db413e0e64_Synthetic_Bean implements InjectableBean, Supplier {

    public String getIdentifier() {
        return "553172c7bac6e0e1302cb6cc9b7b86db413e0e64";
    }

    public Object get() {
        return this;
    }

    public URI create(CreationalContext context) {
        // The requiredType entry tells ConfigBeanCreator which type to convert the configured
        // value to.
        return (URI) new ConfigBeanCreator().create(context, Map.of("requiredType", "java.net.URI"));
    }

    public URI get(CreationalContext context) {
        URI uri = create(context);
        CreationalContextImpl.addDependencyToParent(this, uri, context);
        return uri;
    }

    public Set getTypes() {
        return Set.of(URI.class);
    }

    public Set getQualifiers() {
        // ConfigProperty's members are nonbinding, so this one literal, together with Any, matches
        // every ConfigProperty-qualified URI injection point, whatever its name or default.
        return Set.of(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""),
                Any.Literal.INSTANCE);
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public Class getBeanClass() {
        return URI.class;
    }
}
