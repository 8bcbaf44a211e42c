/*
 * Composes one fulfillment section as a Compose content lambda that takes a Composer and an int.
 * Kind 0 draws ShippingInfoSection and any other kind draws PicklistSummary, both for the stored
 * Fulfillment.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import app.fulfillment.Fulfillment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverviewFooterContent implements Function2 {
    public final int kind;
    public final Fulfillment fulfillment;

    public OverviewFooterContent(Fulfillment fulfillment, int i2, int i3) {
        this.kind = i3;
        this.fulfillment = fulfillment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        // The first argument must be a Composer, since it is cast and handed straight to the
        // section call, which composes into it.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i2) {
            case 0:
                FulfillmentOverviewComposablesKt.ShippingInfoSection(this.fulfillment, composer, b_2.x(1));
                return Unit.INSTANCE;
            default:
                FulfillmentOverviewComposablesKt.PicklistSummary(this.fulfillment, composer, b_2.x(1));
                return Unit.INSTANCE;
        }
    }
}
