/*
 * Draws the draft-details scaffold content as a composable taking a composer and changed flags.
 * Unless the skip condition holds, it calls a material3 function with the result of b_2.p on o_2.a
 * and AppDimens.screenPadding. That call also gets a composable body that carries both callbacks.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.theme.AppDimens;

public final class DraftDetailsScaffoldContent implements Function2 {
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public DraftDetailsScaffoldContent(Function0 onPrimary, Function0 onSecondary) {
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ComposerImpl impl;
        // When the low two bits of the flags equal 2 and x() on the composer returns true, N() is
        // called and nothing is drawn.
        if ((((Number) o2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).x()) {
            impl.N();
        } else {
            androidx.compose.material3.e_2.c(androidx.compose.foundation.layout.b_2.p(o_2.a, AppDimens.screenPadding), null, null,
                    null, null, androidx.compose.runtime.internal.b_2.e(-2146078491, new DraftDetailsContentLambda(1, onPrimary, onSecondary), composer),
                    composer, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
