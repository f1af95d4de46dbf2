/*
 * Exposes the boss Netty event loop group as a singleton bean qualified with BossEventLoopGroup,
 * kept apart from the main group by that qualifier. The instance is obtained from a supplier
 * registered in ArcRecorder.supplierMap under its own key, so it must be present before the first
 * request. Lookups go through the singleton context, which calls create once and afterwards
 * returns the cached group.
 */
package io.netty.channel;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.BossEventLoopGroup;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.inject.Singleton;

public class EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types = Set.of(EventLoopGroup.class);

    private final Set qualifiers = Set.of(BossEventLoopGroup.Literal.INSTANCE, Any.Literal.INSTANCE);

    public String getIdentifier() {
        return "e0d9529bd8e82f33c3bbdde0861773027f3f2e0a";
    }

    public Object get() {
        return this;
    }

    public EventLoopGroup create(CreationalContext context) {
        // The key differs from the main group's key, so each qualifier resolves to the group
        // stored under its own entry.
        return (EventLoopGroup) ArcRecorder.supplierMap.get("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d").get();
    }

    public EventLoopGroup get(CreationalContext context) {
        return (EventLoopGroup) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public Class getBeanClass() {
        return EventLoopGroup.class;
    }
}
