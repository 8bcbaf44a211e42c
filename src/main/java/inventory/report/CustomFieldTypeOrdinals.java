/*
 * Builds, at class load, a table from CustomFieldType ordinals to the case numbers 1 to 7 for the
 * seven types named here; every other constant keeps 0. Each entry is guarded, so a constant
 * missing at run time only leaves its own slot at 0. The table is published after all entries are
 * filled.
 */
package inventory.report;

import com.mitenex.apollogql.type.CustomFieldType;

// Maps CustomFieldType ordinals to switch case numbers.
public abstract class CustomFieldTypeOrdinals {
    public static final int[] $SwitchMap$com$lightspeed$apollogql$type$CustomFieldType;

    static {
        int[] ordinals = new int[CustomFieldType.values().length];
        try {
            ordinals[CustomFieldType.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CustomFieldType.STRING_ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CustomFieldType.INTEGER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CustomFieldType.BOOLEAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CustomFieldType.DATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CustomFieldType.PRODUCT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CustomFieldType.QRCODE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lightspeed$apollogql$type$CustomFieldType = ordinals;
    }
}
