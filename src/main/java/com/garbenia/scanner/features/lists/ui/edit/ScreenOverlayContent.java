/*
 * Draws a product's SKU as meta text through ReceiveRoutes.MetaText with fixed default arguments;
 * both variant branches do exactly the same thing.
 */
package com.garbenia.scanner.features.lists.ui.edit;

import androidx.compose.runtime.Composer;

import domain.sell.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.common.ReceiveRoutes;

public final class ScreenOverlayContent implements Function2 {
    public final int variant;
    public final Product product;

    public ScreenOverlayContent(Product product, int variant) {
        this.variant = variant;
        this.product = product;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Product saleProduct = this.product;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                Composer skippingComposer;
                // The body is skipped only when the low two bits of the changed flags equal 2 and
                // the composer reports skipping. For example, flags 6 give 6 & 3 = 2 and may skip,
                // while flags 0 give 0 and always draw.
                if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    // getSku is read on each draw, so the text shows the SKU the product returns
                    // at that call.
                    ReceiveRoutes.MetaText(saleProduct.getSku(), 0, null, 0L, null, composer, 0, 30);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                Composer skippingComposer2;
                if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer2 = composer2).getSkipping()) {
                    skippingComposer2.skipToGroupEnd();
                } else {
                    ReceiveRoutes.MetaText(saleProduct.getSku(), 0, null, 0L, null, composer2, 0, 30);
                }
                return Unit.INSTANCE;
        }
    }
}
