/*
 * A record-like map whose one field, "value", lives in a Java field rather than the inherited map
 * storage, while every other key goes to MapValueImpl. Each read, write, listing and count
 * override checks "value" first and then delegates to or merges in the superclass, so the field is
 * always reported as present. The static init routine is a resumable state machine: it pops a
 * saved frame from the strand when resuming, and pushes one before returning early.
 */
package ballerina.lang_xml._0_8_0;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$_anonType_0<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Slot for the "value" key; in the shown code only putValue assigns it, so it stays null until
     * written.
     */
    Object value;

    public static Object $anonType$0__init_(Strand $ctx, MapValue $self) {
        // A cancelled strand stops here with an error before any frame is restored.
        if ($ctx.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int $state = 0;
        // restore the saved frame when the strand resumes
        if ($ctx.resumeIndex > 0) {
            $anonType$0__init_Frame frame = ($anonType$0__init_Frame) $ctx.frames[--$ctx.resumeIndex];
            result = frame._1;
            $self = frame.$__self;
            $state = frame.state;
        }
        switch ($state) {
            // A fresh call starts at 0, clears the result and falls through into case 1, so it
            // returns null.
            case 0:
                $state = 0;
                result = null;
            case 1:
                $state = 1;
                break;
            case 2:
                $state = 2;
                break;
            case 3:
                break;

            // Only a restored frame can carry a state outside 0 to 3; that state is saved again
            // and the call returns early.
            default:
                // save the frame so the strand can resume here
                $anonType$0__init_Frame fr = new $anonType$0__init_Frame();
                fr._1 = result;
                fr.$__self = $self;
                fr.state = $state;
                // Post-increment pushes at the current top, mirroring the pre-decrement pop above.
                $ctx.frames[$ctx.resumeIndex++] = fr;
                return result;
        }
        $state = 3;
        return result;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public V get(Object key) {
        // Keys must be BString; any other key type fails this cast with ClassCastException.
        switch (((BString) key).getValue()) {
            case "value":
                return (V) value;
            default:
                break;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        switch (((BString) key).getValue()) {
            case "value":
                V val = value;
                // The parameter shadows the field, so the new value goes to the field and the old
                // one is returned, e.g. field "a", put "b" leaves "b" and returns "a".
                value = (V) this.value;
                this.value = val;
                return value;
            default:
                break;
        }
        return super.putValue(key, value);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public Set<Map.Entry<K, V>> entrySet() {
        Set entries = new LinkedHashSet<>();
        // A fresh set on each call with "value" first; its SimpleEntry is a copy, so setting it
        // leaves the field unchanged.
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("value"), value));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        switch (((BString) key).getValue()) {
            case "value":
                return true;
            default:
                break;
        }
        return super.containsKey(key);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public Collection<V> values() {
        List valueList = new ArrayList<>();
        valueList.add((V) value);
        valueList.addAll(super.values());
        return valueList;
    }

    @Override
    public int size() {
        int size = 0;
        size += super.size();
        // Adds one for the field, e.g. two keys in the backing map give 3.
        size += 1;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs for every key before "value" is rejected.
        this.validateFreezeStatus();
        switch (fieldName) {
            case "value":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        Set keys = new LinkedHashSet<>();
        keys.add(StringUtils.fromString("value"));
        keys.addAll(super.keySet());
        // Keys come back with "value" first; the array is a BString[] cast to K[].
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $value$_anonType_0(TypedescValue type) {
        super(type);
    }

    public $value$_anonType_0(BType type) {
        super(type);
    }

    /**
     * Runs the init routine on an existing map and drops its return value.
     */
    public static void $init(Strand strand, MapValue value) {
        $anonType$0__init_(strand, value);
    }

}
