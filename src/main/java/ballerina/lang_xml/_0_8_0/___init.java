/*
 * Builds and registers the runtime type descriptors for the lang.xml module's records and objects,
 * creates their values by name, and drives the module's init, start and stop phases. main
 * schedules $moduleInit and then $moduleStart on one Scheduler, and each runs the lang.annotations
 * phase before this module's own. $moduleStop runs from the shutdown hook and calls the stop
 * functions in the opposite order. The phase functions are resumable state machines: when the
 * strand yields, they push a frame holding their locals and state onto strand.frames, and they pop
 * it on the next call. The static type fields are filled by $createTypes during init, so
 * createRecordValue and createObjectValue depend on init having run, and static flags tell stop
 * which stop functions to call and whether to report their panics.
 */
package ballerina.lang_xml._0_8_0;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BLockStore;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.scheduling.StrandMetadata;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.types.BXMLType;
import org.ballerinalang.jvm.util.CompatibilityChecker;
import org.ballerinalang.jvm.util.RuntimeUtils;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.ValueCreator;

/**
* This class initializes the Ballerina object type and records defined in ballerina/lang.xml package.
*/
public class ___init extends ValueCreator {
    /**
     * Type descriptors that $createTypeInstances creates empty and the $populate methods fill;
     * they stay null until module init runs $createTypes.
     */
    public static BType $type$_anonType_0 = null;
    public static BType $type$XMLIterator = null;
    public static BType $type$_anonType_6 = null;
    public static BType $type$_anonType_7 = null;
    /**
     * Empty map of any built during init and passed to every processAnnotations call for this
     * module's types.
     */
    public static MapValue $annotation_data = null;
    /**
     * Set during init to Ballerina strings made by StringUtils.fromString. space, lang and base
     * use the {namespace}local form with the XML namespace, and all five stay null before init.
     */
    public static Object XML_NAMESPACE_URI;
    public static Object XMLNS_NAMESPACE_URI;
    public static Object space;
    public static Object lang;
    public static Object base;
    public static final BLockStore LOCK_STORE = new BLockStore();
    /**
     * Metadata naming the strands created by main (also reused by $moduleStop), createRecordValue
     * and createObjectValue respectively.
     */
    static StrandMetadata $strand_metadata$main$ =
                        new StrandMetadata("ballerina", "lang.xml", "0.8.0", null, "main");
    static StrandMetadata $strand_metadata$createRecordValue$ =
                        new StrandMetadata("ballerina", "lang.xml", "0.8.0", null, "createRecordValue");
    static StrandMetadata $strand_metadata$createObjectValue$ =
                        new StrandMetadata("ballerina", "lang.xml", "0.8.0", null, "createObjectValue");

    public ___init() {
    }

