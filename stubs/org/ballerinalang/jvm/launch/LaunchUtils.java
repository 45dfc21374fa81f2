/*
 * Stand-in for the Ballerina runtime: program start-up; lang.xml reads no configuration and has no listeners.
 */
package org.ballerinalang.jvm.launch;

public class LaunchUtils {

    public static void initConfigurations(String[] args) {
    }

    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}
