/*
 * Fills, once at class load, the table that ConstraintAttribute.setValue switches on, so that
 * switch depends on these fixed numbers and not on the enum's declaration order. Each entry sits
 * in its own try block. A constant missing at run time therefore leaves only its own slot at 0,
 * which the switch treats as its default case.
 */
package constraint.state;

import androidx.constraintlayout.widget.ConstraintAttribute$AttributeType;

// Maps attribute type ordinals to switch case numbers.
public abstract class ConstraintAttributeTypeMap {
    /**
     * Sized from values().length at load time; a slot for a type not named below stays 0.
     */
    public static final int[] $SwitchMap$androidx$constraintlayout$widget$ConstraintAttribute$AttributeType = new int[ConstraintAttribute$AttributeType.values().length];

    static {
        try {
            $SwitchMap$androidx$constraintlayout$widget$ConstraintAttribute$AttributeType[ConstraintAttribute$AttributeType.REFERENCE_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$widget$ConstraintAttribute$AttributeType[ConstraintAttribute$AttributeType.BOOLEAN_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$widget$ConstraintAttribute$AttributeType[ConstraintAttribute$AttributeType.STRING_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$widget$ConstraintAttribute$AttributeType[ConstraintAttribute$AttributeType.COLOR_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$widget$ConstraintAttribute$AttributeType[ConstraintAttribute$AttributeType.COLOR_DRAWABLE_TYPE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$widget$ConstraintAttribute$AttributeType[ConstraintAttribute$AttributeType.INT_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$widget$ConstraintAttribute$AttributeType[ConstraintAttribute$AttributeType.FLOAT_TYPE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$widget$ConstraintAttribute$AttributeType[ConstraintAttribute$AttributeType.DIMENSION_TYPE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
