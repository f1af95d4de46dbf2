/*
 * Builds the dependency-injection registry that `getComponents` hands to the container as one
 * `Components` object. It fills a map from id string to bean object, a list of observer objects
 * and a list of `RemovedBeanImpl` records, and passes empty collections for interceptors, bindings
 * and transitive bindings. Beans that need other beans receive them as a `Supplier` read back from
 * the same map, so entries must go in after the entries they read. For the same reason `addBeans1`
 * must run before `addBeans2`, and both before `addObservers1`. Removed-bean records load their
 * types by name through the thread context class loader, and any failure escapes unchanged through
 * `rethrow`.
 */
package io.quarkus.arc.setup;

import io.debezium.server.ConnectorLifecycle_Bean;
import io.debezium.server.DebeziumServer_Bean;
import io.debezium.server.DebeziumServer_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05;
import io.debezium.server.DebeziumServer_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6;
import io.debezium.server.Main_Bean;
import io.debezium.server.eventhubs.EventHubsChangeConsumer_Bean;
import io.debezium.server.kafka.KafkaChangeConsumer_Bean;
import io.debezium.server.kinesis.KinesisChangeConsumer_Bean;
import io.debezium.server.pravega.PravegaChangeConsumer_Bean;
import io.debezium.server.pubsub.PubSubChangeConsumer_Bean;
import io.debezium.server.pulsar.PulsarChangeConsumer_Bean;
import io.debezium.server.redis.RedisStreamChangeConsumer_Bean;
import io.netty.channel.EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.generator.Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean;
import io.quarkus.arc.generator.URI_553172c7bac6e0e1302cb6cc9b7b86db413e0e64_Synthetic_Bean;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.impl.LockInterceptor_Bean;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.RemovedBeanImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.log.LoggerName_Shared_AnnotationLiteral;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.jackson.runtime.JacksonConfigSupport_2f081b3bc62b448881ad566ec539714deb03ce0d_Synthetic_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_Bean;
import io.quarkus.jackson.runtime.ObjectMapperProducer_ProducerMethod_objectMapper_3c023e4005a59b460781d8420fdb85a0dcb5c42c_Bean;
import io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_Bean;
import io.quarkus.vertx.http.runtime.CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceBooleanConfigProperty_4052c0cbfaba0eb3bbfc4a1d91d5a3d235c1dbf5_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean;
import io.smallrye.context.SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean;
import io.smallrye.context.impl.cdi.SmallRyeCurrentThreadContextInterceptor_Bean;
import io.smallrye.health.AsyncHealthCheckFactory_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;
import io.smallrye.health.registry.LivenessHealthRegistry_Bean;
import io.smallrye.health.registry.ReadinessHealthRegistry_Bean;
import io.vertx.core.Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

