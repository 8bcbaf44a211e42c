/*
 * Draws a line item's SKU as a composable Function2: each call either skips or calls
 * ViewDragCallback.MetaText with lineItem.getSku(). All three classId branches run the same code,
 * so classId never changes what is drawn.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.common.ViewDragCallback;
import app.inventory.ReceiveProductFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductRowContent implements Function2 {
    public final int classId;
    public final ReceiveProductFragment lineItem;

    public ProductRowContent(ReceiveProductFragment transferLineItemModel, int i) {
        this.classId = i;
        this.lineItem = transferLineItemModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch skips to the group end when nothing changed and the composer is skipping.
        switch (this.classId) {
            case 0:
                Composer it = (Composer) obj;
                ComposerImpl composerImpl;
                // obj2 carries change bits; (value & 3) == 2 is the only case that may skip, e.g.
                // 2 & 3 = 2 can skip, while 3 & 3 = 3 or 0 & 3 = 0 always draws. The ComposerImpl
                // cast runs only after that bit test passes, through short-circuit evaluation.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) it).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Apart from the SKU and the composer, every argument is a fixed literal, and
                    // the other two branches pass exactly the same values.
                    ViewDragCallback.MetaText(this.lineItem.getSku(), 0, null, 0L, null, it, 0, 30);
                }
                return Unit.INSTANCE;
            case 1:
                Composer it2 = (Composer) obj;
                ComposerImpl composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) it2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    ViewDragCallback.MetaText(this.lineItem.getSku(), 0, null, 0L, null, it2, 0, 30);
                }
                return Unit.INSTANCE;
            default:
                Composer it3 = (Composer) obj;
                ComposerImpl composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) it3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    ViewDragCallback.MetaText(this.lineItem.getSku(), 0, null, 0L, null, it3, 0, 30);
                }
                return Unit.INSTANCE;
        }
    }
}
