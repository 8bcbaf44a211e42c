/*
 * Holds one typed custom attribute value and reads such attributes from layout XML.
 * parseAttributes walks the styled attributes of one parser element, remembering the last name and
 * the last typed value it sees, and puts a new attribute into the given map only when both are
 * present. setValue stores the value in the field that matches type, so type must be set before it
 * is called; the copy constructor and parseAttributes both set it first.
 */
package constraint.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintAttribute$AttributeType;

import java.util.HashMap;

public final class ConstraintAttribute {
    public float floatValue;
    public int intValue;
    public String stringValue;
    public boolean booleanValue;
    public int colorValue;
    /**
     * True when the name came from index 10, which is stored without capitalizing.
     */
    public boolean fromString = false;
    /**
     * Must be non-null before setValue, whose switch reads type.ordinal().
     */
    public ConstraintAttribute$AttributeType type;

    public ConstraintAttribute(ConstraintAttribute source, Object value) {
        // The type is copied before setValue runs because the switch depends on it; only the type
        // comes from source, and the other value fields keep their defaults.
        this.type = source.type;
        setValue(value);
    }

    public ConstraintAttribute() {
    }

    public static void parseAttributes(Context context, XmlResourceParser parser, HashMap hashMap) {
        String name = null;
        boolean fromString = false;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ConstraintStyleable.CUSTOM_ATTRIBUTE);
        int indexCount = obtainStyledAttributes.getIndexCount();
        ConstraintAttribute$AttributeType type = null;
        Object value = null;
        // Indices may arrive in any order. Each typed entry overwrites type and value, so an
        // element with two typed attributes keeps the last one.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                name = obtainStyledAttributes.getString(index);
                if (name != null && name.length() > 0) {
                    // Capitalizes the first letter, so "alpha" becomes "Alpha"; an empty name
                    // stays empty and is still used as a key.
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (index == 10) {
                fromString = true;
                name = obtainStyledAttributes.getString(index);
            } else if (index == 1) {
                type = ConstraintAttribute$AttributeType.BOOLEAN_TYPE;
                value = Boolean.valueOf(obtainStyledAttributes.getBoolean(index, false));
            } else if (index == 3) {
                type = ConstraintAttribute$AttributeType.COLOR_TYPE;
                value = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
            } else if (index == 2) {
                type = ConstraintAttribute$AttributeType.COLOR_DRAWABLE_TYPE;
                value = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
            } else if (index == 7) {
                type = ConstraintAttribute$AttributeType.DIMENSION_TYPE;
                // getDimension already yields pixels, and applyDimension with unit 1
                // (COMPLEX_UNIT_DIP) scales that number again by density, so 10px at density 2 is
                // stored as 20.
                value = Float.valueOf(TypedValue.applyDimension(1, obtainStyledAttributes.getDimension(index, 0.0f), context.getResources().getDisplayMetrics()));
            } else if (index == 4) {
                type = ConstraintAttribute$AttributeType.DIMENSION_TYPE;
                value = Float.valueOf(obtainStyledAttributes.getDimension(index, 0.0f));
            } else if (index == 5) {
                type = ConstraintAttribute$AttributeType.FLOAT_TYPE;
                // The default is NaN, so a float that cannot be read is stored as NaN rather than
                // 0.
                value = Float.valueOf(obtainStyledAttributes.getFloat(index, Float.NaN));
            } else if (index == 6) {
                type = ConstraintAttribute$AttributeType.INT_TYPE;
                value = Integer.valueOf(obtainStyledAttributes.getInteger(index, -1));
            } else if (index == 9) {
                type = ConstraintAttribute$AttributeType.STRING_TYPE;
                value = obtainStyledAttributes.getString(index);
            } else if (index == 8) {
                type = ConstraintAttribute$AttributeType.REFERENCE_TYPE;
                int resourceId = obtainStyledAttributes.getResourceId(index, -1);
                // Falls back to reading a plain int when no resource id is present; the value
                // stays -1 if that also fails.
                if (resourceId == -1) {
                    resourceId = obtainStyledAttributes.getInt(index, -1);
                }
                value = Integer.valueOf(resourceId);
            }
        }
        // An element without a name or without a non-null typed value, such as a missing string,
        // adds nothing. A repeated name replaces the earlier map entry.
        if (name != null && value != null) {
            ConstraintAttribute constraintAttribute = new ConstraintAttribute();
            constraintAttribute.type = type;
            constraintAttribute.fromString = fromString;
            constraintAttribute.setValue(value);
            hashMap.put(name, constraintAttribute);
        }
        // Runs on every path after the loop, so the TypedArray must not be read again.
        obtainStyledAttributes.recycle();
    }

    public final void setValue(Object value) {
        // The case numbers come from ConstraintAttributeTypeMap: reference and int share intValue,
        // color and color drawable share colorValue, float and dimension share floatValue. value
        // must be the matching boxed type, for example an Integer for COLOR_TYPE, or the cast
        // throws.
        switch (ConstraintAttributeTypeMap.$SwitchMap$androidx$constraintlayout$widget$ConstraintAttribute$AttributeType[type.ordinal()]) {
            case 1:
            case 6:
                intValue = (Integer) value;
                return;
            case 2:
                booleanValue = (Boolean) value;
                return;
            case 3:
                stringValue = (String) value;
                return;
            case 4:
            case 5:
                colorValue = (Integer) value;
                return;
            case 7:
                floatValue = (Float) value;
                return;
            case 8:
                floatValue = (Float) value;
                return;
            // Reached by any type that has no entry in the map, whose slot is 0; nothing is
            // stored.
            default:
                return;
        }
    }
}
