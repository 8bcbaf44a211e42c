/*
 * Stores the arguments of one of three composable calls and replays them when invoked with a
 * Composer and an Integer: a locations sheet, an animated camera overlay or a dismissible dialog.
 * The fields are shared across variants: subject holds a List, a Modifier or a content wrapper,
 * and callback holds a Function0 or a Function1. number and mask swap roles in variant 1, so each
 * constructor must stay matched to its case.
 */
package com.mitenex.lightbox.ui.standard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.input.SharedUiUtils;
import app.ui2.DialogComponents;

import com.garbenia.scanner.features.consignments.base.ui.scanner.ComposeCameraPreviewKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScannerLambda implements Function2 {

    // Selects which composable is invoked.
    public final int variant;

    public final int number;

    public final boolean flag;

    public final Object subject;

    public final Function callback;

    public final int mask;

    /**
     * In variant 1, number becomes the overlay's first argument and mask feeds the flags, the
     * reverse of the other two constructors.
     */
    public ScannerLambda(int number, boolean flag, Modifier modifier, Function1 callback, int mask) {
        this.variant = 1;
        this.number = number;
        this.flag = flag;
        this.subject = modifier;
        this.callback = callback;
        this.mask = mask;
    }

    /**
     * In variants 0 and 2, number feeds the flags and mask is passed through as the final
     * argument.
     */
    public ScannerLambda(List list, boolean flag, Function0 callback, int number, int mask) {
        this.variant = 0;
        this.subject = list;
        this.flag = flag;
        this.callback = callback;
        this.number = number;
        this.mask = mask;
    }

    public ScannerLambda(Function0 callback, boolean flag, androidx.compose.runtime.internal.a_2 content, int number, int mask) {
        this.variant = 2;
        this.callback = callback;
        this.flag = flag;
        this.subject = content;
        this.number = number;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is set before the value reaches b_2.x. For example, number 6 gives 7, and
                // 7 stays 7.
                int flags = androidx.compose.runtime.b_2.x(this.number | 1);
                Function0 function0 = (Function0) this.callback;
                int mask = this.mask;
                SharedUiUtils.LocationsSheet((List) this.subject, this.flag, function0, composer, flags, mask);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here mask, not number, is ORed with 1, to match the roles set by the variant 1
                // constructor.
                int flags = androidx.compose.runtime.b_2.x(this.mask | 1);
                Modifier modifier = (Modifier) this.subject;
                Function1 function1 = (Function1) this.callback;
                ComposeCameraPreviewKt.AnimatedOverlay(this.number, this.flag, modifier, function1, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.b_2.x(this.number | 1);
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.subject;
                int mask = this.mask;
                // The stored wrapper is cast to Function2 for the call, so a wrapper type that
                // does not implement it would throw ClassCastException here.
                DialogComponents.DismissibleDialog((Function0) this.callback, this.flag, (kotlin.jvm.functions.Function2) content, composer, flags, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
