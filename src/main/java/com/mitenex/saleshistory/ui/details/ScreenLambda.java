/*
 * Function2 that calls one of two Optional2 composables, SaleDetailsScreen or SaleDetailsContent,
 * for the stored SaleDetails, using the Composer it receives.
 */
package com.mitenex.saleshistory.ui.details;

import androidx.compose.runtime.Composer;

import components.Optional2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sale.SaleDetails;

public final class ScreenLambda implements Function2 {
    public final int variant;
    public final SaleDetails state;

    /**
     * Only the third int is kept, as the variant; the second is not stored.
     */
    public ScreenLambda(SaleDetails details, int i, int i2) {
        this.variant = i2;
        this.state = details;
    }

    @Override
    public final Object invoke(Object parameters, Object changed) {
        int i = this.variant;
        Composer composer = (Composer) parameters;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                // Both branches pass b_2.x(1) rather than the incoming flags, so the caller's
                // changed value never reaches the callee.
                Optional2.SaleDetailsScreen(this.state, composer, androidx.compose.runtime.b_2.x(1));
                break;
            default:
                Optional2.SaleDetailsContent(this.state, composer, androidx.compose.runtime.b_2.x(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
