/*
 * Exposes the XML library operations as static methods that can pause and resume on a Ballerina
 * strand. Every method first fails fast if the strand was cancelled. Each method but iterator then
 * ends by handing its arguments to one langlib xml routine; iterator instead builds an XMLIterator
 * object. When the strand yields mid-call, the method packs its locals and a state number into its
 * own frame object and pushes it onto strand.frames; the next call with resumeIndex above zero
 * pops that frame and jumps back to the saved state. createElement and slice fill in omitted
 * arguments by calling this class's own concat and length, so their frames nest.
 */
package ballerina.lang_xml._0_8_0;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.types.BXMLType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.langlib.xml.Children;
import org.ballerinalang.langlib.xml.Concat;
import org.ballerinalang.langlib.xml.CreateComment;
import org.ballerinalang.langlib.xml.CreateElement;
import org.ballerinalang.langlib.xml.CreateProcessingInstruction;
import org.ballerinalang.langlib.xml.ElementChildren;
import org.ballerinalang.langlib.xml.Elements;
import org.ballerinalang.langlib.xml.Filter;
import org.ballerinalang.langlib.xml.ForEach;
import org.ballerinalang.langlib.xml.FromString;
import org.ballerinalang.langlib.xml.Get;
import org.ballerinalang.langlib.xml.GetAttributes;
import org.ballerinalang.langlib.xml.GetChildren;
import org.ballerinalang.langlib.xml.GetContent;
import org.ballerinalang.langlib.xml.GetName;
import org.ballerinalang.langlib.xml.GetTarget;
import org.ballerinalang.langlib.xml.Length;
import org.ballerinalang.langlib.xml.Map;
import org.ballerinalang.langlib.xml.SetChildren;
import org.ballerinalang.langlib.xml.SetName;
import org.ballerinalang.langlib.xml.Slice;
import org.ballerinalang.langlib.xml.Strip;

/**
 * Holds only static methods. Each takes the running Strand first, and after every argument a flag
 * saying whether the caller supplied it. All of them share one push/pop protocol on strand.frames
 * and strand.resumeIndex, and that protocol must stay in step across them.
 */
public class xml {

    /**
     * Counts the items of x through Length.length. xProvided is never read: it is only saved and
     * restored, so the frame mirrors the parameter list.
     */
    public static long length(Strand strand, XMLValue x, boolean xProvided) {
        // Checked before any frame is popped, so a cancelled strand throws without touching
        // strand.frames.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        long count = 0L;
        int state = 0;
        // A positive resumeIndex means this call is a resumption, and the top frame must be a
        // lengthFrame or the cast throws ClassCastException. A callee pushes its frame before its
        // caller does, so on resume the outermost caller pops first and then re-enters its callee,
        // which pops its own.
        if (strand.resumeIndex > 0) {
            // Decrementing before reading leaves resumeIndex on the popped slot, which is the same
            // slot a new frame is written to if the call yields again.
            strand.resumeIndex--;
            lengthFrame frame = (lengthFrame) strand.frames[strand.resumeIndex];
            count = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            state = frame.state;
        }
        // States 0 and 1 both run the native call and state 2 only returns. The fall-through is
        // deliberate: a call that finishes drops from case 1 into case 2's return without saving a
        // frame.
        switch (state) {
            case 0:
            case 1:
                // Recorded before the call, so a yield inside it saves state 1 and the resume
                // re-enters the same call.
                state = 1;
                // A strand blocked on an external call means the routine already ran, so its
                // result is read from the strand instead of calling Length a second time.
                if (strand.isBlockedOnExtern()) {
                    // Cleared first so the stored result is consumed once; a later call on this
                    // strand then runs its native routine normally.
                    strand.blockedOnExtern = false;
                    // A panic left by the external call is taken off the strand before it is
                    // thrown, so the next method that checks strand.panic does not raise it again.
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    // The count comes back boxed in strand.returnValue, so anyToInt converts it.
                    // For example, a stored count of 3 becomes 3L and is returned without calling
                    // Length again.
                    count = TypeChecker.anyToInt(strand.returnValue);
                } else {
                    count = Length.length(strand, x);
                }
                // Checked after both branches because the native routine may itself yield, in
                // which case count is not final and has to be saved.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return count;
            default:
                break;
        }
        // the strand yielded: keep the locals so the call can be resumed
        lengthFrame f = new lengthFrame();
        f._0 = count;
        f._1 = x;
        f._syn0 = xProvided;
        f.state = state;
        // Writes at the current resumeIndex and then raises it, the exact reverse of the pop at
        // the top, so a resume reads back this same frame.
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        // While yielded the returned value is provisional; the callers in this class test
        // strand.isYielded before using what they get.
        return count;
    }

