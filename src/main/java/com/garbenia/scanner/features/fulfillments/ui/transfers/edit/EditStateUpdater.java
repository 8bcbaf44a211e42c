/*
 * Applies one fixed update to an EditTransferViewModel when invoked, chosen by mode, and returns
 * Unit.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditStateUpdater implements Function0 {
    public final int mode;
    public final EditTransferViewModel state;

    public EditStateUpdater(EditTransferViewModel state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Mode 0 turns loading off and modes 1 and 2 both turn scrolling off. Every other mode,
        // such as 3 or -1, turns scrolling on.
        switch (mode) {
            case 0:
                state.setLoading(false);
                return Unit.INSTANCE;
            case 1:
                state.setScrolling(false);
                return Unit.INSTANCE;
            case 2:
                state.setScrolling(false);
                return Unit.INSTANCE;
            default:
                state.setScrolling(true);
                return Unit.INSTANCE;
        }
    }
}
