/*
 * Describes a singleton bean of RegisterSerializersAndDeserializersCustomizer to the Arc
 * container. The constructor resolves the bean's types once through the thread's context class
 * loader. get(CreationalContext) asks the container's active Singleton context for the instance,
 * while create builds a plain new one. Equality rests only on the identifier string, so any
 * InjectableBean that reports the same identifier counts as equal.
 */
package io.quarkus.jackson.customizer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class RegisterSerializersAndDeserializersCustomizer_Bean implements InjectableBean, Supplier {
    /**
     * Unmodifiable set of Comparable<ObjectMapperCustomizer>, the customizer class, Object and
     * ObjectMapperCustomizer, filled once in the constructor.
     */
    private final Set types;

    public String getIdentifier() {
        return "fa01c1511a5093e7091f7f1aaf486740f49a1ec2";
    }

    public Object get() {
        // As a Supplier, the bean yields itself rather than the instance it manages.
        return this;
    }

    public RegisterSerializersAndDeserializersCustomizer create(CreationalContext context) {
        return new RegisterSerializersAndDeserializersCustomizer();
    }

    public RegisterSerializersAndDeserializersCustomizer get(CreationalContext context) {
        ArcContainer container = Arc.container();
        // A new CreationalContextImpl is built on each call, and the context passed in is not
        // used.
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        return (RegisterSerializersAndDeserializersCustomizer) container.getActiveContext(Singleton.class)
                .get(this, creationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return RegisterSerializersAndDeserializersCustomizer.class;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            return other instanceof InjectableBean ? "fa01c1511a5093e7091f7f1aaf486740f49a1ec2".equals(((InjectableBean)other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        // The value is constant, so every instance of this class hashes the same, which fits
        // equals matching on the fixed identifier.
        return -1552681415;
    }

    public RegisterSerializersAndDeserializersCustomizer_Bean() {
        try {
            // Each Class.forName call uses the context class loader with initialization on. A
            // class that cannot be found ends construction through the catch below.
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            HashSet typeSet = new HashSet();
            Type[] typeArguments = new Type[]{Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, contextClassLoader)};
            ParameterizedTypeImpl comparableType = new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, contextClassLoader), typeArguments);
            typeSet.add(comparableType);
            Class customizerClass = Class.forName("io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer", true, contextClassLoader);
            typeSet.add(customizerClass);
            Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
            typeSet.add(objectClass);
            Class mapperCustomizerClass = Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, contextClassLoader);
            typeSet.add(mapperCustomizerClass);
            this.types = Collections.unmodifiableSet(typeSet);
        } catch (Throwable thrown) {
            // rethrow never returns. The throw in front lets this path end without assigning the
            // final field.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables such as
        // ClassNotFoundException leave unwrapped even though no throws clause names them.
        throw (T) thrown;
    }
}
