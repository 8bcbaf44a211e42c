/*
 * Draws a line item's product SKU as MetaText inside a Compose content lambda and lets Compose
 * skip the call when nothing has changed. The kind chosen at construction selects a branch, but
 * kinds 0 through 4 and the default run identical code, so every kind renders the same SKU.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;

import app.ui.common.ViewDragCallback;

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverviewPlaceholderContent implements Function2 {
    public final int kind;
    /**
     * Read through getProductSku() on every draw, so the text shows whatever SKU the item reports
     * at that moment.
     */
    public final LocalCountLineItem lineItem;

    public OverviewPlaceholderContent(LocalCountLineItem localCountLineItem, int i2) {
        this.kind = i2;
        this.lineItem = localCountLineItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        // Compose change flags for this call; only the low two bits are tested below.
        int changed = ((Number) obj2).intValue();
        switch (i2) {
            case 0:
                // The body is skipped only when both conditions hold: the low two bits equal 2 and
                // the composer reports it is skipping. For example, changed 6 gives 6 & 3 = 2, so
                // a skipping composer jumps to the group end. Changed 1 gives 1, so MetaText is
                // drawn whatever the composer reports.
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ViewDragCallback.MetaText(this.lineItem.getProductSku(), 0, null, 0L, null, composer, 0, 30);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                // Returns Unit because the lambda is typed as a Function2 with an Object result.
                return Unit.INSTANCE;
            case 1:
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ViewDragCallback.MetaText(this.lineItem.getProductSku(), 0, null, 0L, null, composer, 0, 30);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ViewDragCallback.MetaText(this.lineItem.getProductSku(), 0, null, 0L, null, composer, 0, 30);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ViewDragCallback.MetaText(this.lineItem.getProductSku(), 0, null, 0L, null, composer, 0, 30);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ViewDragCallback.MetaText(this.lineItem.getProductSku(), 0, null, 0L, null, composer, 0, 30);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ViewDragCallback.MetaText(this.lineItem.getProductSku(), 0, null, 0L, null, composer, 0, 30);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
