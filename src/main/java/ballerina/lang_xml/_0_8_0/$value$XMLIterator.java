/*
 * Walks the items of an xml value one at a time as a Ballerina runtime object. call dispatches by
 * name to $init$, init or next, and set writes the single field m. $init$ runs init, which stores
 * its xml argument into m through set, and each next returns the item at nextIndex wrapped in a
 * record and then advances. m must be set before next runs, because next reads its length on every
 * call. Each method stops first if its strand is cancelled, pops its own saved frame from
 * $ctx.frames when resumeIndex is above zero, and pushes a new frame when it has to stop partway.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.langlib.xml.Get;
import org.ballerinalang.langlib.xml.Length;

public class $value$XMLIterator implements ObjectValue {

    /**
     * The xml value being walked; within this class only set assigns it, and init calls set to do
     * so.
     */
    XMLValue m;
    // the index of the next item of m, kept beside the object as the runtime keeps an iterator's state
    private long nextIndex;
    private final BObjectType type;

    public $value$XMLIterator(BObjectType type) {
        this.type = type;
    }

    /**
     * Dispatches by method name: $init$ and init take the xml value and a Boolean, which must be
     * non-null because it is unboxed. Any other name throws with that name in the message.
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                return $init$(strand, (XMLValue) args[0], (Boolean) args[1]);
            case "init":
                return init(strand, (XMLValue) args[0], (Boolean) args[1]);
            case "next":
                return next(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + funcName);
        }
    }

    /**
     * Only the key m is accepted; any other key throws, and a value that is not an XMLValue fails
     * the cast.
     */
    public void set(BString key, Object value) {
        switch (key.getValue()) {
            case "m":
                this.m = (XMLValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + key.getValue());
        }
    }

    public Object $init$(Strand $ctx, XMLValue m, boolean mProvided) {
        // A cancelled strand stops before any work or frame handling.
        if ($ctx.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int $state = 0;
        // restore the saved frame when the strand resumes
        if ($ctx.resumeIndex > 0) {
            XMLIterator_$init$Frame frame = (XMLIterator_$init$Frame) $ctx.frames[--$ctx.resumeIndex];
            result = frame._1;
            m = frame._2;
            mProvided = frame._syn0;
            $state = frame.state;
        }
        switch ($state) {
            case 0:
            case 1:
                // Cases 0 and 1 run the same code; 1 is the state recorded if init yields.
                $state = 1;
                result = init($ctx, m, mProvided);
                // Breaking here instead of returning sends control to the frame push below, so a
                // resumed strand re-enters init. This frame goes on the stack after init's own, so
                // on resume it is popped first.
                if ($ctx.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        // save the frame so the strand can resume here
        XMLIterator_$init$Frame fr = new XMLIterator_$init$Frame();
        fr._1 = result;
        fr._2 = m;
        fr._syn0 = mProvided;
        fr.state = $state;
        // Pushes at resumeIndex and then increments it, while the restore step decrements before
        // reading, so pushes and pops pair up as a stack.
        $ctx.frames[$ctx.resumeIndex++] = fr;
        return result;
    }

    public Object init(Strand $ctx, XMLValue m, boolean mProvided) {
        if ($ctx.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        BString key = null;
        int $state = 0;
        // restore the saved frame when the strand resumes
        if ($ctx.resumeIndex > 0) {
            XMLIterator_initFrame frame = (XMLIterator_initFrame) $ctx.frames[--$ctx.resumeIndex];
            result = frame._1;
            m = frame._2;
            mProvided = frame._syn0;
            key = frame._5;
            $state = frame.state;
        }
        switch ($state) {
            case 0:
                // set takes a BString key and compares its string value, so the name is converted
                // here.
                key = StringUtils.fromString("m");
                set(key, m);
            // Nothing in case 0 can yield, so it falls through to return result, which is still
            // null.
            case 1:
                return result;
            // Only a restored state other than 0 or 1 gets here, and that frame is then pushed
            // again unchanged.
            default:
                break;
        }
        // save the frame so the strand can resume here
        XMLIterator_initFrame fr = new XMLIterator_initFrame();
        fr._1 = result;
        fr._2 = m;
        fr._syn0 = mProvided;
        fr._5 = key;
        fr.state = $state;
        $ctx.frames[$ctx.resumeIndex++] = fr;
        return result;
    }

    /**
     * Returns a record whose value field holds the next item, or null once nextIndex reaches the
     * length. For <a/>t the calls give <a/>, then t, then null.
     */
    public Object next(Strand $ctx) {
        if ($ctx.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int $state = 0;
        // restore the saved frame when the strand resumes
        if ($ctx.resumeIndex > 0) {
            XMLIterator_nextFrame frame = (XMLIterator_nextFrame) $ctx.frames[--$ctx.resumeIndex];
            result = frame._1;
            $state = frame.state;
        }
        switch ($state) {
            case 0:
            case 1:
                $state = 1;
                // The length is read again on each call. The post-increment passes the current
                // index to Get before advancing, so with nextIndex 0, Get receives 0 and nextIndex
                // becomes 1.
                if (nextIndex < Length.length($ctx, m)) {
                    result = new $typedesc$_anonType_0(___init.$type$_anonType_0, new MapValue[0]).instantiate($ctx,
                            new MappingInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(
                                    StringUtils.fromString("value"), Get.get($ctx, m, nextIndex++))});
                }
                if ($ctx.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        // save the frame so the strand can resume here
        XMLIterator_nextFrame fr = new XMLIterator_nextFrame();
        fr._1 = result;
        // Only result and state need saving, because nextIndex lives on the object and is kept
        // without a frame.
        fr.state = $state;
        $ctx.frames[$ctx.resumeIndex++] = fr;
        return result;
    }
}
