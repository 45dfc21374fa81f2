/*
 * Stand-in for the Ballerina runtime: where a strand's function comes from; nothing here reads it.
 */
package org.ballerinalang.jvm.scheduling;

public class StrandMetadata {

    public StrandMetadata(String moduleOrg, String moduleName, String moduleVersion, String typeName,
                          String parentFunctionName) {
    }
}
