/*
 * Stand-in for the Ballerina runtime: a strand, the logical thread that a Ballerina function runs on.
 * It never yields here, so the frames that the functions keep for resuming are never read back.
 */
package org.ballerinalang.jvm.scheduling;

import java.util.Map;

import org.ballerinalang.jvm.values.api.BError;

public class Strand {

    public Object[] frames;
    public int resumeIndex;
    public boolean cancel;
    public boolean blockedOnExtern;
    public BError panic;
    public Object returnValue;
    public final Scheduler scheduler;

    public Strand(String name, StrandMetadata metadata, Scheduler scheduler, Strand parent,
                  Map<String, Object> properties) {
        this.scheduler = scheduler;
    }

    public boolean isYielded() {
        return false;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
