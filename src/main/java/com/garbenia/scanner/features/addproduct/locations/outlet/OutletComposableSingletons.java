/*
 * Holds one composable lambda, created once when the class loads from the OutletSectionHeader
 * singleton, so that callers share a single instance instead of building their own.
 */
package com.garbenia.scanner.features.addproduct.locations.outlet;

public abstract class OutletComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda;

    static {
        OutletSectionHeader outletSectionHeader = OutletSectionHeader.INSTANCE;
        contentLambda = new androidx.compose.runtime.internal.a_2(false, 1970284503, outletSectionHeader);
    }
}
