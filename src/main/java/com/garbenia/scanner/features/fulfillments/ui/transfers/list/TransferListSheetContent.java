/*
 * Supplies the top bar for the transfer list sheet as a composable of a composer and changed
 * flags. It reads a title from a string resource and remembers a dismiss callback built from
 * onDismiss. It hands both to TopBar, together with a body that ScanScreenLambda builds from the
 * view model.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.j;

import app.ui.composables.ScanScreenLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.sku.ui.ComposeScreensKt;

public final class TransferListSheetContent implements Function2 {
    public final Function0 onDismiss;
    public final CreateStockTransferFromListViewModel header;

    public TransferListSheetContent(Function0 onDismiss, CreateStockTransferFromListViewModel header) {
        this.onDismiss = onDismiss;
        this.header = header;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposerImpl impl;
        // The body is skipped when the low two bits of the flags equal 2 and the composer is
        // skipping.
        if ((((Number) o1).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            String title = com.google.common.util.concurrent.c_2.C(composer, 2131952312);
            ComposerImpl impl1 = (ComposerImpl) composer;
            impl1.startReplaceGroup(5004770);
            Function0 onDismiss = this.onDismiss;
            boolean changed = impl1.changed(onDismiss);
            Object cached = impl1.rememberedValue();
            // The CreateTransferAction is rebuilt and stored when onDismiss changed or the
            // remembered slot equals j.a. Otherwise the cached one is reused, which keeps the
            // callback stable across recompositions.
            if (changed || cached == j.a) {
                cached = new CreateTransferAction(onDismiss, 1);
                impl1.updateRememberedValue(cached);
            }
            Function0 callback = (Function0) cached;
            impl1.endReplaceGroup();
            // The view model stored as header reaches the screen only through ScanScreenLambda
            // with kind 10; TopBar never gets it directly.
            ComposeScreensKt.TopBar(title, null, callback, false,
                    androidx.compose.runtime.internal.b_2.e(-131114013, new ScanScreenLambda(header, 10), impl1), null, impl1, 24576, 42);
        }
        return Unit.INSTANCE;
    }
}
