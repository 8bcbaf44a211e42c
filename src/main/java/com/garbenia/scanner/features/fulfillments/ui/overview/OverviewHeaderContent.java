/*
 * Composes one sale section as a Compose content lambda. Kind 0 draws SaleStatusRow and any other
 * kind draws SaleSummary, each for the stored Sale.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import app.graphql.adapters.Sale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverviewHeaderContent implements Function2 {
    public final int kind;
    public final Sale sale;

    public OverviewHeaderContent(Sale sale, int i2, int i3) {
        this.kind = i3;
        this.sale = sale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        // The first argument must be the Composer the section composes into; any other type fails
        // the cast with ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i2) {
            case 0:
                FulfillmentOverviewComposablesKt.SaleStatusRow(this.sale, composer, b_2.x(1));
                return Unit.INSTANCE;
            default:
                FulfillmentOverviewComposablesKt.SaleSummary(this.sale, composer, b_2.x(1));
                return Unit.INSTANCE;
        }
    }
}
