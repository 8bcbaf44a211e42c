/*
 * Composable body that draws nothing: it only decides whether to skip the group and then returns
 * Unit.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransferListLambda implements Function2 {
    public static final TransferListLambda INSTANCE = new TransferListLambda();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The group end is skipped only when the low two bits equal 2 and the composer is
        // skipping; otherwise it falls through without any calls.
        if ((((Number) o1).intValue() & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
