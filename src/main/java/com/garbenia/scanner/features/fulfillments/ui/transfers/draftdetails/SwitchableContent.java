/*
 * Shows one of two error dialogs as a composable, choosing the screen by kind. Kind 0 uses
 * DraftDetailsScreenKt, and any other value uses CreateStockTransferFromListScreenKt. Both receive
 * the same scope object, the action callback and flags computed by b_2.x(1), so the caller's
 * changed value never reaches them.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.features.fulfillments.ui.transfers.list.CreateStockTransferFromListScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableContent implements Function2 {
    public final int kind;
    public final io.ktor.util.pipeline.h_2 scope;
    public final Function0 onAction;

    public SwitchableContent(io.ktor.util.pipeline.h_2 scope, Function0 onAction, int unused, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Example: kind 2 falls to default and opens the dialog from the stock transfer list
        // screen.
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0:
                {
                    int flags = androidx.compose.runtime.b_2.x(1);
                    DraftDetailsScreenKt.ErrorDialog(scope, this.onAction, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = androidx.compose.runtime.b_2.x(1);
                    CreateStockTransferFromListScreenKt.ErrorDialog(scope, this.onAction, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
