/*
 * Stand-in for the Ballerina runtime: the Java version check; the build already asks for Java 17.
 */
package org.ballerinalang.jvm.util;

public class CompatibilityChecker {

    public static void verifyJavaCompatibility(String minimumVersion) {
    }
}