    /**
     * Creates an XMLIterator object over x and runs its $init$ method through ObjectValue.call. It
     * returns the object itself, not the init result.
     */
    public static ObjectValue iterator(Strand strand, XMLValue x, boolean xProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // never assigned here, only carried through the frame
        ObjectValue spareValue = null;
        ObjectValue iteratorObject = null;
        Object initResult = null;
        ObjectValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            iteratorFrame frame = (iteratorFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            spareValue = frame._2;
            iteratorObject = frame._3;
            initResult = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only state 0 creates the object. A resume at state 1 skips this line and reuses
                // the instance restored from the frame, so only the init call is repeated.
                iteratorObject = new $value$XMLIterator((BObjectType) ___init.$type$XMLIterator);
            case 1:
                state = 1;
                // The arguments are x and true. The init result is never inspected; it is only
                // carried in the frame across yields.
                initResult = iteratorObject.call(strand, "$init$", new Object[]{ x, true });
                if (strand.isYielded()) {
                    break;
                }
                // result is set only after init finishes without yielding, so a yield leaves it
                // null in the saved frame.
                result = iteratorObject;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        iteratorFrame f = new iteratorFrame();
        f._0 = result;
        f._1 = x;
        f._syn0 = xProvided;
        f._2 = spareValue;
        f._3 = iteratorObject;
        f._7 = initResult;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Returns the item of x at index through Get.get, using the same single-step resume logic as
     * length. index is saved in the frame so a resume passes the same position.
     */
    public static XMLValue get(Strand strand, XMLValue x, boolean xProvided, long index, boolean indexProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        XMLValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            getFrame frame = (getFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            index = frame._2;
            indexProvided = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    // The cast expects the external call to have stored an XMLValue; any other
                    // value raises ClassCastException here.
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Get.get(strand, x, index);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        getFrame f = new getFrame();
        f._0 = result;
        f._1 = x;
        f._syn0 = xProvided;
        f._2 = index;
        f._syn1 = indexProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Joins the members of array xs into one XMLValue via Concat.concat. createElement calls this
     * with an empty array and a true flag, so a yield here pushes a concatFrame beneath
     * createElement's frame.
     */
    public static XMLValue concat(Strand strand, ArrayValue xs, boolean xsProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        XMLValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            concatFrame frame = (concatFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            xs = frame._1;
            xsProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    // On resume the already computed concatenation is taken from the strand, so
                    // Concat does not run twice over xs.
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Concat.concat(strand, xs);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        concatFrame f = new concatFrame();
        f._0 = result;
        f._1 = xs;
        f._syn0 = xsProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Reads the name of elem via GetName.getName in one resumable step; on resume
     * strand.returnValue is cast to BString.
     */
    public static BString getName(Strand strand, XMLValue elem, boolean elemProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        BString name = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            getNameFrame frame = (getNameFrame) strand.frames[strand.resumeIndex];
            name = frame._0;
            elem = frame._1;
            elemProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    name = (BString) strand.returnValue;
                } else {
                    name = GetName.getName(strand, elem);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return name;
            default:
                break;
        }
        getNameFrame f = new getNameFrame();
        f._0 = name;
        f._1 = elem;
        f._syn0 = elemProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return name;
    }

    /**
     * Renames elem through SetName.setName. It returns result, which this method never assigns, so
     * every call returns null, even after a resume restores it from the frame.
     */
    public static Object setName(Strand strand, XMLValue elem, boolean elemProvided, BString name,
                                 boolean nameProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            setNameFrame frame = (setNameFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            elem = frame._1;
            elemProvided = frame._syn0;
            name = frame._2;
            nameProvided = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // After an external block, strand.returnValue is not read; only a pending panic is
                // handled, because this method has no value to collect.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                } else {
                    SetName.setName(strand, elem, name);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        setNameFrame f = new setNameFrame();
        f._0 = result;
        f._1 = elem;
        f._syn0 = elemProvided;
        f._2 = name;
        f._syn1 = nameProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Returns the children of elem via GetChildren.getChildren; a resumed result is cast to
     * XMLValue.
     */
    public static XMLValue getChildren(Strand strand, XMLValue elem, boolean elemProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        XMLValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            getChildrenFrame frame = (getChildrenFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            elem = frame._1;
            elemProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = GetChildren.getChildren(strand, elem);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        getChildrenFrame f = new getChildrenFrame();
        f._0 = result;
        f._1 = elem;
        f._syn0 = elemProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Replaces the children of elem through SetChildren.setChildren and, like setName, returns the
     * never-assigned result, so callers always get null. children is typed Object and reaches
     * SetChildren without a type check here.
     */
    public static Object setChildren(Strand strand, XMLValue elem, boolean elemProvided, Object children,
                                     boolean childrenProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            setChildrenFrame frame = (setChildrenFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            elem = frame._1;
            elemProvided = frame._syn0;
            children = frame._2;
            childrenProvided = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                } else {
                    SetChildren.setChildren(strand, elem, children);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        setChildrenFrame f = new setChildrenFrame();
        f._0 = result;
        f._1 = elem;
        f._syn0 = elemProvided;
        f._2 = children;
        f._syn1 = childrenProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Fetches the attribute map of x through GetAttributes.getAttributes; on resume
     * strand.returnValue is cast to MapValue.
     */
    public static MapValue getAttributes(Strand strand, XMLValue x, boolean xProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            getAttributesFrame frame = (getAttributesFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    result = (MapValue) strand.returnValue;
                } else {
                    result = GetAttributes.getAttributes(strand, x);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        getAttributesFrame f = new getAttributesFrame();
        f._0 = result;
        f._1 = x;
        f._syn0 = xProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Returns the string GetTarget.getTarget yields for x, in one resumable step with the usual
     * cancel check, frame pop and frame push.
     */
    public static BString getTarget(Strand strand, XMLValue x, boolean xProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        BString target = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            getTargetFrame frame = (getTargetFrame) strand.frames[strand.resumeIndex];
            target = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    target = (BString) strand.returnValue;
                } else {
                    target = GetTarget.getTarget(strand, x);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return target;
            default:
                break;
        }
        getTargetFrame f = new getTargetFrame();
        f._0 = target;
        f._1 = x;
        f._syn0 = xProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return target;
    }

    /**
     * Unlike its neighbours, this takes x as Object rather than XMLValue, so the argument goes to
     * GetContent.getContent without a type check here. The result is cast to BString on resume.
     */
    public static BString getContent(Strand strand, Object x, boolean xProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        BString content = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            getContentFrame frame = (getContentFrame) strand.frames[strand.resumeIndex];
            content = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    content = (BString) strand.returnValue;
                } else {
                    content = GetContent.getContent(strand, x);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return content;
            default:
                break;
        }
        getContentFrame f = new getContentFrame();
        f._0 = content;
        f._1 = x;
        f._syn0 = xProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return content;
    }

    /**
     * Builds an element named name with the given children via CreateElement.createElement. When
     * children is omitted, it creates an empty array, concatenates it with this class's concat,
     * and casts the outcome to xml so it can serve as the children. Each step that can yield has
     * its own state: 2 for the concat and 5 for the create call.
     */
    public static XMLValue createElement(Strand strand, BString name, boolean nameProvided, XMLValue children,
                                         boolean childrenProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ArrayValue emptyChildren = null;
        long size = 0L;
        XMLValue concatenated = null;
        XMLValue element = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            createElementFrame frame = (createElementFrame) strand.frames[strand.resumeIndex];
            element = frame._0;
            name = frame._1;
            nameProvided = frame._syn0;
            children = frame._2;
            childrenProvided = frame._syn1;
            emptyChildren = frame._4;
            size = frame._5;
            concatenated = frame._6;
            state = frame.state;
        }
        L:
        {
            switch (state) {
                case 0:
                    // inverted: from here on the flag is set when the default children are needed
                    childrenProvided = !childrenProvided;
                case 1:
                    {
                        // With the flag inverted, false here means the caller gave children, so
                        // the switch exits straight to the create call.
                        if (!childrenProvided) {
                            break;
                        }
                        size = -1L;
                        // The empty array's element type is built fresh on each call: xml
                        // restricted to element, comment, processing instruction or text, unioned
                        // with string.
                        BType[] itemTypes = new BType[2];
                        BType[] nodeTypes = new BType[4];
                        nodeTypes[0] = BTypes.typeElement;
                        nodeTypes[1] = BTypes.typeComment;
                        nodeTypes[2] = BTypes.typeProcessingInstruction;
                        nodeTypes[3] = BTypes.typeText;
                        itemTypes[0] = new BXMLType(new BUnionType(nodeTypes, 6, false), false);
                        itemTypes[1] = BTypes.typeString;
                        // Held in a local that the frame saves, so a resume at state 2 reuses this
                        // array instead of building it again.
                        emptyChildren = new ArrayValueImpl(
                                new BArrayType(new BUnionType(itemTypes, 6, false), -1, false), size,
                                new ListInitialValueEntry.ExpressionEntry[0]);
                    }
                case 2:
                    {
                        // Set before the call so a yield inside concat records state 2; a resume
                        // enters this case directly and skips creating the array.
                        state = 2;
                        // This is the class's own resumable concat, not Concat itself, so its
                        // frame is pushed before this one and is popped after it on resume.
                        concatenated = concat(strand, emptyChildren, true);
                        if (strand.isYielded()) {
                            // break L skips both the rest of the switch and the create call, going
                            // straight to the frame save.
                            break L;
                        }
                        BType[] childTypes = new BType[4];
                        childTypes[0] = BTypes.typeElement;
                        childTypes[1] = BTypes.typeComment;
                        childTypes[2] = BTypes.typeProcessingInstruction;
                        childTypes[3] = BTypes.typeText;
                        // checkCast tests the concatenated value against xml of the four node
                        // kinds before it replaces the missing children argument.
                        children = (XMLValue) TypeChecker.checkCast(concatenated,
                                new BXMLType(new BUnionType(childTypes, 6, false), false));
                    }
                // States 3 to 5 only leave the switch and reach the create call below; only the
                // labelled break L bypasses it.
                case 3:
                case 4:
                case 5:
                    break;
                case 6:
                    return element;
                default:
                    break L;
            }
            // From here a yield saves state 5, so a resume repeats just the create call and not
            // the default-children steps.
            state = 5;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                if (strand.panic != null) {
                    BError panic = strand.panic;
                    strand.panic = null;
                    throw panic;
                }
                element = (XMLValue) strand.returnValue;
            } else {
                // children is either the caller's value or the converted default from the concat
                // above.
                element = CreateElement.createElement(strand, name, children);
            }
            if (!strand.isYielded()) {
                return element;
            }
        }
        // childrenProvided is saved in its inverted form; a resume starts past case 0, so the flag
        // is never flipped twice.
        createElementFrame f = new createElementFrame();
        f._0 = element;
        f._1 = name;
        f._syn0 = nameProvided;
        f._2 = children;
        f._syn1 = childrenProvided;
        f._4 = emptyChildren;
        f._5 = size;
        f._6 = concatenated;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return element;
    }

    /**
     * Passes target and content to CreateProcessingInstruction.createProcessingInstruction in one
     * resumable step. Both strings and their flags are saved, so a resume sees the same arguments.
     */
    public static XMLValue createProcessingInstruction(Strand strand, BString target, boolean targetProvided,
                                                       BString content, boolean contentProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        XMLValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            createProcessingInstructionFrame frame =
                    (createProcessingInstructionFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            target = frame._1;
            targetProvided = frame._syn0;
            content = frame._2;
            contentProvided = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = CreateProcessingInstruction.createProcessingInstruction(strand, target, content);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        createProcessingInstructionFrame f = new createProcessingInstructionFrame();
        f._0 = result;
        f._1 = target;
        f._syn0 = targetProvided;
        f._2 = content;
        f._syn1 = contentProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Passes content to CreateComment.createComment in one resumable step. The node comes from
     * strand.returnValue when the call had blocked externally.
     */
    public static XMLValue createComment(Strand strand, BString content, boolean contentProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        XMLValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            createCommentFrame frame = (createCommentFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            content = frame._1;
            contentProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = CreateComment.createComment(strand, content);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        createCommentFrame f = new createCommentFrame();
        f._0 = result;
        f._1 = content;
        f._syn0 = contentProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Returns the part of x between startIndex and endIndex via Slice.slice. An omitted endIndex
     * is replaced by the item count from this class's length; for x of 5 items, a call without
     * endIndex and startIndex 2 reaches Slice.slice with 2 and 5. startIndex gets no default here
     * and is passed as received.
     */
    public static XMLValue slice(Strand strand, XMLValue x, boolean xProvided, long startIndex,
                                 boolean startIndexProvided, long endIndex, boolean endIndexProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        XMLValue source = null;
        long sourceLength = 0L;
        XMLValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            sliceFrame frame = (sliceFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            startIndex = frame._2;
            startIndexProvided = frame._syn1;
            endIndex = frame._3;
            endIndexProvided = frame._syn2;
            source = frame._5;
            sourceLength = frame._6;
            state = frame.state;
        }
        L:
        {
            switch (state) {
                case 0:
                    // inverted: from here on the flag is set when the default end index is needed
                    endIndexProvided = !endIndexProvided;
                case 1:
                    // After the inversion, false means the caller supplied endIndex, so the length
                    // step is skipped and Slice gets that value unchanged.
                    if (!endIndexProvided) {
                        break;
                    }
                    // x is copied into source, which the frame keeps, so a resume at state 2 asks
                    // length about the same value.
                    source = x;
                case 2:
                    state = 2;
                    // length may yield, in which case its lengthFrame sits beneath this
                    // sliceFrame. The resume then calls length again, and length pops that frame.
                    sourceLength = length(strand, source, true);
                    if (strand.isYielded()) {
                        break L;
                    }
                    // The count becomes the end index only after length completes; a yield leaves
                    // endIndex untouched in the frame.
                    endIndex = sourceLength;
                case 3:
                case 4:
                case 5:
                    break;
                case 6:
                    return result;
                default:
                    break L;
            }
            // Marks the slice call, so a yield inside Slice resumes here instead of computing the
            // length again.
            state = 5;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                if (strand.panic != null) {
                    BError panic = strand.panic;
                    strand.panic = null;
                    throw panic;
                }
                result = (XMLValue) strand.returnValue;
            } else {
                result = Slice.slice(strand, x, startIndex, endIndex);
            }
            if (!strand.isYielded()) {
                return result;
            }
        }
        sliceFrame f = new sliceFrame();
        f._0 = result;
        f._1 = x;
        f._syn0 = xProvided;
        f._2 = startIndex;
        f._syn1 = startIndexProvided;
        f._3 = endIndex;
        f._syn2 = endIndexProvided;
        f._5 = source;
        f._6 = sourceLength;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    public static XMLValue strip(Strand strand, XMLValue x, boolean xProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        XMLValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            stripFrame frame = (stripFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Strip.strip(strand, x);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        stripFrame f = new stripFrame();
        f._0 = result;
        f._1 = x;
        f._syn0 = xProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Selects element items of x via Elements.elements, passing nm as the name argument. An
     * omitted nm becomes null before the call, and that null is exactly what Elements receives.
     */
    public static XMLValue elements(Strand strand, XMLValue x, boolean xProvided, Object nm, boolean nmProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object defaultName = null;
        XMLValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            elementsFrame frame = (elementsFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            nm = frame._2;
            nmProvided = frame._syn1;
            defaultName = frame._4;
            state = frame.state;
        }
        L:
        {
            switch (state) {
                case 0:
                    // inverted: from here on the flag is set when the default name is needed
                    nmProvided = !nmProvided;
                case 1:
                    // After the inversion, false means nm was given and is used as is; true means
                    // nm is replaced by null.
                    if (!nmProvided) {
                        break;
                    }
                    defaultName = null;
                    nm = defaultName;
                case 2:
                case 3:
                case 4:
                    break;
                case 5:
                    return result;
                default:
                    break L;
            }
            // Here state 4, not 5 as in createElement and slice, marks the native call; only state
            // 5 returns without calling.
            state = 4;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                if (strand.panic != null) {
                    BError panic = strand.panic;
                    strand.panic = null;
                    throw panic;
                }
                result = (XMLValue) strand.returnValue;
            } else {
                result = Elements.elements(strand, x, nm);
            }
            if (!strand.isYielded()) {
                return result;
            }
        }
        elementsFrame f = new elementsFrame();
        f._0 = result;
        f._1 = x;
        f._syn0 = xProvided;
        f._2 = nm;
        f._syn1 = nmProvided;
        f._4 = defaultName;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Passes x to Children.children in one resumable step and returns its XMLValue, read from
     * strand.returnValue after an external block.
     */
    public static XMLValue children(Strand strand, XMLValue x, boolean xProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        XMLValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            childrenFrame frame = (childrenFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Children.children(strand, x);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        childrenFrame f = new childrenFrame();
        f._0 = result;
        f._1 = x;
        f._syn0 = xProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Same shape as elements, but hands x and nm to ElementChildren.elementChildren. An omitted nm
     * is again replaced by null through defaultName, and the frame keeps both.
     */
    public static XMLValue elementChildren(Strand strand, XMLValue x, boolean xProvided, Object nm,
                                           boolean nmProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object defaultName = null;
        XMLValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            elementChildrenFrame frame = (elementChildrenFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            nm = frame._2;
            nmProvided = frame._syn1;
            defaultName = frame._4;
            state = frame.state;
        }
        L:
        {
            switch (state) {
                case 0:
                    // inverted: from here on the flag is set when the default name is needed
                    nmProvided = !nmProvided;
                case 1:
                    if (!nmProvided) {
                        break;
                    }
                    defaultName = null;
                    nm = defaultName;
                case 2:
                case 3:
                case 4:
                    break;
                case 5:
                    return result;
                default:
                    break L;
            }
            // A resume at states 2 to 4 comes straight back to this call with the nm saved in the
            // frame, which is already the defaulted value.
            state = 4;
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                if (strand.panic != null) {
                    BError panic = strand.panic;
                    strand.panic = null;
                    throw panic;
                }
                result = (XMLValue) strand.returnValue;
            } else {
                result = ElementChildren.elementChildren(strand, x, nm);
            }
            if (!strand.isYielded()) {
                return result;
            }
        }
        elementChildrenFrame f = new elementChildrenFrame();
        f._0 = result;
        f._1 = x;
        f._syn0 = xProvided;
        f._2 = nm;
        f._syn1 = nmProvided;
        f._4 = defaultName;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Applies the function value func to x through Map.map. func is saved in the frame beside x,
     * so a resume after a yield inside Map hands back the same function. The resumed result is
     * cast to XMLValue.
     */
    public static XMLValue map(Strand strand, XMLValue x, boolean xProvided, FPValue func, boolean funcProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        XMLValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            mapFrame frame = (mapFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            func = frame._2;
            funcProvided = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Map.map(strand, x, func);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        mapFrame f = new mapFrame();
        f._0 = result;
        f._1 = x;
        f._syn0 = xProvided;
        f._2 = func;
        f._syn1 = funcProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Runs func over x through ForEach.forEach. result is never assigned, so every call returns
     * null. After an external block, strand.returnValue is not read and only a pending panic is
     * rethrown.
     */
    public static Object forEach(Strand strand, XMLValue x, boolean xProvided, FPValue func, boolean funcProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            forEachFrame frame = (forEachFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            func = frame._2;
            funcProvided = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                } else {
                    ForEach.forEach(strand, x, func);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        forEachFrame f = new forEachFrame();
        f._0 = result;
        f._1 = x;
        f._syn0 = xProvided;
        f._2 = func;
        f._syn1 = funcProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Hands x and func to Filter.filter and returns the XMLValue it produces; a resume after an
     * external block reads that value from strand.returnValue.
     */
    public static XMLValue filter(Strand strand, XMLValue x, boolean xProvided, FPValue func,
                                  boolean funcProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        XMLValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            filterFrame frame = (filterFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            xProvided = frame._syn0;
            func = frame._2;
            funcProvided = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    result = (XMLValue) strand.returnValue;
                } else {
                    result = Filter.filter(strand, x, func);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        filterFrame f = new filterFrame();
        f._0 = result;
        f._1 = x;
        f._syn0 = xProvided;
        f._2 = func;
        f._syn1 = funcProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }

    /**
     * Converts text via FromString.fromString. The result stays typed Object and carries no cast,
     * so whatever FromString produces passes straight to the caller.
     */
    public static Object fromString(Strand strand, BString text, boolean textProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            fromStringFrame frame = (fromStringFrame) strand.frames[strand.resumeIndex];
            result = frame._0;
            text = frame._1;
            textProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    // Unlike the other resumed results, this one is used uncast, so a stored value
                    // of any type is returned without a ClassCastException.
                    result = strand.returnValue;
                } else {
                    result = FromString.fromString(strand, text);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        fromStringFrame f = new fromStringFrame();
        f._0 = result;
        f._1 = text;
        f._syn0 = textProvided;
        f.state = state;
        strand.frames[strand.resumeIndex] = f;
        strand.resumeIndex++;
        return result;
    }
}
