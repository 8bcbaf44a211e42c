/*
 * CountInputEvent with two distinct instances, instance and checkbox; with no equals override,
 * they compare unequal by reference.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

public final class ManualInput extends CountInputEvent {

    public static final ManualInput instance;

    public static final ManualInput checkbox;

    static {

        ManualInput manualInput = new ManualInput();

        instance = manualInput;

        ManualInput manualInput2 = new ManualInput();

        checkbox = manualInput2;
    }
}
