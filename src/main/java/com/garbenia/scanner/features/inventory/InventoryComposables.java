/*
 * Holds two static composable wrappers that are built once when the class loads. Each one wraps a
 * PlaceholderTextLambda singleton, zeroLabel or dashLabel, in an a_2 holder, together with false
 * and a fixed integer key.
 */
package com.garbenia.scanner.features.inventory;

public abstract class InventoryComposables {
    public static final androidx.compose.runtime.internal.a_2 zeroLabelComposable;
    public static final androidx.compose.runtime.internal.a_2 dashLabelComposable;

    static {
        PlaceholderTextLambda placeholderTextLambda = PlaceholderTextLambda.zeroLabel;
        zeroLabelComposable = new androidx.compose.runtime.internal.a_2(false, -1044016109, placeholderTextLambda);
        PlaceholderTextLambda placeholderTextLambda2 = PlaceholderTextLambda.dashLabel;
        dashLabelComposable = new androidx.compose.runtime.internal.a_2(false, -1928751916, placeholderTextLambda2);
    }
}
