/*
 * Stand-in for the Ballerina runtime: the scheduler. It runs what was scheduled, in order, on the thread that
 * starts it; nothing here yields, so no strand waits to be resumed.
 */
package org.ballerinalang.jvm.scheduling;

import java.util.ArrayDeque;
import java.util.Queue;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

public class Scheduler {

    private final Queue<Runnable> runQueue = new ArrayDeque<>();

    public Scheduler(boolean immortal) {
    }

    public Scheduler(int numThreads, boolean immortal) {
    }

    /** Makes a strand for the function, puts it first in its parameters and queues the call. */
    public FutureValue scheduleFunction(Object[] params, FPValue<Object[], Object> fp, Strand parent,
                                        BType returnType, String strandName, StrandMetadata metadata) {
        FutureValue future = new FutureValue(new Strand(strandName, metadata, this, parent, null));
        params[0] = future.strand;
        runQueue.add(() -> {
            try {
                future.result = fp.call(params);
            } catch (Throwable e) {
                future.panic = e;
            }
        });
        return future;
    }

    public void start() {
        while (!runQueue.isEmpty()) {
            runQueue.poll().run();
        }
    }
}
