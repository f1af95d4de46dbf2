/*
 * Synthetic bean that exposes the application's command-line arguments, qualified with
 * CommandLineArguments, as an Object or a String[]. Each get obtains the value from a supplier
 * registered in ArcRecorder.supplierMap and records it as a dependent of the requesting context.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.annotations.CommandLineArguments;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;

public class Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set qualifiers = Set.of(new AnnotationLiteral<CommandLineArguments>() { }, Any.Literal.INSTANCE);

    public String getIdentifier() {
        return "1db071b8dcb8b723de56cb86df6920a2d21e0e9c";
    }

    public Object get() {
        return this;
    }

    public Object create(CreationalContext context) {
        // The supplier must be in the map under this key before the first injection. Otherwise
        // Map.get gives null and the call throws a NullPointerException.
        return ArcRecorder.supplierMap.get("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707").get();
    }

    public Object get(CreationalContext context) {
        Object args = create(context);
        CreationalContextImpl.addDependencyToParent(this, args, context);
        return args;
    }

    public Set getTypes() {
        return Set.of(Object.class, String[].class);
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public Class getBeanClass() {
        return Object.class;
    }
}
