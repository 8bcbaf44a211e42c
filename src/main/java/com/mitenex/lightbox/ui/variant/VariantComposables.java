/*
 * Holds one static a_2 instance built from false, a fixed key and PlaceholderItemLambda.SHARED.
 */
package com.mitenex.lightbox.ui.variant;

public abstract class VariantComposables {
    public static final androidx.compose.runtime.internal.a_2 variantComposable = new androidx.compose.runtime.internal.a_2(false, 379623869, PlaceholderItemLambda.SHARED);
}
