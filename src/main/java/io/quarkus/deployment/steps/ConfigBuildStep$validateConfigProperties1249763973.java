/*
 * Builds validation metadata for thirteen configuration properties and hands it as one set to
 * ConfigRecorder.validateConfigProperties. Each property gets a ConfigValidationMetadata carrying
 * its name, a type name and, for twelve of them, a default value in text form. The array o is the
 * shared store: every object is written to a slot and read back from it later, so slot numbers tie
 * the entry blocks, the set filling and the final call together.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.arc.runtime.ConfigRecorder.ConfigValidationMetadata;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;
import java.util.Set;

public class ConfigBuildStep$validateConfigProperties1249763973 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigBuildStep.validateConfigProperties");
        // Slot use: 0 holds the recorder, 1 to 26 hold the thirteen entries as pairs, 27 holds the
        // set and 28 holds the same set again. Adding a property needs two more slots and a larger
        // size, or the write past index 28 throws ArrayIndexOutOfBoundsException.
        Object[] o = new Object[29];
        deploy_0(context, o);
    }

    public void deploy_0(StartupContext context, Object[] o) {
        // The set is made before any entry so the later adds can read it from slot 27; being a
        // HashSet, its iteration order need not match the order of the adds.
        o[27] = new HashSet();
        {
            // Every block follows one pattern: create the entry, store it in an odd slot, call the
            // setters, then store the same reference in the next even slot, which is the slot the
            // set reads.
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata = new ConfigRecorder.ConfigValidationMetadata();
            o[1] = configRecorder$ConfigValidationMetadata;
            {
                // Defaults are passed as text even when the type is not a string; here the text
                // false goes with type boolean.
                configRecorder$ConfigValidationMetadata.setDefaultValue("false");
            }
            {
                configRecorder$ConfigValidationMetadata.setName("debezium.sink.pravega.transaction");
            }
            {
                configRecorder$ConfigValidationMetadata.setType("boolean");
            }
            // o[1] and o[2] now point to one object, and only the even slot is read again.
            o[2] = configRecorder$ConfigValidationMetadata;
        }
        {
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata2 = new ConfigRecorder.ConfigValidationMetadata();
            o[3] = configRecorder$ConfigValidationMetadata2;
            {
                configRecorder$ConfigValidationMetadata2.setDefaultValue("rootCause");
            }
            {
                configRecorder$ConfigValidationMetadata2.setName("io.smallrye.health.uncheckedExceptionDataStyle");
            }
            {
                configRecorder$ConfigValidationMetadata2.setType("java.lang.String");
            }
            o[4] = configRecorder$ConfigValidationMetadata2;
        }
        {
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata3 = new ConfigRecorder.ConfigValidationMetadata();
            o[5] = configRecorder$ConfigValidationMetadata3;
            {
                // This entry has no setDefaultValue call, the only one of the thirteen without it,
                // so its default is whatever a new ConfigValidationMetadata holds.
                configRecorder$ConfigValidationMetadata3.setName("debezium.sink.pravega.scope");
            }
            {
                configRecorder$ConfigValidationMetadata3.setType("java.lang.String");
            }
            o[6] = configRecorder$ConfigValidationMetadata3;
        }
        {
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata4 = new ConfigRecorder.ConfigValidationMetadata();
            o[7] = configRecorder$ConfigValidationMetadata4;
            {
                // The digits 60 are given as a string and paired with type int, the only int
                // entry.
                configRecorder$ConfigValidationMetadata4.setDefaultValue("60");
            }
            {
                configRecorder$ConfigValidationMetadata4.setName("io.smallrye.health.timeout.seconds");
            }
            {
                configRecorder$ConfigValidationMetadata4.setType("int");
            }
            o[8] = configRecorder$ConfigValidationMetadata4;
        }
        {
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata5 = new ConfigRecorder.ConfigValidationMetadata();
            o[9] = configRecorder$ConfigValidationMetadata5;
            {
                configRecorder$ConfigValidationMetadata5.setDefaultValue("default");
            }
            {
                configRecorder$ConfigValidationMetadata5.setName("debezium.sink.redis.null.key");
            }
            {
                configRecorder$ConfigValidationMetadata5.setType("java.lang.String");
            }
            o[10] = configRecorder$ConfigValidationMetadata5;
        }
        {
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata6 = new ConfigRecorder.ConfigValidationMetadata();
            o[11] = configRecorder$ConfigValidationMetadata6;
            {
                configRecorder$ConfigValidationMetadata6.setDefaultValue("tcp://localhost:9090");
            }
            {
                configRecorder$ConfigValidationMetadata6.setName("debezium.sink.pravega.controller.uri");
            }
            {
                // Type names mix primitive keywords such as int and boolean with fully qualified
                // class names such as this one.
                configRecorder$ConfigValidationMetadata6.setType("java.net.URI");
            }
            o[12] = configRecorder$ConfigValidationMetadata6;
        }
        {
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata7 = new ConfigRecorder.ConfigValidationMetadata();
            o[13] = configRecorder$ConfigValidationMetadata7;
            {
                // Several entries share the default text default and type java.lang.String, but
                // each is a separate object with its own name.
                configRecorder$ConfigValidationMetadata7.setDefaultValue("default");
            }
            {
                configRecorder$ConfigValidationMetadata7.setName("debezium.sink.pubsub.null.key");
            }
            {
                configRecorder$ConfigValidationMetadata7.setType("java.lang.String");
            }
            o[14] = configRecorder$ConfigValidationMetadata7;
        }
        {
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata8 = new ConfigRecorder.ConfigValidationMetadata();
            o[15] = configRecorder$ConfigValidationMetadata8;
            {
                configRecorder$ConfigValidationMetadata8.setDefaultValue("default");
            }
            {
                configRecorder$ConfigValidationMetadata8.setName("debezium.sink.kinesis.null.key");
            }
            {
                configRecorder$ConfigValidationMetadata8.setType("java.lang.String");
            }
            o[16] = configRecorder$ConfigValidationMetadata8;
        }
        {
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata9 = new ConfigRecorder.ConfigValidationMetadata();
            o[17] = configRecorder$ConfigValidationMetadata9;
            {
                configRecorder$ConfigValidationMetadata9.setDefaultValue("UP");
            }
            {
                configRecorder$ConfigValidationMetadata9.setName("io.smallrye.health.emptyChecksOutcome");
            }
            {
                configRecorder$ConfigValidationMetadata9.setType("java.lang.String");
            }
            o[18] = configRecorder$ConfigValidationMetadata9;
        }
        {
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata10 = new ConfigRecorder.ConfigValidationMetadata();
            o[19] = configRecorder$ConfigValidationMetadata10;
            {
                configRecorder$ConfigValidationMetadata10.setDefaultValue("default");
            }
            {
                configRecorder$ConfigValidationMetadata10.setName("debezium.sink.kinesis.credentials.profile");
            }
            {
                configRecorder$ConfigValidationMetadata10.setType("java.lang.String");
            }
            o[20] = configRecorder$ConfigValidationMetadata10;
        }
        {
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata11 = new ConfigRecorder.ConfigValidationMetadata();
            o[21] = configRecorder$ConfigValidationMetadata11;
            {
                // One of three boolean entries; this one defaults to true, the other two to false.
                configRecorder$ConfigValidationMetadata11.setDefaultValue("true");
            }
            {
                configRecorder$ConfigValidationMetadata11.setName("debezium.sink.pubsub.ordering.enabled");
            }
            {
                configRecorder$ConfigValidationMetadata11.setType("boolean");
            }
            o[22] = configRecorder$ConfigValidationMetadata11;
        }
        {
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata12 = new ConfigRecorder.ConfigValidationMetadata();
            o[23] = configRecorder$ConfigValidationMetadata12;
            {
                configRecorder$ConfigValidationMetadata12.setDefaultValue("default");
            }
            {
                configRecorder$ConfigValidationMetadata12.setName("debezium.sink.pulsar.null.key");
            }
            {
                configRecorder$ConfigValidationMetadata12.setType("java.lang.String");
            }
            o[24] = configRecorder$ConfigValidationMetadata12;
        }
        {
            ConfigRecorder.ConfigValidationMetadata configRecorder$ConfigValidationMetadata13 = new ConfigRecorder.ConfigValidationMetadata();
            o[25] = configRecorder$ConfigValidationMetadata13;
            {
                configRecorder$ConfigValidationMetadata13.setDefaultValue("false");
            }
            {
                configRecorder$ConfigValidationMetadata13.setName("io.smallrye.health.context.propagation");
            }
            {
                configRecorder$ConfigValidationMetadata13.setType("boolean");
            }
            // This last entry fills slots 25 and 26. The thirteen set additions that follow read
            // slots 2, 4 and so on up to 26, so a new entry needs its own add as well as its own
            // block.
            o[26] = configRecorder$ConfigValidationMetadata13;
        }
        {
            ((HashSet) o[27]).add(o[2]);
        }
        {
            ((HashSet) o[27]).add(o[4]);
        }
        {
            ((HashSet) o[27]).add(o[6]);
        }
        {
            ((HashSet) o[27]).add(o[8]);
        }
        {
            ((HashSet) o[27]).add(o[10]);
        }
        {
            ((HashSet) o[27]).add(o[12]);
        }
        {
            ((HashSet) o[27]).add(o[14]);
        }
        {
            ((HashSet) o[27]).add(o[16]);
        }
        {
            ((HashSet) o[27]).add(o[18]);
        }
        {
            ((HashSet) o[27]).add(o[20]);
        }
        {
            ((HashSet) o[27]).add(o[22]);
        }
        {
            ((HashSet) o[27]).add(o[24]);
        }
        {
            ((HashSet) o[27]).add(o[26]);
        }
        // Slot 28 becomes a second reference to the same set, not a copy; the call below reads it
        // from there and casts it to Set.
        o[28] = o[27];
        // The recorder is created only once the set is complete.
        ConfigRecorder configRecorder = new ConfigRecorder();
        o[0] = configRecorder;
        // All thirteen entries go in one call; deploy_0 declares no checked exceptions and nothing
        // catches here, so any unchecked exception it raises propagates out of deploy.
        configRecorder.validateConfigProperties((Set) o[28]);
    }
}
