/*
 * Captures the arguments of one of three composable calls so it can be invoked later with a
 * Composer. The variant picks DetailRow, titledSection or ActionTextButton. The untyped argument
 * and extra fields are cast to whatever types that call needs.
 */
package com.mitenex.saleshistory.ui.details;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui3.SaleUiComponents;
import components.Optional2;
import app.sku.ui.SkuFieldsKt;

public final class WrapperLambda implements Function2 {
    /**
     * Its type depends on the variant: Function2 for 0, Modifier for 1, and Function0 otherwise.
     */
    public final Object extra;
    public final int defaults;
    /**
     * Its type depends on the variant: String for 0, a_2 for 1, and Function0 otherwise.
     */
    public final Object argument;
    public final String title;
    public final int variant;
    public final int changedFlags;

    /**
     * Parameter order differs from field order: the three ints become changedFlags, defaults and
     * variant, in that order.
     */
    public WrapperLambda(String str, Object obj, Object obj2, int i, int i2, int i3) {
        this.variant = i3;
        this.title = str;
        this.argument = obj;
        this.extra = obj2;
        this.changedFlags = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object parameters, Object changed) {
        int i = this.variant;
        Composer composer = (Composer) parameters;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                // changedFlags | 1 sets the lowest bit before b_2.x, so stored flags of 6 become
                // 7, and defaults passes through unchanged; a constructor argument of the wrong
                // type throws ClassCastException here.
                Optional2.DetailRow(this.title, (String) this.argument, (Function2) this.extra, composer, androidx.compose.runtime.b_2.x(changedFlags | 1), defaults);
                break;
            case 1:
                SkuFieldsKt.titledSection(this.title, (androidx.compose.runtime.internal.a_2) this.argument, (Modifier) this.extra, composer, androidx.compose.runtime.b_2.x(changedFlags | 1), defaults);
                break;
            // Every variant other than 0 and 1 ends up here.
            default:
                SaleUiComponents.ActionTextButton(this.title, (Function0) this.argument, (Function0) this.extra, composer, androidx.compose.runtime.b_2.x(changedFlags | 1), defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
