/*
 * Type descriptor that builds new $value$_anonType_0 maps: instantiate creates the map, runs its
 * init routine on the given strand, then applies the supplied initial entries.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

public class $typedesc$_anonType_0 extends TypedescValueImpl implements TypedescValue {

    public $typedesc$_anonType_0(BType type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] vals) {
        $value$_anonType_0 val = new $value$_anonType_0<>(this);
        $value$_anonType_0.$anonType$0__init_(strand, val);
        // Entries are applied after init, so they land on an already initialised map; vals must
        // really be a MappingInitialValueEntry[] or this cast throws.
        val.populateInitialValues((MappingInitialValueEntry[]) vals);
        return val;
    }
}
