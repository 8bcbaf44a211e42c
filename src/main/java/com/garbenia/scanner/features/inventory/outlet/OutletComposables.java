/*
 * Creates, once when the class loads, a static a_2 wrapper around the OutletHeaderItem singleton,
 * with false and a fixed integer key.
 */
package com.garbenia.scanner.features.inventory.outlet;

public abstract class OutletComposables {
    public static final androidx.compose.runtime.internal.a_2 outletComposable;

    static {
        OutletHeaderItem outletHeaderItem = OutletHeaderItem.INSTANCE;
        outletComposable = new androidx.compose.runtime.internal.a_2(false, -887023693, outletHeaderItem);
    }
}
