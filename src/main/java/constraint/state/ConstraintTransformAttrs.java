/*
 * Reads the transform attributes of one XML element into public fields: pivots, visibility, alpha,
 * wave, period offset, an anchor id, and a type id with an optional name. attrMap turns each
 * styleable index into a case number for the switch in parseAttributes. Each read passes the
 * field's current value as its default, so an absent attribute leaves its field unchanged and a
 * second call overwrites only what the new element sets.
 */
package constraint.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import motion.EasingNames;

public final class ConstraintTransformAttrs {
    public static final SparseIntArray attrMap;
    public int anchorId;
    public float alpha;
    public int periodOffset;
    public float pivotX;
    public float pivotY;
    public int typeId;
    public int visibility;
    public int wave;
    /**
     * Set only when the type attribute holds a string.
     */
    public String name = null;

    // Maps styleable attribute indices to the case numbers used in parseAttributes.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        attrMap = sparseIntArray;
        // For example, index 3 maps to case 1, pivotX, and index 9 maps to case 3, the easing
        // entry.
        sparseIntArray.append(3, 1);
        sparseIntArray.append(5, 2);
        sparseIntArray.append(9, 3);
        sparseIntArray.append(2, 4);
        sparseIntArray.append(1, 5);
        sparseIntArray.append(0, 6);
        sparseIntArray.append(4, 7);
        sparseIntArray.append(8, 8);
        sparseIntArray.append(7, 9);
        sparseIntArray.append(6, 10);
    }

    public final void parseAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ConstraintStyleable.TRANSFORM);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            // SparseIntArray.get returns 0 for any index not appended above, and no case handles
            // 0.
            switch (attrMap.get(index)) {
                case 1:
                    this.pivotX = obtainStyledAttributes.getFloat(index, this.pivotX);
                    break;
                case 2:
                    this.visibility = obtainStyledAttributes.getInt(index, this.visibility);
                    break;
                case 3: {
                    // Type 3 is TypedValue.TYPE_STRING. Strings take this branch; any other value
                    // is read as an integer.
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        obtainStyledAttributes.getString(index);
                        break;
                    }
                    // The integer is used as an index into EasingNames.NAMES and must lie within
                    // that array's bounds.
                    String easingName = EasingNames.NAMES[obtainStyledAttributes.getInteger(index, 0)];
                    break;
                }
                case 4:
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.anchorId = androidx.constraintlayout.widget.f_2.f(obtainStyledAttributes, index, this.anchorId);
                    break;
                case 6:
                    this.wave = obtainStyledAttributes.getInteger(index, this.wave);
                    break;
                case 7:
                    this.alpha = obtainStyledAttributes.getFloat(index, this.alpha);
                    break;
                case 8:
                    this.periodOffset = obtainStyledAttributes.getInteger(index, this.periodOffset);
                    break;
                case 9:
                    this.pivotY = obtainStyledAttributes.getFloat(index, this.pivotY);
                    break;
                case 10: {
                    int valueType = obtainStyledAttributes.peekValue(index).type;
                    // Type 1 is TYPE_REFERENCE and is read as a resource id. A string only sets
                    // name unless it passes the slash test below, and any other type leaves typeId
                    // as it was.
                    if (valueType != 1) {
                        if (valueType != 3) {
                            obtainStyledAttributes.getInteger(index, this.typeId);
                            break;
                        } else {
                            String string = obtainStyledAttributes.getString(index);
                            this.name = string;
                            // A slash counts only after the first character: "@id/box" is resolved
                            // through getResourceId with -1 as fallback, while "box" or "/box"
                            // only sets name.
                            if (string.indexOf("/") <= 0) {
                                break;
                            } else {
                                this.typeId = obtainStyledAttributes.getResourceId(index, -1);
                                break;
                            }
                        }
                    } else {
                        this.typeId = obtainStyledAttributes.getResourceId(index, -1);
                        break;
                    }
                }
                default:
                    break;
            }
        }
        // Recycled once after the loop, whatever attributes were read.
        obtainStyledAttributes.recycle();
    }
}
