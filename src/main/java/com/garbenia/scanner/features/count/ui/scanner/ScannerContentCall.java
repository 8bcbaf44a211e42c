/*
 * Stores every argument of one ScannerScreenKt.ScannerBottomSheetScreen call so the call can be
 * made again from a Function2 taking a Composer and an int. The generic invoke unboxes its two
 * arguments and hands them to the typed invoke. The typed invoke passes the stored values back in
 * constructor order. Apart from the supplied Composer, only the flags differ from the stored call:
 * bit 0 is set in dirty, and defaults passes through unchanged.
 */
package com.garbenia.scanner.features.count.ui.scanner;

import androidx.compose.runtime.Composer;
import com.garbenia.scanner.core.shared.util.OneShotValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Re-invokes the bottom sheet screen with the captured arguments on recomposition. */
public final class ScannerContentCall implements Function2 {
    public final androidx.compose.runtime.internal.a_2 firstContent;
    public final androidx.compose.runtime.internal.a_2 secondContent;
    public final androidx.compose.runtime.internal.a_2 thirdContent;
    public final androidx.compose.runtime.internal.a_2 fourthContent;
    public final ScannerCommand params;
    public final boolean enabled;
    public final Function1 onAction;
    public final OneShotValue settings;
    public final Function1 onDismiss;
    public final int dirty;
    public final int defaults;

    /**
     * Stores references as given with no checks, so nulls reach ScannerBottomSheetScreen
     * unchanged; the parameter order here must match the order used in the replay call.
     */
    public ScannerContentCall(androidx.compose.runtime.internal.a_2 firstContent, androidx.compose.runtime.internal.a_2 secondContent, androidx.compose.runtime.internal.a_2 thirdContent, androidx.compose.runtime.internal.a_2 fourthContent, ScannerCommand scannerCommand, boolean z, Function1 function1, OneShotValue oneShotValue, Function1 function12, int i2, int i3) {
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.fourthContent = fourthContent;
        this.params = scannerCommand;
        this.enabled = z;
        this.onAction = function1;
        this.settings = oneShotValue;
        this.onDismiss = function12;
        this.dirty = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if obj is not a Composer or obj2 is not a Number, and
        // NullPointerException if obj2 is null.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i2) {
        androidx.compose.runtime.internal.a_2 a_2Var = this.firstContent;
        androidx.compose.runtime.internal.a_2 a_2Var2 = this.secondContent;
        androidx.compose.runtime.internal.a_2 a_2Var3 = this.thirdContent;
        androidx.compose.runtime.internal.a_2 a_2Var4 = this.fourthContent;
        // The OR sets bit 0 of the captured flags on every replay: dirty 6 (binary 110) goes in as
        // 7 (binary 111), and dirty 7 stays 7.
        ScannerScreenKt.ScannerBottomSheetScreen(a_2Var, a_2Var2, a_2Var3, a_2Var4, this.params, this.enabled, this.onAction, this.settings, this.onDismiss, composer, androidx.compose.runtime.b_2.x(this.dirty | 1), this.defaults);
    }
}