    /**
     * Returns a new, initialized value of one of the two anonymous record types, chosen by type
     * name. The value is built from its static descriptor, so $createTypes must already have run.
     * Its $init runs on a fresh strand with no scheduler or parent. Any other name throws
     * BLangRuntimeException.
     */
    public org.ballerinalang.jvm.values.MapValue<String, Object> createRecordValue(String name) {
        switch (name) {
            case "$anonType$0":
                $value$_anonType_0 value0 = new $value$_anonType_0<Object, Object>($type$_anonType_0);
                $value$_anonType_0.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), value0);
                return value0;
            case "$anonType$6":
                $value$_anonType_6 value6 = new $value$_anonType_6<Object, Object>($type$_anonType_6);
                $value$_anonType_6.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), value6);
                return value6;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Creates an XMLIterator and runs its $init$ with args. The caller's strand is used when one
     * is given; otherwise a new strand is built on the given scheduler with the properties map. An
     * ErrorValue returned by $init$ is thrown, so the object is returned only when initialization
     * succeeds. Any other name throws BLangRuntimeException.
     */
    public org.ballerinalang.jvm.values.ObjectValue createObjectValue(String name, org.ballerinalang.jvm.scheduling.Scheduler scheduler, org.ballerinalang.jvm.scheduling.Strand currentStrand, java.util.Map properties, Object[] args) {
        Object result;
        switch (name) {
            case "XMLIterator":
                ObjectValue value = new $value$XMLIterator((BObjectType) $type$XMLIterator);
                Strand initStrand;
                if (currentStrand != null) {
                    initStrand = currentStrand;
                } else {
                    initStrand = new Strand(null, $strand_metadata$createObjectValue$, scheduler, currentStrand, properties);
                }
                result = value.call(initStrand, "$init$", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue)result;
                }
                return value;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Checks the Java version, loads configuration from args, starts listeners and registers the
     * shutdown hook before any module code runs. This way, a later JVM shutdown, including the
     * exit at the end, runs $moduleStop.
     */
    public static void main(String[] args) {
        try {
            CompatibilityChecker.verifyJavaCompatibility("1.8.0_144");
            LaunchUtils.initConfigurations(args);
            LaunchUtils.startListeners(false);
            Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
            
            
            // One scheduler runs both phases in turn. The lambdas read their strand from index 0
            // of the one-slot array passed to scheduleFunction.
            Scheduler scheduler = new Scheduler(false);
            FutureValue initFuture = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleInit$, null, null, false), null, BTypes.typeAny, "<init>", $strand_metadata$main$);
            // Gives the strand a 100-slot frame stack, which resumable functions push their state
            // into when they yield.
            initFuture.strand.frames = new Object[100];
            initFuture.strand.scheduler.start();
            // A panic in init ends the program here, so start is never scheduled after a failed
            // init. Otherwise the returned value goes to handleRuntimeReturnValues first.
            if (initFuture.panic != null) {
                RuntimeUtils.handleRuntimeErrorsAndExit(initFuture.panic);
                return;
            }
            RuntimeUtils.handleRuntimeReturnValues(initFuture.result);
            
            FutureValue startFuture = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$$moduleStart$, null, null, false), null, BTypes.typeAny, "start", $strand_metadata$main$);
            startFuture.strand.frames = new Object[100];
            startFuture.strand.scheduler.start();
            if (startFuture.panic != null) {
                RuntimeUtils.handleRuntimeErrorsAndExit(startFuture.panic);
                return;
            }
            RuntimeUtils.handleRuntimeReturnValues(startFuture.result);
            // Runtime.exit runs the registered shutdown hook, which calls $moduleStop.
            LaunchUtils.stopListeners(false);
            Runtime.getRuntime().exit(0);
        } catch (Throwable e) {
            RuntimeUtils.handleRuntimeErrorsAndExit(e);
        }
    }

    /**
     * FPValue adapters: each takes its strand from data[0] and calls one phase function. The last
     * one reaches the lang.annotations module's stop.
     */
    public static Object $lambda$$moduleInit$(Object[] data) {
        return $moduleInit((Strand) data[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] data) {
        return $moduleStart((Strand) data[0]);
    }

    public static Object $lambda$ballerina_lang_xml_0_8_0__stop_(Object[] data) {
        return ballerina_lang_xml_0_8_0__stop_((Strand) data[0]);
    }

    public static Object $lambda$ballerina_lang_annotations_1_0_0__stop_(Object[] data) {
        return ballerina.lang_annotations._1_0_0.___init.ballerina_lang_annotations_1_0_0__stop_((Strand) data[0]);
    }

    /**
     * All four descriptors are created before any is populated, because XMLIterator's next refers
     * to $type$_anonType_0 and $anonType$7's next refers to $type$_anonType_6. Populating first
     * would embed null member types.
     */
    public static void $createTypeInstances() {
        $type$_anonType_0 = new BRecordType("$anonType$0", new BPackage("ballerina", "lang.xml", "0.8.0"), 2049, true, 6);
        $type$XMLIterator = new BObjectType("XMLIterator", new BPackage("ballerina", "lang.xml", "0.8.0"), 0);
        $type$_anonType_6 = new BRecordType("$anonType$6", new BPackage("ballerina", "lang.xml", "0.8.0"), 2049, true, 6);
        $type$_anonType_7 = new BObjectType("$anonType$7", new BPackage("ballerina", "lang.xml", "0.8.0"), 6145);
    }
    /**
     * Gives $anonType$0 one field, value, typed as the union of string and an xml sequence whose
     * items are element, comment, processing instruction or text. It then clears restFieldType.
     */
    public static void $populate$type$_anonType_0() {
        BRecordType type = (BRecordType)$type$_anonType_0;
        Map<String, BField> fields = new LinkedHashMap<>();
        BType[] valueMembers = new BType[2];
        BType[] xmlMembers = new BType[4];
        xmlMembers[0] = BTypes.typeElement;
        xmlMembers[1] = BTypes.typeComment;
        xmlMembers[2] = BTypes.typeProcessingInstruction;
        xmlMembers[3] = BTypes.typeText;
        valueMembers[0] = new BXMLType(new BUnionType(xmlMembers, 6, false), false);
        valueMembers[1] = BTypes.typeString;
        BField field = new BField(new BUnionType(valueMembers, 6, false), "value", 257);
        fields.put("value", field);
        type.setFields(fields);
        
        type.restFieldType = null;
        
    }
    
    /**
     * Gives XMLIterator one field m of the same xml type. It also gets an $init$ and an init that
     * each take one such xml value and return nil, plus a single next method returning an
     * $anonType$0 record or nil.
     */
    public static void $populate$type$XMLIterator() {
        BObjectType type = (BObjectType)$type$XMLIterator;
        Map<String, BField> fields = new LinkedHashMap<>();
        BType[] xmlMembers = new BType[4];
        xmlMembers[0] = BTypes.typeElement;
        xmlMembers[1] = BTypes.typeComment;
        xmlMembers[2] = BTypes.typeProcessingInstruction;
        xmlMembers[3] = BTypes.typeText;
        BField field = new BField(new BXMLType(new BUnionType(xmlMembers, 6, false), false), "m", 1024);
        fields.put("m", field);
        type.setFields(fields);
        
        
        type.setGeneratedInitializer(new AttachedFunction("$init$", (BObjectType)$type$XMLIterator, new BFunctionType(new BType[]{new BXMLType(new BUnionType(new BType[]{BTypes.typeElement, BTypes.typeComment, BTypes.typeProcessingInstruction, BTypes.typeText}, 6, false), false)}, null, BTypes.typeNull), 9));
        
        
        type.setInitializer(new AttachedFunction("init", (BObjectType)$type$XMLIterator, new BFunctionType(new BType[]{new BXMLType(new BUnionType(new BType[]{BTypes.typeElement, BTypes.typeComment, BTypes.typeProcessingInstruction, BTypes.typeText}, 6, false), false)}, null, BTypes.typeNull), 8388617));
        
        
        AttachedFunction[] attachedFunctions = new AttachedFunction[1];
        attachedFunctions[0] = new AttachedFunction("next", (BObjectType)$type$XMLIterator, new BFunctionType(new BType[0], null, new BUnionType(new BType[]{ $type$_anonType_0, BTypes.typeNull }, 7, false)), 8388619);
        type.setAttachedFunctions(attachedFunctions);
        
    }
    /**
     * Builds the same single value field as $anonType$0, but on the separate $anonType$6
     * descriptor, which $anonType$7's next returns.
     */
    public static void $populate$type$_anonType_6() {
        BRecordType type = (BRecordType)$type$_anonType_6;
        Map<String, BField> fields = new LinkedHashMap<>();
        BType[] valueMembers = new BType[2];
        BType[] xmlMembers = new BType[4];
        xmlMembers[0] = BTypes.typeElement;
        xmlMembers[1] = BTypes.typeComment;
        xmlMembers[2] = BTypes.typeProcessingInstruction;
        xmlMembers[3] = BTypes.typeText;
        valueMembers[0] = new BXMLType(new BUnionType(xmlMembers, 6, false), false);
        valueMembers[1] = BTypes.typeString;
        BField field = new BField(new BUnionType(valueMembers, 6, false), "value", 257);
        fields.put("value", field);
        type.setFields(fields);
        
        type.restFieldType = null;
        
    }
    
    /**
     * $anonType$7 gets an empty field map and only a next method, which returns an $anonType$6
     * record or nil.
     */
    public static void $populate$type$_anonType_7() {
        BObjectType type = (BObjectType)$type$_anonType_7;
        Map<String, BField> fields = new LinkedHashMap<>();
        type.setFields(fields);
        
        AttachedFunction[] attachedFunctions = new AttachedFunction[1];
        attachedFunctions[0] = new AttachedFunction("next", (BObjectType)$type$_anonType_7, new BFunctionType(new BType[0], null, new BUnionType(new BType[]{ $type$_anonType_6, BTypes.typeNull }, 7, false)), 8388745);
        type.setAttachedFunctions(attachedFunctions);
        
    }
    
    /**
     * Instances are created first; each populate step then reads the other static descriptors.
     */
    public static void $createTypes() {
        $createTypeInstances();        
        $populate$type$_anonType_0();
        $populate$type$XMLIterator();
        $populate$type$_anonType_6();
        $populate$type$_anonType_7();
    }
    
    /**
     * Builds the types, then registers this class as the value creator for ballerina/lang.xml
     * 0.8.0 so values of these types can be created by name. It returns null and never yields.
     */
    public static Object $currentModuleInit(Strand strand) {
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "lang.xml", "0.8.0", new ___init());
        return null;
    }

    public static boolean serviceEPAvailable = false;


    /**
     * $moduleStartAttempted is set on entry to this module's start, even when that start is
     * cancelled; $moduleStarted is set only when start finishes. $moduleStop reads both.
     */
    public static boolean $moduleStartAttempted = false;
    public static boolean $moduleStarted = false;

    /**
     * Runs the stop functions on a new scheduler, this module first and lang.annotations second.
     * Each runs only if its module's start was attempted, and a panic from it is passed to
     * handleRuntimeErrors only when that module fully started.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue schedulerFutureValue;
        if ($moduleStartAttempted) {
            schedulerFutureValue = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_xml_0_8_0__stop_, null, null, false), null, BTypes.typeNull, "stop", ___init.$strand_metadata$main$);
            schedulerFutureValue.strand.frames = new Object[100];
            schedulerFutureValue.strand.scheduler.start();
            if (schedulerFutureValue.panic != null && $moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(schedulerFutureValue.panic);
            }
        }
        // The lang.annotations stop is gated by that module's own flags, the same way as this
        // module's stop above.
        if (ballerina.lang_annotations._1_0_0.___init.$moduleStartAttempted) {
            schedulerFutureValue = scheduler.scheduleFunction(new Object[1], new FPValue<>(___init::$lambda$ballerina_lang_annotations_1_0_0__stop_, null, null, false), null, BTypes.typeNull, "stop", ___init.$strand_metadata$main$);
            schedulerFutureValue.strand.frames = new Object[100];
            schedulerFutureValue.strand.scheduler.start();
            if (schedulerFutureValue.panic != null && ballerina.lang_annotations._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(schedulerFutureValue.panic);
            }
        }
    }

    /**
     * Module init as a resumable state machine. State 1 runs $currentModuleInit, state 2 sets the
     * annotation map and namespace strings, and the shared tail processes annotations for every
     * module type. Cases fall through, so a fresh call (state 0) runs them all. A yield inside
     * $currentModuleInit breaks out of block L and saves result, the typedesc local and state 1,
     * so the next call pops that frame and reruns from state 1.
     */
    public static Object ballerina_lang_xml_0_8_0__init_(Strand strand) {
        if (strand.cancel) {
        	throw BallerinaErrors.createCancelledFutureError();
        }
        TypedescValue currentModuleInitTypeDesc = null;
        Object result = null;
        int state = 0;

        // Frames form a stack: a resumed call pops the frame it pushed last, before any callee
        // pops its own.
        if (strand.resumeIndex > 0) {
            ballerina_lang_xml_0_8_0__init_Frame frame = (ballerina_lang_xml_0_8_0__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            currentModuleInitTypeDesc = frame._1;
            state = frame.state;
        }
        L: {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    $currentModuleInit(strand);
                    if (strand.isYielded()) {
                        break L;
                    }
                case 2:
                    $annotation_data = (MapValue) new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0])
                            .instantiate(strand, new MappingInitialValueEntry[0]);
                    XML_NAMESPACE_URI = StringUtils.fromString("http://www.w3.org/XML/1998/namespace");
                    XMLNS_NAMESPACE_URI = StringUtils.fromString("http://www.w3.org/2000/xmlns/");
                    space = StringUtils.fromString("{http://www.w3.org/XML/1998/namespace}space");
                    lang = StringUtils.fromString("{http://www.w3.org/XML/1998/namespace}lang");
                    base = StringUtils.fromString("{http://www.w3.org/XML/1998/namespace}base");
                    result = null;
                // States 3 to 5 skip setup and go straight to annotation processing. Any other
                // state saves its frame unchanged and returns.
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
                default:
                    break L;
            }
            // Runs only after the types are populated and $annotation_data is set. It also covers
            // the plain xml item union and the xml type built fresh here.
            AnnotationUtils.processAnnotations($annotation_data, $type$_anonType_0);
            AnnotationUtils.processAnnotations($annotation_data, $type$XMLIterator);
            AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{ BTypes.typeElement, BTypes.typeComment, BTypes.typeProcessingInstruction, BTypes.typeText }, 6, false));
            AnnotationUtils.processAnnotations($annotation_data, new BXMLType(new BUnionType(new BType[]{ BTypes.typeElement, BTypes.typeComment, BTypes.typeProcessingInstruction, BTypes.typeText }, 6, false), false));
            AnnotationUtils.processAnnotations($annotation_data, $type$_anonType_6);
            AnnotationUtils.processAnnotations($annotation_data, $type$_anonType_7);
            return result;
        }
        ballerina_lang_xml_0_8_0__init_Frame frame = new ballerina_lang_xml_0_8_0__init_Frame();
        frame._0 = result;
        frame._1 = currentModuleInitTypeDesc;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * This module has no start work. A fresh call returns null after marking the module started,
     * and states 1 to 3 do the same with the saved result. Any other state pushes a frame and
     * returns without marking it.
     */
    public static Object ballerina_lang_xml_0_8_0__start_(Strand strand) {
        // Set before the cancel check, so $moduleStop still runs this module's stop when start was
        // cancelled.
        $moduleStartAttempted = true;
        if (strand.cancel) {
        	throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;

        if (strand.resumeIndex > 0) {
            ballerina_lang_xml_0_8_0__start_Frame frame = (ballerina_lang_xml_0_8_0__start_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                ballerina_lang_xml_0_8_0__start_Frame frame = new ballerina_lang_xml_0_8_0__start_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        
        $moduleStarted = true;
        return result;
    }

    /**
     * Stop has no work either: a fresh call returns null, and states 1 to 3 return the saved
     * result. Any other state pushes the frame back and returns.
     */
    public static Object ballerina_lang_xml_0_8_0__stop_(Strand strand) {
        if (strand.cancel) {
        	throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;

        if (strand.resumeIndex > 0) {
            ballerina_lang_xml_0_8_0__stop_Frame frame = (ballerina_lang_xml_0_8_0__stop_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                ballerina_lang_xml_0_8_0__stop_Frame frame = new ballerina_lang_xml_0_8_0__stop_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        
        return result;
    }

    /**
     * Runs lang.annotations init, then this module's init, on the same strand. A yield in either
     * breaks out with state 1 or 2 and saves a frame, so the next call resumes at that callee,
     * which in turn resumes from its own frame. The error check does not change the result: both
     * the error and non-error paths return it, and states 4 to 6 return the saved value.
     */
    public static Object $moduleInit(Strand strand) {
        if (strand.cancel) {
        	throw BallerinaErrors.createCancelledFutureError();
        }
        boolean returnedError = false;
        Object moduleInitRetVal = null;
        int state = 0;

        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            moduleInitRetVal = frame._ret;
            returnedError = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                ballerina.lang_annotations._1_0_0.___init.ballerina_lang_annotations_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                moduleInitRetVal = ballerina_lang_xml_0_8_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // Example: if init returns an error value, returnedError is true and case 3
                // returns it. A null result falls through instead and is returned by case 6.
                returnedError = TypeChecker.checkIsType(moduleInitRetVal, BTypes.typeError);
            case 3:
                if (returnedError) {
                    return moduleInitRetVal;
                }
            case 6:
                
                return moduleInitRetVal;
            case 4:
                return moduleInitRetVal;
            case 5:
                return moduleInitRetVal;
            default:
                break;
        }
        // Reached only after a yield or an unknown state. This frame is pushed after the callee's,
        // so it sits on top for the next resume.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = moduleInitRetVal;
        frame._0 = returnedError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return moduleInitRetVal;
    }

    /**
     * Same pattern as $moduleInit, applied to start: lang.annotations first, then this module. A
     * yield saves state 1 or 2, so a later call resumes at the callee that yielded.
     */
    public static Object $moduleStart(Strand strand) {
        if (strand.cancel) {
        	throw BallerinaErrors.createCancelledFutureError();
        }
        boolean returnedError = false;
        Object moduleStartRetVal = null;
        int state = 0;

        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            moduleStartRetVal = frame._ret;
            returnedError = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                ballerina.lang_annotations._1_0_0.___init.ballerina_lang_annotations_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                moduleStartRetVal = ballerina_lang_xml_0_8_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                returnedError = TypeChecker.checkIsType(moduleStartRetVal, BTypes.typeError);
            case 3:
                if (returnedError) {
                    return moduleStartRetVal;
                }
            case 6:
                
                return moduleStartRetVal;
            case 4:
                return moduleStartRetVal;
            case 5:
                return moduleStartRetVal;
            default:
                break;
        }
        // Saved on a yield or an unknown state; the next call pops it first and re-enters at the
        // saved state.
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = moduleStartRetVal;
        frame._0 = returnedError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return moduleStartRetVal;
    }

}
