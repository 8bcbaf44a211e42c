/*
 * Composable body that shows a locations sheet for the given items, passing a Function0 callback
 * built around a shared MutableState. The two kinds differ only in the callback type: kind 0
 * builds a StateResetAction and any other kind a TransferCallback. On each pass the value from H
 * is compared with j.a. Only on a match is a new callback built and handed to e0; otherwise the
 * value from H is passed on as is.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.j;

import com.garbenia.scanner.features.jalderel.importvariant.StateResetAction;
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferCallback;

import java.util.List;

import app.input.SharedUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScanListContent implements Function2 {
    /**
     * 0 selects the StateResetAction branch and any other value the TransferCallback branch.
     */
    public final int kind;
    public final List items;
    /**
     * Handed to the callback constructor in both kinds, together with a fixed integer (15 or 4)
     * whose use lies in those classes.
     */
    public final MutableState state;

    public ScanListContent(List list, MutableState state, int i) {
        this.kind = i;
        this.items = list;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags are 2 and x() returns true, N() is called and
                // nothing else runs; otherwise the sheet is emitted.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return Unit.INSTANCE;
                    }
                }

                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // T(5004770) here is paired with the p(false) call after the lookup, so keep the
                // lookup between them.
                composerImpl2.T(5004770);
                Object empty = j.a;

                Object remembered = composerImpl2.H();
                // Reaching this branch means a new StateResetAction is created and stored through
                // e0. Any other value from H is reused as the callback, so it must be a Function0
                // or the cast below fails.
                if (remembered == empty) {
                    StateResetAction resetAction = new StateResetAction(this.state, 15);
                    composerImpl2.e0(resetAction);
                    remembered = resetAction;
                }
                composerImpl2.p(false);

                // Passes the items, false, the callback, the composer and the integers 384 and 2
                // unchanged to LocationsSheet.
                SharedUiUtils.access$LocationsSheet(this.items, false, (Function0) remembered, composerImpl2, 384, 2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.x()) {
                        composerImpl3.N();
                        return Unit.INSTANCE;
                    }
                }

                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                composerImpl4.T(5004770);
                Object empty2 = j.a;

                Object remembered2 = composerImpl4.H();
                if (remembered2 == empty2) {
                    // Follows the same steps as kind 0, with TransferCallback and 4 in place of
                    // StateResetAction and 15.
                    TransferCallback transferCallback = new TransferCallback(this.state, 4);
                    composerImpl4.e0(transferCallback);
                    remembered2 = transferCallback;
                }
                composerImpl4.p(false);

                SharedUiUtils.access$LocationsSheet(this.items, false, (Function0) remembered2, composerImpl4, 384, 2);
                return Unit.INSTANCE;
        }
    }
}
