/*
 * Stand-in for the Ballerina runtime: the store of a module's locks (lang.xml takes none).
 */
package org.ballerinalang.jvm;

public class BLockStore {
}
