/*
 * Subclass of c_2 with three shared instances created in order at class load; it declares no
 * fields, so the three are told apart only by reference.
 */
package com.garbenia.scanner.features.lists.ui.updateorder;

public final class UpdateOrderStep extends org.slf4j.helpers.c_2 {
    public static final UpdateOrderStep INSTANCE;
    public static final UpdateOrderStep INSTANCE2;
    public static final UpdateOrderStep INSTANCE3;

    static {
        UpdateOrderStep charElement = new UpdateOrderStep();
        INSTANCE = charElement;
        UpdateOrderStep coil = new UpdateOrderStep();
        INSTANCE2 = coil;
        UpdateOrderStep charBinary = new UpdateOrderStep();
        INSTANCE3 = charBinary;
    }
}