/**
 * Provides the beans, observers and removed beans of the default deployment.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Assembles a new `Components` on every call and keeps nothing in fields. The bean map is
     * filled first, in two halves, and the observers are built after it because they read beans
     * out of it. The removed-bean list does not touch the map, so its two halves could run at any
     * point before the return. Any `Throwable` raised while loading a removed bean's types leaves
     * this method, and the partly built collections are dropped with it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Components getComponents() {
        // Raw map from id string to bean object, shared by `addBeans1`, `addBeans2` and
        // `addObservers1`. It is both the output and the lookup table for dependencies. A `put`
        // with an id already present would silently replace the earlier bean, and any `Supplier`
        // already handed out would still point at the old object.
        Map beans = new HashMap<>();
        // Filled only by `addObservers1`, in the order it adds them: the `stop` observer first,
        // then the synthetic one.
        List observers = new ArrayList<>();
        // Nothing is added to this list here, so `Components` receives it empty. The interceptor
        // bean objects (`LockInterceptor_Bean`, `ActivateRequestContextInterceptor_Bean`,
        // `SmallRyeCurrentThreadContextInterceptor_Bean`) are stored in the bean map by
        // `addBeans2` instead.
        Collection interceptors = new ArrayList<>();
        // Left empty here and passed to `Components` as it is.
        Map bindings = new HashMap<>();
        // Must run first. Entries 1 to 30 include every bean that `addBeans2` and `addObservers1`
        // look up by id. Running it later would make those lookups return null.
        addBeans1(beans);
        // Runs after `addBeans1` because entry 31 reads entry 6 from the map, and entry 32 reads
        // entries 10 and 7.
        addBeans2(beans);
        // Placed after both bean methods because the `stop` observer is built with the
        // `DebeziumServer_Bean` stored as entry 18 in `addBeans1`.
        addObservers1(beans, observers);
        // `values()` is a live view over the `HashMap`, not a copy, and its iteration order is not
        // the insertion order 1 to 40. Anything that takes this collection cannot rely on beans
        // arriving in the order they were registered here.
        Collection beanList = beans.values();
        // Holds only records of beans left out of the container; none of them is added to the bean
        // map.
        List removedBeans = new ArrayList<>();
        // Adds records 1 to 30 in order. If a class named inside fails to load, the exception
        // leaves this call and `addRemovedBeans2` never runs.
        addRemovedBeans1(removedBeans);
        // Adds records 31 to 40 after the first batch, so the list holds 40 records when both
        // calls complete.
        addRemovedBeans2(removedBeans);
        // Created empty and never filled in this class.
        Map transitiveInterceptorBindings = new HashMap<>();
        return new Components(beanList, observers, interceptors, bindings, removedBeans, transitiveInterceptorBindings);
    }


    /**
     * Registers bean entries 1 to 30 by putting each under its id string. Entries without
     * dependencies are constructed directly. Entries with dependencies first read their
     * dependencies back from `beans` and cast them to `Supplier`. Each dependency therefore has to
     * be stored earlier in this method, or earlier in the call sequence of `getComponents`.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addBeans1(Map beans) {
        // 1
        // id=caf3f172e85075fd3a1f1cb884d3dc311da0636f
        // class io.quarkus.jackson.runtime.ObjectMapperProducer
        beans.put("caf3f172e85075fd3a1f1cb884d3dc311da0636f", new ObjectMapperProducer_Bean());

        // 2
        // id=6e980d12296da10b0091be87bd6d39b111ac5923
        // class io.smallrye.config.inject.ConfigProducer
        beans.put("6e980d12296da10b0091be87bd6d39b111ac5923", new ConfigProducer_Bean());

        // 3
        // id=2f081b3bc62b448881ad566ec539714deb03ce0d
        // class io.quarkus.jackson.runtime.JacksonConfigSupport
        beans.put("2f081b3bc62b448881ad566ec539714deb03ce0d", new JacksonConfigSupport_2f081b3bc62b448881ad566ec539714deb03ce0d_Synthetic_Bean());

        // 4
        // id=c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89
        // class io.smallrye.config.inject.ConfigProducer#produceStringConfigProperty()
        Supplier m4param = (Supplier) beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
        // First dependent entry. It receives entry 2, the `ConfigProducer_Bean`, as its only
        // argument. If this block were moved above entry 2, `beans.get` would return null, and the
        // cast of null to `Supplier` still succeeds, so the constructor would get null rather than
        // this line failing.
        beans.put("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89", new ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(m4param));

        // 5
        // id=9260aa608251c44230eeb9b234f605844a7622bf
        // class io.quarkus.vertx.http.runtime.CurrentVertxRequest
        beans.put("9260aa608251c44230eeb9b234f605844a7622bf", new CurrentVertxRequest_Bean());

        // 6
        // id=ebd8d2e234fe30ef91ad56fbe22532708a21ec71
        // class io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider
        beans.put("ebd8d2e234fe30ef91ad56fbe22532708a21ec71", new SmallRyeContextPropagationProvider_Bean());

        // 7
        // id=829d4c411ba464dc4404d780931853771c3a2740
        // class io.quarkus.vertx.http.runtime.CurrentVertxRequest#getCurrent()
        Supplier m7param = (Supplier) beans.get("9260aa608251c44230eeb9b234f605844a7622bf");
        // Receives the `CurrentVertxRequest_Bean` stored as entry 5. Entry 5 precedes it for the
        // same reason entry 2 precedes entry 4.
        beans.put("829d4c411ba464dc4404d780931853771c3a2740", new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(m7param));

        // 8
        // id=fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2
        // class io.smallrye.config.inject.ConfigProducer#produceBooleanConfigProperty()
        Supplier m8param = (Supplier) beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
        // The lookup reads the same key as entry 4, so entries 4, 8 and 14 all hold the one
        // `ConfigProducer_Bean` object rather than separate copies.
        beans.put("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2", new ConfigProducer_ProducerMethod_produceBooleanConfigProperty_4052c0cbfaba0eb3bbfc4a1d91d5a3d235c1dbf5_Bean(m8param));

        // 9
        // id=553172c7bac6e0e1302cb6cc9b7b86db413e0e64
        // synthetic URI bean
        beans.put("553172c7bac6e0e1302cb6cc9b7b86db413e0e64", new URI_553172c7bac6e0e1302cb6cc9b7b86db413e0e64_Synthetic_Bean());

        // 10
        // id=644cfbcdf9c6f343806516ad6195202eaf01fa5a
        // class io.quarkus.vertx.http.runtime.CurrentRequestProducer
        beans.put("644cfbcdf9c6f343806516ad6195202eaf01fa5a", new CurrentRequestProducer_Bean());

        // 11
        // id=5c405a9d4809fef3bda50576fddb7abc41696672
        // class io.debezium.server.ConnectorLifecycle
        beans.put("5c405a9d4809fef3bda50576fddb7abc41696672", new ConnectorLifecycle_Bean());

        // 12
        // id=9668042d4e9a29d5b4421f8667371f65e67c4c7a
        // class io.quarkus.vertx.http.runtime.RouterProducer
        beans.put("9668042d4e9a29d5b4421f8667371f65e67c4c7a", new RouterProducer_Bean());

        // 13
        // id=12e59373f975c01d574f286979e4d078f2399bf8
        // class io.quarkus.jackson.runtime.ObjectMapperProducer#objectMapper()
        Supplier m13param = (Supplier) beans.get("caf3f172e85075fd3a1f1cb884d3dc311da0636f");
        // Second dependency of entry 13, entry 3, is read after the first, entry 1. Both lookups
        // are plain raw `Supplier` casts, so swapping the two constructor arguments would still
        // compile but would pass the beans in the wrong positions.
        Supplier m13param2 = (Supplier) beans.get("2f081b3bc62b448881ad566ec539714deb03ce0d");
        // Argument order is `ObjectMapperProducer_Bean` (entry 1) then the synthetic
        // `JacksonConfigSupport` bean (entry 3). Entry 22 later depends on this entry, so this put
        // must stay above it.
        beans.put("12e59373f975c01d574f286979e4d078f2399bf8", new ObjectMapperProducer_ProducerMethod_objectMapper_3c023e4005a59b460781d8420fdb85a0dcb5c42c_Bean(m13param, m13param2));

        // 14
        // id=7614d554465a42123af466f0ff9687b05f2d2ff7
        // class io.smallrye.config.inject.ConfigProducer#getIntegerValue()
        Supplier m14param = (Supplier) beans.get("6e980d12296da10b0091be87bd6d39b111ac5923");
        // Third bean built on entry 2, after entries 4 and 8. Entry 27 reads this entry as its
        // sixth argument, so it has to be stored before entry 27.
        beans.put("7614d554465a42123af466f0ff9687b05f2d2ff7", new ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean(m14param));

        // 15
        // id=a369207d86fcb9dd9049f7ac1b5b996bb7f9346c
        // class io.smallrye.health.AsyncHealthCheckFactory
        Supplier m15param = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        // Takes entry 4, the string config-property producer bean, not `ConfigProducer_Bean`
        // directly. The dependency chain therefore runs entry 2 → entry 4 → entry 15, and each
        // link must be stored before the next.
        beans.put("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c", new AsyncHealthCheckFactory_Bean(m15param));

        // 16
        // id=fe001ea39522cf1b4389c03c7793eaddff41b8e3
        // class io.smallrye.health.registry.LivenessHealthRegistry
        Supplier m16param = (Supplier) beans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
        // Reads entry 15, which has to be in the map already. The readiness registry at entry 17
        // reads the same key, so both registries hold the one factory bean object.
        beans.put("fe001ea39522cf1b4389c03c7793eaddff41b8e3", new LivenessHealthRegistry_Bean(m16param));

        // 17
        // id=12876ccbd77bc29bbf0f232613c8bb8ed37da02e
        // class io.smallrye.health.registry.ReadinessHealthRegistry
        Supplier m17param = (Supplier) beans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
        // Same factory lookup as entry 16. Entries 16 and 17 must both precede entry 27, which
        // takes them as its fourth and fifth arguments.
        beans.put("12876ccbd77bc29bbf0f232613c8bb8ed37da02e", new ReadinessHealthRegistry_Bean(m17param));

        // 18
        // id=ae5f57ec38f8c95d54ab94e252c8bb5b6f718be3
        // class io.debezium.server.DebeziumServer
        Supplier m18param = (Supplier) beans.get("5c405a9d4809fef3bda50576fddb7abc41696672");
        // Built from the `ConnectorLifecycle_Bean` stored at entry 11. This entry is in turn the
        // one bean that `addObservers1` reads, under the id
        // `ae5f57ec38f8c95d54ab94e252c8bb5b6f718be3`.
        beans.put("ae5f57ec38f8c95d54ab94e252c8bb5b6f718be3", new DebeziumServer_Bean(m18param));

        // 19
        // id=fa01c1511a5093e7091f7f1aaf486740f49a1ec2
        // class io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer
        beans.put("fa01c1511a5093e7091f7f1aaf486740f49a1ec2", new RegisterSerializersAndDeserializersCustomizer_Bean());

        // 20
        // id=331ace1650b05695447edf11067f07609e7fc7a0
        // class io.debezium.server.Main
        beans.put("331ace1650b05695447edf11067f07609e7fc7a0", new Main_Bean());

        // 21
        // id=ca3cfaf71540544984719b4ee0ad4a9c32304436
        // class io.debezium.server.pubsub.PubSubChangeConsumer
        Supplier m21param = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        // Second dependency is entry 8, the boolean producer bean; the first is entry 4, the
        // string producer bean. Both are stored well above this point.
        Supplier m21param2 = (Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
        // Constructor order is string producer first, boolean producer second, matching `m21param`
        // and `m21param2`.
        beans.put("ca3cfaf71540544984719b4ee0ad4a9c32304436", new PubSubChangeConsumer_Bean(m21param, m21param2));

        // 22
        // id=cbba353b3c7a0af2446e2b6ef595047923f869bd
        // class io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver
        Supplier m22param = (Supplier) beans.get("12e59373f975c01d574f286979e4d078f2399bf8");
        // Takes entry 13, which needs entries 1 and 3. This makes a three-level chain, 1 and 3 →
        // 13 → 22, and this entry must stay below all of them.
        beans.put("cbba353b3c7a0af2446e2b6ef595047923f869bd", new QuarkusObjectMapperContextResolver_Bean(m22param));

        // 23
        // id=a14c13d2a6aab5d10b0a4c1c638909151a5c4bb9
        // class io.debezium.server.kinesis.KinesisChangeConsumer
        Supplier m23param = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        // Second lookup of the same key as `m23param`. Both arguments are therefore the identical
        // entry 4 object, not two distinct beans.
        Supplier m23param2 = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        // Passes entry 4 twice, once for each constructor parameter.
        beans.put("a14c13d2a6aab5d10b0a4c1c638909151a5c4bb9", new KinesisChangeConsumer_Bean(m23param, m23param2));

        // 24
        // id=a7227ed43f7d58dd30d979d5c407ac849634725f
        // class io.debezium.server.eventhubs.EventHubsChangeConsumer
        beans.put("a7227ed43f7d58dd30d979d5c407ac849634725f", new EventHubsChangeConsumer_Bean());

        // 25
        // id=688038938d3c170616e204d0e58484f7b8106ca7
        // class io.debezium.server.pravega.PravegaChangeConsumer
        Supplier m25param = (Supplier) beans.get("553172c7bac6e0e1302cb6cc9b7b86db413e0e64");
        // First of three arguments: the synthetic URI bean stored as entry 9. Entry 9 is
        // constructed with no dependencies, so it only needs to sit above this block.
        Supplier m25param2 = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        // Second argument is entry 4, the string producer bean, which is read here the same way as
        // by entries 15, 21, 23, 26 and 28.
        Supplier m25param3 = (Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
        // Arguments go in the order URI bean, string producer, boolean producer. Entries 8 and 9
        // both precede this block, so none of the three lookups returns null.
        beans.put("688038938d3c170616e204d0e58484f7b8106ca7", new PravegaChangeConsumer_Bean(m25param, m25param2, m25param3));

        // 26
        // id=62d23d2c54b4c58c9ca06f2e411f60b944447eac
        // class io.debezium.server.pulsar.PulsarChangeConsumer
        Supplier m26param = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        // Single dependency on entry 4, read and passed like the others.
        beans.put("62d23d2c54b4c58c9ca06f2e411f60b944447eac", new PulsarChangeConsumer_Bean(m26param));

        // 27
        // id=33f68fc5dcbad20b8b7391bf05d322785d0983fe
        // class io.smallrye.health.SmallRyeHealthReporter
        Supplier m27param = (Supplier) beans.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
        // First of six dependencies, entry 15. Entry 27 depends on more entries than any other
        // here, so it has to be placed after entries 4, 8, 14, 15, 16 and 17.
        Supplier m27param2 = (Supplier) beans.get("fbe1e520aaf8b76bc731fd91d5a8ec1122f535f2");
        // Third argument, entry 4, is the same object already passed to entries 15, 21, 23, 25, 26
        // and 28.
        Supplier m27param3 = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        // Fourth argument, entry 16, is itself built on entry 15. That makes entry 15 a direct and
        // an indirect dependency of this bean.
        Supplier m27param4 = (Supplier) beans.get("fe001ea39522cf1b4389c03c7793eaddff41b8e3");
        // Fifth argument, entry 17, shares entry 15 with entry 16 in the same way.
        Supplier m27param5 = (Supplier) beans.get("12876ccbd77bc29bbf0f232613c8bb8ed37da02e");
        // Sixth argument, entry 14, the integer producer bean built on entry 2.
        Supplier m27param6 = (Supplier) beans.get("7614d554465a42123af466f0ff9687b05f2d2ff7");
        // Constructor order is factory, boolean producer, string producer, liveness registry,
        // readiness registry, integer producer, matching `m27param` through `m27param6`.
        beans.put("33f68fc5dcbad20b8b7391bf05d322785d0983fe", new SmallRyeHealthReporter_Bean(m27param, m27param2, m27param3, m27param4, m27param5, m27param6));

        // 28
        // id=23e77758e4c2420223795205f87ed839c0c46b20
        // class io.debezium.server.redis.RedisStreamChangeConsumer
        Supplier m28param = (Supplier) beans.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        // Single dependency on entry 4.
        beans.put("23e77758e4c2420223795205f87ed839c0c46b20", new RedisStreamChangeConsumer_Bean(m28param));

        // 29
        // id=9eca5100a6342337f24768f2466d700a0a4d1de5
        // class io.debezium.server.kafka.KafkaChangeConsumer
        beans.put("9eca5100a6342337f24768f2466d700a0a4d1de5", new KafkaChangeConsumer_Bean());

        // 30
        // id=2f4cbcc73234827699a8552d22b09a89e86fc75b
        // class io.quarkus.vertx.http.runtime.RouterProducer#produceRouter()
        Supplier m30param = (Supplier) beans.get("9668042d4e9a29d5b4421f8667371f65e67c4c7a");
        // Receives entry 12, the `RouterProducer_Bean`. This is the last put of the first half,
        // leaving 30 entries in the map when `addBeans1` returns.
        beans.put("2f4cbcc73234827699a8552d22b09a89e86fc75b", new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(m30param));
    }

    /**
     * Registers bean entries 31 to 40 into the map that `addBeans1` already filled. Entries 31 and
     * 32 read entries 6, 10 and 7 from that first half, so this method gives null dependencies if
     * called before `addBeans1`. Entries 33 to 40 take no arguments.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addBeans2(Map beans) {
        // 31
        // id=aae49735de9751589ef161fe3527821f203be213
        // class io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider#getAllThreadContext()
        Supplier m31param = (Supplier) beans.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71");
        // Receives entry 6, stored by `addBeans1`, and relies on `getComponents` calling that
        // method first.
        beans.put("aae49735de9751589ef161fe3527821f203be213", new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean(m31param));

        // 32
        // id=c786212c50efeac37ecc96f8570579f64be3bb5b
        // class io.quarkus.vertx.http.runtime.CurrentRequestProducer#getCurrentRequest()
        Supplier m32param = (Supplier) beans.get("644cfbcdf9c6f343806516ad6195202eaf01fa5a");
        // Second dependency of entry 32 is entry 7, which is itself built on entry 5. This gives a
        // cross-method chain of 5 → 7 → 32.
        Supplier m32param2 = (Supplier) beans.get("829d4c411ba464dc4404d780931853771c3a2740");
        // Arguments are entry 10, the `CurrentRequestProducer_Bean`, then entry 7. Both are read
        // from the first half of the map.
        beans.put("c786212c50efeac37ecc96f8570579f64be3bb5b", new CurrentRequestProducer_ProducerMethod_getCurrentRequest_05f950ea7ab91d121ba0bac525b89d62f3261b2d_Bean(m32param, m32param2));

        // 33
        // id=1db071b8dcb8b723de56cb86df6920a2d21e0e9c
        // synthetic Object bean
        beans.put("1db071b8dcb8b723de56cb86df6920a2d21e0e9c", new Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean());

        // 34
        // id=0505f622115eaa262b210fc3b01d9d188e2c3191
        // class io.smallrye.context.SmallRyeManagedExecutor
        beans.put("0505f622115eaa262b210fc3b01d9d188e2c3191", new SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean());

        // 35
        // id=7c31d5064e6d5db248fafa10f188ca6323f3f983
        // class io.vertx.core.Vertx
        beans.put("7c31d5064e6d5db248fafa10f188ca6323f3f983", new Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean());

        // 36
        // id=6ef9dd9271a740aaa271e8a1efa2231088d015f4
        // class io.netty.channel.EventLoopGroup
        beans.put("6ef9dd9271a740aaa271e8a1efa2231088d015f4", new EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean());

        // 37
        // id=e0d9529bd8e82f33c3bbdde0861773027f3f2e0a
        // class io.netty.channel.EventLoopGroup
        beans.put("e0d9529bd8e82f33c3bbdde0861773027f3f2e0a", new EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean());

        // 38
        // id=265f70500b5c319107189b4d187fe5f30f2cb0f4
        // class io.quarkus.arc.impl.LockInterceptor
        beans.put("265f70500b5c319107189b4d187fe5f30f2cb0f4", new LockInterceptor_Bean());

        // 39
        // id=dbf1993ec212e2fe67e79bbe5aaa6fa38a029def
        // class io.quarkus.arc.impl.ActivateRequestContextInterceptor
        beans.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def", new ActivateRequestContextInterceptor_Bean());

        // 40
        // id=867583f5d9cd0caa502cc14d54a418974863a0e3
        // class io.smallrye.context.impl.cdi.SmallRyeCurrentThreadContextInterceptor
        beans.put("867583f5d9cd0caa502cc14d54a418974863a0e3", new SmallRyeCurrentThreadContextInterceptor_Bean());

    }


    /**
     * Builds the two observer objects and appends them in a fixed order. Only the first reads the
     * bean map, so this method must run after entry 18 is stored. The second takes no constructor
     * arguments.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addObservers1(Map beans, List observers) {
        // 1
        // observer method io.debezium.server.DebeziumServer#stop
        Supplier m1param = (Supplier) beans.get("ae5f57ec38f8c95d54ab94e252c8bb5b6f718be3");
        // Receives the `DebeziumServer_Bean` from entry 18 as a `Supplier`. If this ran before
        // `addBeans1`, the lookup would return null and the null would be passed on without an
        // error here.
        observers.add(new DebeziumServer_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6(m1param));
        // 2
        // synthetic observer
        observers.add(new DebeziumServer_Observer_Synthetic_d70cd75bf32ab6598217b9a64a8473d65e248c05());
    }

    // Removed beans, recorded with their types and qualifiers

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addRemovedBeans1(List removedBeans) {
        // One try covers all 30 records, so the first `Class.forName` or constructor that throws
        // abandons the rest of this batch. Records added before the failure stay in the list, but
        // the exception still leaves `getComponents`.
        try {
            // Read once and reused for every lookup below. Each `Class.forName(name, true, tccl)`
            // both loads and initializes the named class. If the context loader is null,
            // `Class.forName` falls back to the bootstrap loader, which can find `java.*` types
            // but not application classes. Because each type set is a `HashSet`, a type listed
            // twice in one record, such as `Float` in record 10, is stored once.
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();

            // 1
            // class io.quarkus.runtime.shutdown.ShutdownConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.shutdown.ShutdownConfig", true, tccl)
                )),
                null)); 
            // 2
            // class io.smallrye.config.inject.ConfigProducer#produceCharacterConfigProperty()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceCharacterConfigProperty()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("java.io.Serializable", true, tccl),
                    new ParameterizedTypeImpl((Class) Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Character", true, tccl)),
                    Class.forName("java.lang.Character", true, tccl)
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 3
            // class io.smallrye.config.inject.ConfigProducer#produceConfigValue()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceConfigValue()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("org.eclipse.microprofile.config.ConfigValue", true, tccl),
                    Class.forName("io.smallrye.config.ConfigValue", true, tccl)
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 4
            // class io.quarkus.runtime.CommandLineRuntimeConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.CommandLineRuntimeConfig", true, tccl)
                )),
                null)); 
            // 5
            // class io.quarkus.runtime.ThreadPoolConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.ThreadPoolConfig", true, tccl)
                )),
                null)); 
            // 6
            // class io.smallrye.config.inject.ConfigProducer#produceOptionalIntConfigProperty()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceOptionalIntConfigProperty()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("java.util.OptionalInt", true, tccl)
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 7
            // class io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", true, tccl)
                )),
                null)); 
            // 8
            // class io.smallrye.config.inject.ConfigProducer#produceOptionalDoubleConfigProperty()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceOptionalDoubleConfigProperty()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("java.util.OptionalDouble", true, tccl)
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 9
            // class io.smallrye.config.inject.ConfigProducer#produceDoubleConfigProperty()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceDoubleConfigProperty()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("java.lang.Number", true, tccl),
                    Class.forName("java.io.Serializable", true, tccl),
                    Class.forName("java.lang.Double", true, tccl),
                    new ParameterizedTypeImpl((Class) Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Double", true, tccl)),
                    Class.forName("java.lang.Double", true, tccl)
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 10
            // class io.smallrye.config.inject.ConfigProducer#produceFloatConfigProperty()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceFloatConfigProperty()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("java.lang.Number", true, tccl),
                    Class.forName("java.io.Serializable", true, tccl),
                    new ParameterizedTypeImpl((Class) Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Float", true, tccl)),
                    Class.forName("java.lang.Float", true, tccl),
                    Class.forName("java.lang.Float", true, tccl)
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 11
            // class io.smallrye.config.inject.ConfigProducer#getLongValue()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#getLongValue()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("java.lang.Number", true, tccl),
                    Class.forName("java.io.Serializable", true, tccl),
                    Class.forName("java.lang.Long", true, tccl),
                    new ParameterizedTypeImpl((Class) Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Long", true, tccl)),
                    Class.forName("java.lang.Long", true, tccl)
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 12
            // class io.smallrye.config.inject.ConfigProducer#produceByteConfigProperty()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceByteConfigProperty()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    new ParameterizedTypeImpl((Class) Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Byte", true, tccl)),
                    Class.forName("java.lang.Number", true, tccl),
                    Class.forName("java.io.Serializable", true, tccl),
                    Class.forName("java.lang.Byte", true, tccl)
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 13
            // class io.smallrye.config.inject.ConfigProducer#produceShortConfigProperty()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceShortConfigProperty()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("java.lang.Number", true, tccl),
                    Class.forName("java.io.Serializable", true, tccl),
                    Class.forName("java.lang.Short", true, tccl),
                    new ParameterizedTypeImpl((Class) Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Short", true, tccl))
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 14
            // class io.quarkus.runtime.BannerRuntimeConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.BannerRuntimeConfig", true, tccl)
                )),
                null)); 
            // 15
            // class io.quarkus.runtime.TopLevelRootConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.TopLevelRootConfig", true, tccl)
                )),
                null)); 
            // 16
            // class io.quarkus.runtime.configuration.ConfigurationRuntimeConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.configuration.ConfigurationRuntimeConfig", true, tccl)
                )),
                null)); 
            // 17
            // class io.quarkus.arc.runtime.LaunchModeProducer
            removedBeans.add(new RemovedBeanImpl(
                null,
                "io.quarkus.arc.runtime.LaunchModeProducer",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.arc.runtime.LaunchModeProducer", true, tccl)
                )),
                null)); 
            // 18
            // class io.smallrye.config.inject.ConfigProducer#produceOptionalLongConfigProperty()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceOptionalLongConfigProperty()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("java.util.OptionalLong", true, tccl)
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 19
            // class io.quarkus.runtime.logging.LogBuildTimeConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.logging.LogBuildTimeConfig", true, tccl)
                )),
                null)); 
            // 20
            // class io.quarkus.vertx.http.runtime.HttpBuildTimeConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.vertx.http.runtime.HttpBuildTimeConfig", true, tccl)
                )),
                null)); 
            // 21
            // class io.smallrye.config.inject.ConfigProducer#producesSetConfigProperty()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#producesSetConfigProperty()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    new ParameterizedTypeImpl((Class) Class.forName("java.lang.Iterable", true, tccl), new TypeVariableImpl("T", Class.forName("java.lang.Object", true, tccl))),
                    new ParameterizedTypeImpl((Class) Class.forName("java.util.Collection", true, tccl), new TypeVariableImpl("T", Class.forName("java.lang.Object", true, tccl))),
                    new ParameterizedTypeImpl((Class) Class.forName("java.util.Set", true, tccl), new TypeVariableImpl("T", Class.forName("java.lang.Object", true, tccl)))
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 22
            // class io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism, class io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism", true, tccl),
                    Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism", true, tccl)
                )),
                null)); 
            // 23
            // class io.quarkus.resteasy.runtime.JaxRsSecurityConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.resteasy.runtime.JaxRsSecurityConfig", true, tccl)
                )),
                null)); 
            // 24
            // class io.smallrye.config.inject.ConfigProducer#producesListConfigProperty()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#producesListConfigProperty()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    new ParameterizedTypeImpl((Class) Class.forName("java.lang.Iterable", true, tccl), new TypeVariableImpl("T", Class.forName("java.lang.Object", true, tccl))),
                    new ParameterizedTypeImpl((Class) Class.forName("java.util.Collection", true, tccl), new TypeVariableImpl("T", Class.forName("java.lang.Object", true, tccl))),
                    new ParameterizedTypeImpl((Class) Class.forName("java.util.List", true, tccl), new TypeVariableImpl("T", Class.forName("java.lang.Object", true, tccl)))
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 25
            // class io.quarkus.runtime.TlsConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.TlsConfig", true, tccl)
                )),
                null)); 
            // 26
            // class io.quarkus.vertx.http.runtime.HttpConfiguration
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.vertx.http.runtime.HttpConfiguration", true, tccl)
                )),
                null)); 
            // 27
            // class io.quarkus.runtime.logging.LogConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.logging.LogConfig", true, tccl)
                )),
                null)); 
            // 28
            // class io.smallrye.config.inject.ConfigProducer#getConfig()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#getConfig()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("org.eclipse.microprofile.config.Config", true, tccl)
                )),
                null
            )); 
            // 29
            // class io.quarkus.runtime.LocalesBuildTimeConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.LocalesBuildTimeConfig", true, tccl)
                )),
                null)); 
            // 30
            // class io.quarkus.arc.runtime.LoggerProducer
            removedBeans.add(new RemovedBeanImpl(
                null,
                "io.quarkus.arc.runtime.LoggerProducer",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.arc.runtime.LoggerProducer", true, tccl)
                )),
                null)); 

        } catch (Throwable t) {
            // `rethrow` never returns normally, and writing `throw` in front of it lets the
            // compiler treat this catch block as ending the method. The original throwable,
            // including a checked `ClassNotFoundException` or an `Error`, propagates unchanged
            // rather than wrapped.
            throw rethrow(t);
        }
    }


    /**
     * Adds records 31 to 40 in the same shape as `addRemovedBeans1`. It repeats that method's
     * class-loader lookup and catch-all rethrow, and it shares no state with it other than the
     * list passed in.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addRemovedBeans2(List removedBeans) {
        // Covers records 31 to 40 as one unit: a failure at any record stops the batch, and the
        // throwable escapes to `getComponents`.
        try {
            // Fetched again rather than passed in, so this batch uses the context class loader
            // that the current thread holds at the moment the method runs.
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();

            // 31
            // class io.quarkus.runtime.LiveReloadConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.LiveReloadConfig", true, tccl)
                )),
                null)); 
            // 32
            // class io.smallrye.config.inject.ConfigProducer#produceSupplierConfigValue()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceSupplierConfigValue()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    new ParameterizedTypeImpl((Class) Class.forName("java.util.function.Supplier", true, tccl), new TypeVariableImpl("T", Class.forName("java.lang.Object", true, tccl)))
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 33
            // class io.quarkus.runtime.ApplicationConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.ApplicationConfig", true, tccl)
                )),
                null)); 
            // 34
            // class io.quarkus.arc.runtime.LoggerProducer#getLoggerWithCustomName()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.quarkus.arc.runtime.LoggerProducer#getLoggerWithCustomName()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("java.io.Serializable", true, tccl),
                    Class.forName("org.jboss.logging.BasicLogger", true, tccl),
                    Class.forName("org.jboss.logging.Logger", true, tccl)
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new LoggerName_Shared_AnnotationLiteral(
                        ""
                    )
                )))
            )); 
            // 35
            // class io.quarkus.runtime.ConfigConfig
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.ConfigConfig", true, tccl)
                )),
                null)); 
            // 36
            // class io.smallrye.config.inject.ConfigProducer#produceOptionalConfigValue()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.smallrye.config.inject.ConfigProducer#produceOptionalConfigValue()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    new ParameterizedTypeImpl((Class) Class.forName("java.util.Optional", true, tccl), new TypeVariableImpl("T", Class.forName("java.lang.Object", true, tccl)))
                )),
                Collections.<Annotation>unmodifiableSet(new HashSet<Annotation>(java.util.Arrays.<Annotation>asList(
                    new ConfigProperty_Shared_AnnotationLiteral(
                        "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
                        ""
                    )
                )))
            )); 
            // 37
            // class io.quarkus.arc.runtime.LaunchModeProducer#mode()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.quarkus.arc.runtime.LaunchModeProducer#mode()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.runtime.LaunchMode", true, tccl),
                    Class.forName("java.io.Serializable", true, tccl),
                    new ParameterizedTypeImpl((Class) Class.forName("java.lang.Enum", true, tccl), Class.forName("io.quarkus.runtime.LaunchMode", true, tccl)),
                    new ParameterizedTypeImpl((Class) Class.forName("java.lang.Comparable", true, tccl), Class.forName("io.quarkus.runtime.LaunchMode", true, tccl))
                )),
                null
            )); 
            // 38
            // class io.quarkus.arc.runtime.LoggerProducer#getSimpleLogger()
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.PRODUCER_METHOD,
                "io.quarkus.arc.runtime.LoggerProducer#getSimpleLogger()",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("java.io.Serializable", true, tccl),
                    Class.forName("org.jboss.logging.BasicLogger", true, tccl),
                    Class.forName("org.jboss.logging.Logger", true, tccl)
                )),
                null
            )); 
            // 39
            // class io.quarkus.arc.impl.InjectableRequestContextController
            removedBeans.add(new RemovedBeanImpl(
                null,
                "io.quarkus.arc.impl.InjectableRequestContextController",
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("javax.enterprise.context.control.RequestContextController", true, tccl),
                    Class.forName("io.quarkus.arc.impl.InjectableRequestContextController", true, tccl)
                )),
                null)); 
            // 40
            // class io.quarkus.vertx.core.runtime.config.VertxConfiguration
            removedBeans.add(new RemovedBeanImpl(
                InjectableBean.Kind.SYNTHETIC,
                null,
                new HashSet<Type>(java.util.Arrays.<Type>asList(
                    Class.forName("io.quarkus.vertx.core.runtime.config.VertxConfiguration", true, tccl)
                )),
                null)); 

        } catch (Throwable t) {
            // Same unchecked propagation as in `addRemovedBeans1`. The thrown object reaches the
            // caller of `getComponents` unchanged.
            throw rethrow(t);
        }
    }

    // Rethrows the given throwable unchanged, without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable `T` is unchecked and erased, so no cast happens at runtime
        // and `thrown` is thrown as it is. At `throw rethrow(t)` the compiler infers `T` as
        // `RuntimeException`, so callers need no `throws` clause. The declared `RuntimeException`
        // return type is never produced; it only lets the call sit after `throw`.
        throw (T) thrown;
    }

}
