/*
 * Renders one of two text lines for a variant product, picked by mode. Mode 0 shows the product
 * label through MetaText, and any other mode shows flagContent through LabelText.
 */
package com.garbenia.scanner.features.inventory.variant;

import androidx.compose.runtime.Composer;

import app.ui.common.ViewDragCallback;
import app.ui2.ComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VariantTextLambda implements Function2 {
    public final int mode;
    public final VariantProductInformation state;

    public VariantTextLambda(VariantProductInformation variantProductInformation, int i) {
        this.mode = i;
        this.state = variantProductInformation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.mode) {
            case 0:
                // With flags such as 6 (6 & 3 = 2) and a composer that is skipping, the group is
                // skipped and nothing is redrawn; any other low-bit value draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ViewDragCallback.MetaText(this.state.productInfo.label, 0, null, 0L, null, composer, 0, 30);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String str = this.state.flagContent;
                    // A null flagContent draws nothing at all, leaving the slot empty instead of
                    // showing a placeholder.
                    if (str != null) {
                        ComponentsKt.LabelText(str, null, composer, 0, 2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
