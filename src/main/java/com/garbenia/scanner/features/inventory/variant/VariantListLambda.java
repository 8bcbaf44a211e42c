/*
 * Forwards a composable call to VariantChoiceRow with the stored product information, variant list
 * and content lambda.
 */
package com.garbenia.scanner.features.inventory.variant;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class VariantListLambda implements Function2 {
    public final VariantProductInformation state;
    public final ImmutableList variants;
    public final Function2 content;

    public VariantListLambda(VariantProductInformation variantProductInformation, ImmutableList immutableList, Function2 function2, int i) {
        this.state = variantProductInformation;
        this.variants = immutableList;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only cast and null-checked; the flags passed to VariantChoiceRow
        // come from b_2.x(1) instead, whatever the caller sent.
        int updatedFlags = androidx.compose.runtime.b_2.x(1);
        AdjustInventoryVariantScreenKt.VariantChoiceRow(this.state, this.variants, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
