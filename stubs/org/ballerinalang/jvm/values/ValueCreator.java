/*
 * Stand-in for the Ballerina runtime: makes a module's records and objects by type name; each module
 * registers its own creator at init.
 */
package org.ballerinalang.jvm.values;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;

public abstract class ValueCreator {

    private static final Map<String, ValueCreator> valueCreators = new HashMap<>();

    public static void addValueCreator(String orgName, String moduleName, String moduleVersion,
                                       ValueCreator valueCreator) {
        valueCreators.put(orgName + "/" + moduleName + ":" + moduleVersion, valueCreator);
    }

    public static ValueCreator getValueCreator(String orgName, String moduleName, String moduleVersion) {
        return valueCreators.get(orgName + "/" + moduleName + ":" + moduleVersion);
    }

    public abstract MapValue<String, Object> createRecordValue(String recordTypeName);

    public abstract ObjectValue createObjectValue(String objectTypeName, Scheduler scheduler, Strand parent,
                                                  Map<String, Object> properties, Object[] args);
}
