/*
 * Makes the getAllThreadContext method of SmallRyeContextPropagationProvider into a default
 * singleton bean of types SmallRyeThreadContext and ThreadContext. create obtains a provider
 * through the declaring supplier, calls the method and releases the child context, so the provider
 * exists only for that call while the thread context is kept. As a default bean, it is used only
 * when no other bean of these types is present. get goes through the singleton context, so
 * production happens once.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.context.SmallRyeThreadContext;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.eclipse.microprofile.context.ThreadContext;

public class SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(SmallRyeThreadContext.class, ThreadContext.class, Object.class);

    private final Supplier declaringSupplier;

    public SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean(
            Supplier declaringSupplier) {
        // The supplier's get must return an InjectableReferenceProvider whose references are
        // SmallRyeContextPropagationProvider, or the casts in create fail.
        this.declaringSupplier = declaringSupplier;
    }

    public String getIdentifier() {
        return "aae49735de9751589ef161fe3527821f203be213";
    }

    public Object get() {
        return this;
    }

    public SmallRyeThreadContext create(CreationalContext context) {
        // The declaring bean is @Dependent: destroy it once the method has produced
        CreationalContextImpl child = CreationalContextImpl.child(context);
        SmallRyeThreadContext threadContext = ((SmallRyeContextPropagationProvider) ((InjectableReferenceProvider) declaringSupplier.get())
                .get(child)).getAllThreadContext();
        child.release();
        return threadContext;
    }

    public SmallRyeThreadContext get(CreationalContext context) {
        return (SmallRyeThreadContext) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public boolean isDefaultBean() {
        return true;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    /**
     * Resolved through the same supplier each time, giving the container the bean that declares
     * the producer method.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringSupplier.get();
    }

    public Class getBeanClass() {
        return SmallRyeContextPropagationProvider.class;
    }
}
