/*
 * A function object that draws one text label in one of two styles. The style depends on the
 * variant fixed when the object is built, and the given Composer is passed straight to the chosen
 * composable. The Integer argument is only checked for null.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.sku.ui.ComposeScreensKt;

public final class RegisterSelectionToggleLambda implements Function2 {
    /**
     * Variant chooses the branch in invoke; the constructor takes it as its last argument, after
     * the label.
     */
    public final int variant;
    public final String label;

    public RegisterSelectionToggleLambda(String label, int changed, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Variant 0 renders the heading, any other value the section header.
        switch (variant) {
            case 0:
                {
                    int changed = androidx.compose.runtime.b_2.x(1);
                    RegisterSelectionScreenKt.Heading(this.label, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = androidx.compose.runtime.b_2.x(1);
                    ComposeScreensKt.SectionHeader(this.label, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
