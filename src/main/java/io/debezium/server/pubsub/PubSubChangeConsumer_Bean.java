/*
 * Registers PubSubChangeConsumer as an injectable bean named "pubsub" and constructs its
 * instances. The constructor builds four providers once. Two are lookup handles: one for
 * PublisherBuilder beans carrying the CustomConsumerBuilder qualifier, and one for
 * StreamNameMapper beans. The other two are config-backed providers for the null-key string and
 * the ordering flag, each wrapping a supplier passed in by the caller. create fills the fields in
 * the order builder, null key, ordering, mapper, then runs BaseChangeConsumer.init and finally
 * connect. destroy closes the consumer before releasing its context.
 */
package io.debezium.server.pubsub;

import io.debezium.server.BaseChangeConsumer;
import io.debezium.server.CustomConsumerBuilder_Shared_AnnotationLiteral;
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
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Named_Shared_AnnotationLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class PubSubChangeConsumer_Bean implements InjectableBean, Supplier {

    /**
     * Bean types are set once in the constructor and are unmodifiable afterwards.
     */
    private final Set types;

    private final Set qualifiers;

    /**
     * Provider for the customPublisherBuilder field: an Instance<PublisherBuilder> restricted to
     * the CustomConsumerBuilder qualifier.
     */
    private final Supplier customPublisherBuilderSupplier;

    private final Supplier mapperSupplier;

    /**
     * This field and the next wrap the two constructor arguments together with their target
     * fields, types and config annotations.
     */
    private final Supplier orderingSupplier;

    private final Supplier nullKeySupplier;

    /**
     * The arguments arrive as null key first, then ordering. Checked exceptions from Class.forName
     * leave unchanged through rethrow, so no throws clause is needed.
     */
    public PubSubChangeConsumer_Bean(Supplier nullKeySupplier,
            Supplier orderingSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The qualifier set holds only CustomConsumerBuilder, and the annotation set adds
            // @Inject. Because the injected type is Instance<PublisherBuilder>, the field receives
            // a lookup handle, not a builder.
            HashSet builderQualifiers = new HashSet();
            CustomConsumerBuilder_Shared_AnnotationLiteral builderQualifier = new CustomConsumerBuilder_Shared_AnnotationLiteral();
            builderQualifiers.add(builderQualifier);
            Type[] builderTypeArguments = new Type[]{Class.forName("io.debezium.server.pubsub.PubSubChangeConsumer$PublisherBuilder",
                    true, Thread.currentThread().getContextClassLoader())};
            Class builderInstanceClass = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl builderType = new ParameterizedTypeImpl((Type) builderInstanceClass, builderTypeArguments);
            HashSet builderAnnotations = new HashSet();
            CustomConsumerBuilder_Shared_AnnotationLiteral builderAnnotation = new CustomConsumerBuilder_Shared_AnnotationLiteral();
            builderAnnotations.add(builderAnnotation);
            InjectLiteral builderInject = InjectLiteral.INSTANCE;
            builderAnnotations.add(builderInject);
            // The field is found by name, so renaming customPublisherBuilder must also be done
            // here and in the error text in create.
            Field builderField = Reflections.findField(PubSubChangeConsumer.class, "customPublisherBuilder");
            InstanceProvider builderProvider = new InstanceProvider((Type) builderType, builderQualifiers, (InjectableBean) this, builderAnnotations, builderField, -1);
            this.customPublisherBuilderSupplier = new FixedValueSupplier(builderProvider);
            HashSet nullKeyQualifiers = new HashSet();
            // Config literal for debezium.sink.pubsub.null.key with the default "default"; the
            // annotation set gets a second copy plus @Inject.
            ConfigProperty_Shared_AnnotationLiteral nullKeyQualifier = new ConfigProperty_Shared_AnnotationLiteral("default",
                    "debezium.sink.pubsub.null.key");
            nullKeyQualifiers.add(nullKeyQualifier);
            HashSet nullKeyAnnotations = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral nullKeyAnnotation = new ConfigProperty_Shared_AnnotationLiteral("default",
                    "debezium.sink.pubsub.null.key");
            nullKeyAnnotations.add(nullKeyAnnotation);
            InjectLiteral nullKeyInject = InjectLiteral.INSTANCE;
            nullKeyAnnotations.add(nullKeyInject);
            Field nullKeyField = Reflections.findField(PubSubChangeConsumer.class, "nullKey");
            Class nullKeyType = Class.forName("java.lang.String", true, classLoader);
            CurrentInjectionPointProvider nullKeyProvider = new CurrentInjectionPointProvider((InjectableBean) this, nullKeySupplier,
                    (Type) nullKeyType, nullKeyQualifiers, nullKeyAnnotations, nullKeyField, -1);
            this.nullKeySupplier = new FixedValueSupplier(nullKeyProvider);
            HashSet orderingQualifiers = new HashSet();
            // Config literal for debezium.sink.pubsub.ordering.enabled with the default "true".
            ConfigProperty_Shared_AnnotationLiteral orderingQualifier = new ConfigProperty_Shared_AnnotationLiteral("true",
                    "debezium.sink.pubsub.ordering.enabled");
            orderingQualifiers.add(orderingQualifier);
            HashSet orderingAnnotations = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral orderingAnnotation = new ConfigProperty_Shared_AnnotationLiteral("true",
                    "debezium.sink.pubsub.ordering.enabled");
            orderingAnnotations.add(orderingAnnotation);
            InjectLiteral orderingInject = InjectLiteral.INSTANCE;
            orderingAnnotations.add(orderingInject);
            Field orderingField = Reflections.findField(PubSubChangeConsumer.class, "orderingEnabled");
            // The primitive boolean.class matches the boolean field; create receives a Boolean and
            // unboxes it on assignment.
            Class orderingType = boolean.class;
            CurrentInjectionPointProvider orderingProvider = new CurrentInjectionPointProvider((InjectableBean) this, orderingSupplier,
                    (Type) orderingType, orderingQualifiers, orderingAnnotations, orderingField, -1);
            this.orderingSupplier = new FixedValueSupplier(orderingProvider);
            // This is the same mapper setup as the other consumer beans: default qualifiers and
            // type Instance<StreamNameMapper>.
            Set mapperQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Type[] mapperTypeArguments = new Type[]{Class.forName("io.debezium.server.StreamNameMapper", true,
                    Thread.currentThread().getContextClassLoader())};
            Class mapperInstanceClass = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl mapperType = new ParameterizedTypeImpl((Type) mapperInstanceClass, mapperTypeArguments);
            HashSet mapperAnnotations = new HashSet();
            InjectLiteral mapperInject = InjectLiteral.INSTANCE;
            mapperAnnotations.add(mapperInject);
            // The field is looked up on BaseChangeConsumer, where it is declared.
            Field mapperField = Reflections.findField(BaseChangeConsumer.class, "customStreamNameMapper");
            InstanceProvider mapperProvider = new InstanceProvider((Type) mapperType, mapperQualifiers, (InjectableBean) this, mapperAnnotations, mapperField,
                    -1);
            this.mapperSupplier = new FixedValueSupplier(mapperProvider);
            // Types are PubSubChangeConsumer, ChangeConsumer<ChangeEvent<Object,Object>>, Object
            // and BaseChangeConsumer; an injection point asking for any of them may match this
            // bean.
            HashSet beanTypes = new HashSet();
            Class pubSubType = Class.forName("io.debezium.server.pubsub.PubSubChangeConsumer", true, classLoader);
            beanTypes.add(pubSubType);
            Type[] consumerTypeArguments = new Type[]{new ParameterizedTypeImpl(
                    Class.forName("io.debezium.engine.ChangeEvent", true, classLoader), new Type[]{
                            Class.forName("java.lang.Object", true, classLoader), Class.forName("java.lang.Object", true, classLoader)})};
            ParameterizedTypeImpl consumerType = new ParameterizedTypeImpl(
                    Class.forName("io.debezium.engine.DebeziumEngine$ChangeConsumer", true, classLoader), consumerTypeArguments);
            beanTypes.add(consumerType);
            Class objectType = Class.forName("java.lang.Object", true, classLoader);
            beanTypes.add(objectType);
            Class baseType = Class.forName("io.debezium.server.BaseChangeConsumer", true, classLoader);
            beanTypes.add(baseType);
            this.types = Collections.unmodifiableSet(beanTypes);
            // The @Named("pubsub") literal matches getName; @Default and @Any are also added.
            HashSet beanQualifiers = new HashSet();
            Named_Shared_AnnotationLiteral namedLiteral = new Named_Shared_AnnotationLiteral("pubsub");
            beanQualifiers.add(namedLiteral);
            Default.Literal defaultLiteral = Default.Literal.INSTANCE;
            beanQualifiers.add(defaultLiteral);
            Any.Literal anyLiteral = Any.Literal.INSTANCE;
            beanQualifiers.add(anyLiteral);
            this.qualifiers = Collections.unmodifiableSet(beanQualifiers);
        } catch (Throwable caught) {
            throw PubSubChangeConsumer_Bean.rethrow(caught);
        }
    }

    /**
     * A fixed identifier; equals compares beans by this string alone.
     */
    public String getIdentifier() {
        return "ca3cfaf71540544984719b4ee0ad4a9c32304436";
    }

    /**
     * Supplier contract: returns the bean itself.
     */
    public Object get() {
        return this;
    }

    /**
     * close runs before context.release(), so the consumer shuts down before the dependents
     * recorded in its context are released.
     */
    public void destroy(PubSubChangeConsumer consumer, CreationalContext context) {
        consumer.close();
        context.release();
    }

    /**
     * The untyped overload; any other instance type fails the cast with a ClassCastException.
     */
    public void destroy(Object instance, CreationalContext context) {
        this.destroy((PubSubChangeConsumer) instance, context);
    }

    /**
     * The order is fixed: every field is injected, init runs, and only then is connect called, so
     * connect sees the configured null key, ordering flag and builder handle.
     */
    public PubSubChangeConsumer create(CreationalContext context) {
        try {
            PubSubChangeConsumer consumer = new PubSubChangeConsumer();
            try {
                Object provider = this.customPublisherBuilderSupplier.get();
                // Each injection uses its own child of the caller's context.
                CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
                InjectableReferenceProvider referenceProvider = (InjectableReferenceProvider) provider;
                Instance builder = (Instance) referenceProvider.get((CreationalContext) childContext);
                consumer.customPublisherBuilder = builder;
            } catch (RuntimeException e) {
                // A lookup failure is rewrapped with a message that names the field, so a stack
                // trace shows which injection broke.
                throw new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.debezium.server.pubsub.PubSubChangeConsumer$PublisherBuilder> io.debezium.server.pubsub.PubSubChangeConsumer.customPublisherBuilder",
                        (Throwable) e);
            }
            try {
                Object provider = this.nullKeySupplier.get();
                CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
                InjectableReferenceProvider referenceProvider = (InjectableReferenceProvider) provider;
                String nullKey = (String) referenceProvider.get((CreationalContext) childContext);
                consumer.nullKey = nullKey;
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting java.lang.String io.debezium.server.pubsub.PubSubChangeConsumer.nullKey",
                        (Throwable) e);
            }
            try {
                Object provider = this.orderingSupplier.get();
                CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
                InjectableReferenceProvider referenceProvider = (InjectableReferenceProvider) provider;
                // The Boolean is unboxed into the primitive orderingEnabled field.
                Boolean orderingEnabled = (Boolean) referenceProvider.get((CreationalContext) childContext);
                consumer.orderingEnabled = orderingEnabled;
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting boolean io.debezium.server.pubsub.PubSubChangeConsumer.orderingEnabled",
                        (Throwable) e);
            }
            try {
                Object value = this.mapperSupplier.get();
                CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) value, context);
                InjectableReferenceProvider referenceProvider = (InjectableReferenceProvider) value;
                value = referenceProvider.get((CreationalContext) childContext);
                // This inherited field is written reflectively by class and name, unlike the three
                // fields set directly above.
                Reflections.writeField(BaseChangeConsumer.class, "customStreamNameMapper", (Object) consumer, value);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.debezium.server.StreamNameMapper> io.debezium.server.BaseChangeConsumer.customStreamNameMapper",
                        (Throwable) e);
            }
            // The base-class init runs reflectively with no arguments after all injection is done.
            Reflections.invokeMethod(BaseChangeConsumer.class, "init", new Class[0],
                    (Object) consumer, new Object[0]);
            // connect runs last; if it throws, the exception leaves create and no instance is
            // returned.
            consumer.connect();
            return consumer;
        } catch (Throwable caught) {
            // Wrapped RuntimeExceptions and checked exceptions from the reflective calls are
            // rethrown unchanged.
            throw PubSubChangeConsumer_Bean.rethrow(caught);
        }
    }

    /**
     * Creates the instance and records it as a dependent of the caller's context.
     */
    public PubSubChangeConsumer get(CreationalContext context) {
        PubSubChangeConsumer consumer = this.create(context);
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
        return PubSubChangeConsumer.class;
    }

    public String getName() {
        return "pubsub";
    }

    /**
     * The other bean counts as equal when it is any InjectableBean with the same identifier,
     * whatever its class.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            return "ca3cfaf71540544984719b4ee0ad4a9c32304436".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        // A constant hash stays consistent with equals, which depends only on the fixed
        // identifier.
        return 1512262642;
    }

    // Rethrows any throwable without declaring it as checked
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
