/*
 * Registers PravegaChangeConsumer as an injectable bean named "pravega" and builds its instances.
 * The constructor runs once and prepares one provider per injected field: three configuration
 * values (controller URI, scope, transaction flag), each wrapping a supplier passed in by the
 * caller, and a lookup handle for StreamNameMapper beans. Each create call makes a new consumer
 * and fills those fields in a fixed order. It then runs BaseChangeConsumer.init and the consumer's
 * constructor method. destroy runs the consumer's destructor and then releases its creational
 * context.
 */
package io.debezium.server.pravega;

import io.debezium.server.BaseChangeConsumer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Named_Shared_AnnotationLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class PravegaChangeConsumer_Bean implements InjectableBean, Supplier {

    /**
     * Bean types advertised for resolution; filled once in the constructor and unmodifiable
     * afterwards.
     */
    private final Set types;

    private final Set qualifiers;

    /**
     * Provider for the inherited customStreamNameMapper field; the FixedValueSupplier hands back
     * the same provider on every create call.
     */
    private final Supplier mapperSupplier;

    /**
     * This field and the next two each hold a CurrentInjectionPointProvider that carries the
     * matching constructor argument together with the target field, its type and its annotations.
     */
    private final Supplier txnSupplier;

    private final Supplier scopeSupplier;

    private final Supplier controllerUriSupplier;

    /**
     * Class.forName throws the checked ClassNotFoundException, so the final catch passes any
     * throwable out unchanged through rethrow and the constructor needs no throws clause. Classes
     * are loaded through the current thread's context class loader.
     */
    public PravegaChangeConsumer_Bean(Supplier controllerUriSupplier,
            Supplier scopeSupplier, Supplier txnSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            HashSet uriQualifiers = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral uriQualifier = new ConfigProperty_Shared_AnnotationLiteral("tcp://localhost:9090",
                    "debezium.sink.pravega.controller.uri");
            uriQualifiers.add(uriQualifier);
            HashSet uriAnnotations = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral uriAnnotation = new ConfigProperty_Shared_AnnotationLiteral("tcp://localhost:9090",
                    "debezium.sink.pravega.controller.uri");
            uriAnnotations.add(uriAnnotation);
            InjectLiteral uriInject = InjectLiteral.INSTANCE;
            uriAnnotations.add(uriInject);
            // The field is found by name, so renaming controllerUri in PravegaChangeConsumer must
            // also be done here and in the error text in create.
            Field uriField = Reflections.findField(PravegaChangeConsumer.class, "controllerUri");
            Class uriType = Class.forName("java.net.URI", true, classLoader);
            // The provider receives this bean and the raw controllerUriSupplier; the field stores
            // only the wrapped provider.
            CurrentInjectionPointProvider uriProvider = new CurrentInjectionPointProvider((InjectableBean) this,
                    controllerUriSupplier, (Type) uriType, uriQualifiers, uriAnnotations, uriField, -1);
            this.controllerUriSupplier = new FixedValueSupplier(uriProvider);
            HashSet scopeQualifiers = new HashSet();
            // Scope follows the same pattern for debezium.sink.pravega.scope, with the literal
            // string shown passed through as its default argument.
            ConfigProperty_Shared_AnnotationLiteral scopeQualifier = new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "debezium.sink.pravega.scope");
            scopeQualifiers.add(scopeQualifier);
            HashSet scopeAnnotations = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral scopeAnnotation = new ConfigProperty_Shared_AnnotationLiteral(
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "debezium.sink.pravega.scope");
            scopeAnnotations.add(scopeAnnotation);
            InjectLiteral scopeInject = InjectLiteral.INSTANCE;
            scopeAnnotations.add(scopeInject);
            Field scopeField = Reflections.findField(PravegaChangeConsumer.class, "scope");
            Class scopeType = Class.forName("java.lang.String", true, classLoader);
            CurrentInjectionPointProvider scopeProvider = new CurrentInjectionPointProvider((InjectableBean) this, scopeSupplier,
                    (Type) scopeType, scopeQualifiers, scopeAnnotations, scopeField, -1);
            this.scopeSupplier = new FixedValueSupplier(scopeProvider);
            HashSet txnQualifiers = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral txnQualifier = new ConfigProperty_Shared_AnnotationLiteral("false",
                    "debezium.sink.pravega.transaction");
            txnQualifiers.add(txnQualifier);
            HashSet txnAnnotations = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral txnAnnotation = new ConfigProperty_Shared_AnnotationLiteral("false",
                    "debezium.sink.pravega.transaction");
            txnAnnotations.add(txnAnnotation);
            InjectLiteral txnInject = InjectLiteral.INSTANCE;
            txnAnnotations.add(txnInject);
            Field txnField = Reflections.findField(PravegaChangeConsumer.class, "txn");
            // The injection type is the primitive boolean.class, matching the boolean field;
            // create reads the value as a Boolean and unboxes it.
            Class txnType = boolean.class;
            CurrentInjectionPointProvider txnProvider = new CurrentInjectionPointProvider((InjectableBean) this, txnSupplier,
                    (Type) txnType, txnQualifiers, txnAnnotations, txnField, -1);
            this.txnSupplier = new FixedValueSupplier(txnProvider);
            // The mapper lookup uses the default injection-point qualifiers and the type
            // Instance<StreamNameMapper>, so the field receives a lookup handle and not a resolved
            // mapper.
            Set mapperQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] mapperTypeArguments = new Type[]{Class.forName("io.debezium.server.StreamNameMapper", true,
                    Thread.currentThread().getContextClassLoader())};
            Class instanceClass = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl mapperType = new ParameterizedTypeImpl((Type) instanceClass, mapperTypeArguments);
            HashSet mapperAnnotations = new HashSet();
            InjectLiteral mapperInject = InjectLiteral.INSTANCE;
            mapperAnnotations.add(mapperInject);
            // The lookup is on BaseChangeConsumer, where customStreamNameMapper is declared, and
            // not on the subclass.
            Field mapperField = Reflections.findField(BaseChangeConsumer.class, "customStreamNameMapper");
            InstanceProvider mapperProvider = new InstanceProvider((Type) mapperType, mapperQualifiers, (InjectableBean) this, mapperAnnotations, mapperField,
                    -1);
            this.mapperSupplier = new FixedValueSupplier(mapperProvider);
            // Bean types are ChangeConsumer<ChangeEvent<Object,Object>>, PravegaChangeConsumer,
            // Object and BaseChangeConsumer. An injection point of any of these types may resolve
            // to this bean.
            HashSet beanTypes = new HashSet();
            Type[] consumerTypeArguments = new Type[]{new ParameterizedTypeImpl(
                    Class.forName("io.debezium.engine.ChangeEvent", true, classLoader), new Type[]{
                            Class.forName("java.lang.Object", true, classLoader), Class.forName("java.lang.Object", true, classLoader)})};
            ParameterizedTypeImpl consumerType = new ParameterizedTypeImpl(
                    Class.forName("io.debezium.engine.DebeziumEngine$ChangeConsumer", true, classLoader), consumerTypeArguments);
            beanTypes.add(consumerType);
            Class pravegaType = Class.forName("io.debezium.server.pravega.PravegaChangeConsumer", true, classLoader);
            beanTypes.add(pravegaType);
            Class objectType = Class.forName("java.lang.Object", true, classLoader);
            beanTypes.add(objectType);
            Class baseType = Class.forName("io.debezium.server.BaseChangeConsumer", true, classLoader);
            beanTypes.add(baseType);
            this.types = Collections.unmodifiableSet(beanTypes);
            // The @Named literal uses the same "pravega" that getName returns.
            HashSet beanQualifiers = new HashSet();
            Default.Literal defaultLiteral = Default.Literal.INSTANCE;
            beanQualifiers.add(defaultLiteral);
            Named_Shared_AnnotationLiteral namedLiteral = new Named_Shared_AnnotationLiteral("pravega");
            beanQualifiers.add(namedLiteral);
            Any.Literal anyLiteral = Any.Literal.INSTANCE;
            beanQualifiers.add(anyLiteral);
            this.qualifiers = Collections.unmodifiableSet(beanQualifiers);
        } catch (Throwable caught) {
            throw PravegaChangeConsumer_Bean.rethrow(caught);
        }
    }

    /**
     * A fixed identifier; equals compares beans by this string alone.
     */
    public String getIdentifier() {
        return "688038938d3c170616e204d0e58484f7b8106ca7";
    }

    /**
     * Supplier contract: returns the bean itself, so the bean can be handed out as a supplier of
     * itself.
     */
    public Object get() {
        return this;
    }

    /**
     * The destructor runs first, and context.release() then releases the dependents recorded in
     * this context.
     */
    public void destroy(PravegaChangeConsumer consumer, CreationalContext context) {
        consumer.destructor();
        context.release();
    }

    /**
     * The untyped entry point; an instance of any other class fails the cast with a
     * ClassCastException.
     */
    public void destroy(Object instance, CreationalContext context) {
        this.destroy((PravegaChangeConsumer) instance, context);
    }

    /**
     * All four fields are set before init and constructor run, so both see the injected values.
     * Each lookup gets a child of the caller's context.
     */
    public PravegaChangeConsumer create(CreationalContext context) {
        try {
            PravegaChangeConsumer consumer = new PravegaChangeConsumer();
            try {
                Object provider = this.controllerUriSupplier.get();
                // A failed lookup is rewrapped with a message that names the field, so the cause
                // shows which injection failed.
                consumer.controllerUri = (URI) ((InjectableReferenceProvider) provider)
                        .get(CreationalContextImpl.child((InjectableReferenceProvider) provider, context));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting java.net.URI io.debezium.server.pravega.PravegaChangeConsumer.controllerUri",
                        (Throwable) e);
            }
            try {
                Object provider = this.scopeSupplier.get();
                consumer.scope = (String) ((InjectableReferenceProvider) provider)
                        .get(CreationalContextImpl.child((InjectableReferenceProvider) provider, context));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting java.lang.String io.debezium.server.pravega.PravegaChangeConsumer.scope",
                        (Throwable) e);
            }
            try {
                Object provider = this.txnSupplier.get();
                // The provider's result is cast to Boolean and then unboxed into the boolean
                // field.
                consumer.txn = (Boolean) ((InjectableReferenceProvider) provider)
                        .get(CreationalContextImpl.child((InjectableReferenceProvider) provider, context));
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting boolean io.debezium.server.pravega.PravegaChangeConsumer.txn",
                        (Throwable) e);
            }
            try {
                Object value = this.mapperSupplier.get();
                value = ((InjectableReferenceProvider) value).get(CreationalContextImpl.child((InjectableReferenceProvider) value, context));
                // Unlike the configuration fields, this inherited field is written through
                // reflection, by declaring class and field name.
                Reflections.writeField(BaseChangeConsumer.class, "customStreamNameMapper", (Object) consumer, value);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.debezium.server.StreamNameMapper> io.debezium.server.BaseChangeConsumer.customStreamNameMapper",
                        (Throwable) e);
            }
            // BaseChangeConsumer.init takes no arguments and is invoked reflectively after every
            // field is set and before the subclass's constructor method.
            Reflections.invokeMethod(BaseChangeConsumer.class, "init",
                    new Class[0], (Object) consumer, new Object[0]);
            consumer.constructor();
            return consumer;
        } catch (Throwable caught) {
            // Wrapped RuntimeExceptions and any checked exception from the reflective calls leave
            // unchanged through rethrow.
            throw PravegaChangeConsumer_Bean.rethrow(caught);
        }
    }

    /**
     * Builds the instance and then registers it as a dependent of the caller's context, so it is
     * tied to that context's release.
     */
    public PravegaChangeConsumer get(CreationalContext context) {
        PravegaChangeConsumer consumer = this.create(context);
        CreationalContextImpl.addDependencyToParent((InjectableBean) this, (Object) consumer, context);
        return consumer;
    }

    public Set getTypes() {
        return this.types;
    }

    public Set getQualifiers() {
        return this.qualifiers;
    }

    public Class getBeanClass() {
        return PravegaChangeConsumer.class;
    }

    public String getName() {
        return "pravega";
    }

    /**
     * The other bean counts as equal when it is any InjectableBean with the same identifier; its
     * class is not checked.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            return "688038938d3c170616e204d0e58484f7b8106ca7".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        // A constant hash keeps every instance of this class consistent with equals, which
        // compares only the fixed identifier.
        return 616718420;
    }

    // Rethrows any throwable without declaring it as checked
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
