/*
 * Holds a table from each FulfillmentCountInputType ordinal to a small case number. The table is
 * built once when the class loads, so a switch can branch on 1, 2 or 3 instead of on the enum
 * constant itself.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

public abstract class CountInputTypeMapping {
    // Ordinal lookup table used by switches over FulfillmentCountInputType.
    public static final int[] $SwitchMap$com$garbenia$scanner$features$fulfillments$ui$scan$FulfillmentCountInputType;

    static {
        // Sized to the enum's constant count at run time; any ordinal not assigned below keeps the
        // value 0.
        int[] mapping = new int[FulfillmentCountInputType.values().length];
        try {
            // Each assignment sits in its own try, so a constant absent at run time
            // (NoSuchFieldError) leaves its slot at 0 rather than failing class loading.
            mapping[FulfillmentCountInputType.Scan.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FulfillmentCountInputType.Manual.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FulfillmentCountInputType.Checkbox.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garbenia$scanner$features$fulfillments$ui$scan$FulfillmentCountInputType = mapping;
    }
}
