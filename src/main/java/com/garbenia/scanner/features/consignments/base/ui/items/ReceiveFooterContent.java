/*
 * Captures a title, a message and a dismiss callback, and on invoke shows
 * ReceiveScannerScreenKt.ErrorDialog with them.
 */
package com.garbenia.scanner.features.consignments.base.ui.items;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReceiveFooterContent implements Function2 {
    public final Function0 onDismiss;
    public final String title;
    public final String message;

    public ReceiveFooterContent(String str, String str2, Function0 function0, int i) {
        this.title = str;
        this.message = str2;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // A constant passes through the helper instead of any stored mask, so every invoke sends
        // the same flags.
        ReceiveScannerScreenKt.ErrorDialog(this.title, this.message, this.onDismiss, (Composer) obj, androidx.compose.runtime.b_2.x(385));
        return Unit.INSTANCE;
    }
}
