/*
 * Composable lambda that draws a top bar for the held view model. It takes a title string from
 * c_2.C, keeps a remembered AddRequestedAction built around onDismiss, and passes both to TopBar
 * with nested content made from a ScanScreenLambda over the view model. The whole body is skipped
 * when the flags and composer allow it.
 */
package com.garbenia.scanner.features.lists.ui.updateorder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.composables.ScanScreenLambda;
import app.sku.ui.ComposeScreensKt;

public final class UpdateOrderDialogContent implements Function2 {
    public final Function0 onDismiss;
    public final UpdateOrderViewModel uiState;

    public UpdateOrderDialogContent(Function0 function0, UpdateOrderViewModel updateOrderViewModel) {
        this.onDismiss = function0;
        this.uiState = updateOrderViewModel;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The skip path is only considered when the low two bits equal 2, e.g. 2 & 3 = 2; a value
        // such as 1 or 3 always composes the bar.
        if ((intValue & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String str = com.google.common.util.concurrent.c_2.C(composer, 2131951677);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The replace group brackets the remember steps, so the remembered slot is looked up in
        // the same group on every recomposition.
        composerImpl2.startReplaceGroup(5004770);
        Function0 dismiss = this.onDismiss;
        boolean g = composerImpl2.changed(dismiss);
        // Reuse the remembered callback unless the dismiss action changed.
        Object remembered = composerImpl2.rememberedValue();
        // A fresh wrapper is also built when the stored slot still equals j.a; otherwise the
        // earlier instance is returned, so TopBar gets the same object across recompositions.
        if (g || remembered == androidx.compose.runtime.j.a) {
            remembered = new AddRequestedAction(dismiss, 1);
            composerImpl2.updateRememberedValue(remembered);
        }
        composerImpl2.endReplaceGroup();
        // The title, the remembered dismiss action and the nested b_2.e content are passed
        // together, with the same composer, in one call.
        ComposeScreensKt.TopBar(str, null, (Function0) remembered, false,
                androidx.compose.runtime.internal.b_2.e(1301406375, new ScanScreenLambda(this.uiState, 11), composerImpl2),
                null, composerImpl2, 24576, 42);
        return Unit.INSTANCE;
    }
}
