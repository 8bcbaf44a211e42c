/*
 * Turns a pair of no-argument callbacks into composable content. When invoked with a Composer and
 * an Integer, it hands both callbacks, in the same order, to one of four dialog or bar composables
 * chosen by kind. The last of these covers every kind from 3 upward and any negative kind.
 */
package com.garbenia.scanner.features.addproduct.shared;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsScreenKt;
import com.garbenia.scanner.features.sell.ui.SellComponentsKt;

import dialogs.ActionDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.layout.util.ReceiveUtilsKt;

public final class ActionContent implements Function2 {
    public final int kind;
    public final Function0 onFirst;
    public final Function0 onSecond;

    /**
     * The first int argument is ignored, and only the second becomes kind. onFirst and onSecond
     * are passed by position, so their meaning is set by whichever composable kind selects.
     */
    public ActionContent(int i, int i2, Function0 function0, Function0 function02) {
        this.kind = i2;
        this.onFirst = function0;
        this.onSecond = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                ActionDialogKt.ActionDialog(this.onFirst, this.onSecond, composer, androidx.compose.runtime.b_2.x(7));
                return Unit.INSTANCE;
            case 1:
                DraftDetailsScreenKt.FullScreenDialog(this.onFirst, this.onSecond, composer, androidx.compose.runtime.b_2.x(7));
                return Unit.INSTANCE;
            case 2:
                SellComponentsKt.SellTopBar(this.onFirst, this.onSecond, composer, androidx.compose.runtime.b_2.x(1));
                return Unit.INSTANCE;
            default:
                ReceiveUtilsKt.LogoutConfirmDialog(this.onFirst, this.onSecond, composer, androidx.compose.runtime.b_2.x(7));
                return Unit.INSTANCE;
        }
    }
}
