/*
 * Registers a request-scoped producer, named vertxRequest, that yields the current
 * HttpServerRequest. The value comes from calling getCurrentRequest on the CurrentRequestProducer
 * instance, with the current RoutingContext as the argument. The declaring bean and the
 * RoutingContext bean are both reached through suppliers, so they are resolved only when create
 * runs. Injection points receive one dynamic proxy instead of the instance. Each call on that
 * proxy looks up this bean's instance in the active request context, which runs create at most
 * once per request.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.streams.ReadStream;
import io.vertx.core.streams.StreamBase;
import io.vertx.ext.web.RoutingContext;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.inject.Named_Shared_AnnotationLiteral;

public class CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean implements InjectableBean, Supplier {

    /**
     * ReadStream<Buffer> is listed as a parameterized type next to HttpServerRequest, StreamBase
     * and Object. Injection points declared with any of these types can therefore resolve to this
     * bean.
     */
    private final Set types = Set.of(HttpServerRequest.class, new ParameterizedTypeImpl(ReadStream.class, Buffer.class),
            StreamBase.class, Object.class);

    /**
     * The Named literal carries the same name that getName returns. Default and Any let
     * unqualified injection points match as well.
     */
    private final Set qualifiers = Set.of(new Named_Shared_AnnotationLiteral("vertxRequest"), Default.Literal.INSTANCE,
            Any.Literal.INSTANCE);

    private final Supplier declaringSupplier;

    private final Supplier rcSupplier;

    /**
     * The proxy is built once per bean, not once per request. Its handler resolves against
     * whichever request context is active when a method is called.
     */
    private final HttpServerRequest proxy = (HttpServerRequest) RequestScopedClientProxy.of(HttpServerRequest.class, this);

    public CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean(
            Supplier declaringSupplier, Supplier rcSupplier) {
        this.declaringSupplier = declaringSupplier;
        this.rcSupplier = rcSupplier;
    }

    public String getIdentifier() {
        return "c786212c50efeac37ecc96f8570579f64be3bb5b";
    }

    public Object get() {
        return this;
    }

    public HttpServerRequest create(CreationalContext context) {
        // The suppliers are dereferenced here and not in the constructor, so the referenced beans
        // need not exist when this bean is constructed.
        InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringSupplier.get();
        InjectableReferenceProvider rc = (InjectableReferenceProvider) rcSupplier.get();
        // Each dependency is obtained with a child of the caller's creational context, which ties
        // the objects created for it to this request-scoped instance.
        return ((CurrentRequestProducer) declaring.get(CreationalContextImpl.child(declaring, context)))
                .getCurrentRequest((RoutingContext) rc.get(CreationalContextImpl.child(rc, context)));
    }

    // Callers keep the reference across requests, so they get the client proxy
    public HttpServerRequest get(CreationalContext context) {
        return proxy;
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public String getName() {
        return "vertxRequest";
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringSupplier.get();
    }

    public Class getBeanClass() {
        return CurrentRequestProducer.class;
    }
}
