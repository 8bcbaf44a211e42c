/*
 * Captures two flags, a ProductInfo, a DetailsInfo and the caller's changed and default bits, and
 * on invoke forwards them with the Composer to c_2.a. changed has bit 0 set before it goes through
 * b_2.x, while defaultMask is passed unchanged. A null or non-Integer second argument makes the
 * check throw before the call.
 */
package com.mitenex.lightbox.ui.standard;

import androidx.compose.runtime.Composer;

import inventory.report.DetailsInfo;
import inventory.report.ProductInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StandardPanelLambda implements Function2 {

    public final boolean firstFlag;

    public final ProductInfo productInfo;

    public final DetailsInfo detailsInfo;

    public final boolean secondFlag;

    public final int changed;

    public final int defaultMask;

    public StandardPanelLambda(boolean firstFlag, ProductInfo productInfo, DetailsInfo detailsInfo, boolean secondFlag, int changed, int defaultMask) {
        this.firstFlag = firstFlag;
        this.productInfo = productInfo;
        this.detailsInfo = detailsInfo;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The argument order matches the constructor's except that the composer and the derived
        // flags sit between secondFlag and defaultMask.
        com.google.common.util.concurrent.c_2.a(this.firstFlag, this.productInfo, this.detailsInfo, this.secondFlag, composer, androidx.compose.runtime.b_2.x(this.changed | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
