/*
 * Composable top-bar content that holds a failure state, a product id, a title and a back action,
 * and hands them all to CountScannerScreen2.IconTextRow when invoked.
 */
package com.garbenia.scanner.features.count.ui.scanner;

import androidx.compose.runtime.Composer;

import menu.ActionFailureState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScannerTopBarContent implements Function2 {
    public final ActionFailureState item;

    public final int changedBits;
    public final Function0 onBack;
    public final long productId;
    public final String title;

    /**
     * changed is dropped, while changedBits is kept and later passed through unchanged as the last
     * IconTextRow argument.
     */
    public ScannerTopBarContent(ActionFailureState actionFailureState, long productId, String title, Function0 onBack, int changed, int changedBits) {
        this.item = actionFailureState;
        this.productId = productId;
        this.title = title;
        this.onBack = onBack;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        // The flags come from b_2.x(1), not from the integer passed to invoke, which is only
        // unboxed.
        int changed = androidx.compose.runtime.b_2.x(1);

        ActionFailureState item = this.item;
        long productId = this.productId;
        String title = this.title;
        Function0 onBack = this.onBack;
        int changedBits = this.changedBits;

        CountScannerScreen2.IconTextRow(item, productId, title, onBack, composer, changed, changedBits);

        return Unit.INSTANCE;
    }
}
