/*
 * Supplies the top bar content for the add-to-existing screen as a composable function of a
 * composer and changed flags. Each run reads the title string, remembers a close callback built
 * from onClose, and passes both to TopBar. It also passes TopBar a body built from the view model
 * and the sheet visibility state. A static helper hands the unavailable message off to
 * AddToExistingKt.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import com.garbenia.scanner.R;
import com.garbenia.scanner.features.count.ui.create.CreateActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.screens.ScreenContent;
import app.sku.ui.ComposeScreensKt;

public final class AddToExistingContent implements Function2 {
    public final Function0 onClose;
    public final SelectTransferViewModel state;
    public final MutableState sheetVisible;

    public AddToExistingContent(MutableState sheetVisible, SelectTransferViewModel state, Function0 onClose) {
        this.onClose = onClose;
        this.state = state;
        this.sheetVisible = sheetVisible;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposerImpl impl;
        // When the low two bits of the changed flags equal 2 and the composer reports it is
        // skipping, the whole group is skipped and nothing is redrawn.
        if ((((Number) o1).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            String title = com.google.common.util.concurrent.c_2.C(composer, R.string.add_to_existing_title);
            ComposerImpl impl1 = (ComposerImpl) composer;
            impl1.startReplaceGroup(5004770);
            Function0 onClose = this.onClose;
            boolean changed = impl1.changed(onClose);
            Object cached = impl1.rememberedValue();
            // The callback is rebuilt only when onClose differs from the last composition or the
            // slot still holds the empty marker. Otherwise the remembered instance is reused,
            // which keeps the callback identity stable across recompositions.
            if (changed || cached == Composer.Companion.getEmpty()) {
                cached = new CreateActionCallback(onClose, 7);
                impl1.updateRememberedValue(cached);
            }
            Function0 callback = (Function0) cached;
            impl1.endReplaceGroup();
            // The ScreenContent body gets both the view model and sheetVisible, so the sheet state
            // is read and written inside that body rather than here.
            ComposeScreensKt.TopBar(title, null, callback, false,
                    androidx.compose.runtime.internal.b_2.e(-300896818, new ScreenContent(16, state, sheetVisible), impl1), null, impl1, 24576,
                    42);
        }
        return Unit.INSTANCE;
    }

    /** The message shown in place of the transfers when they cannot be loaded. */
    public static void UnavailableMessage(Composer composer, int changed) {
        // Passes the composer and changed flags through unchanged.
        AddToExistingKt.TransfersUnavailable(composer, changed);
    }
}
