/*
 * Holds one ListMenuItem. When invoked with a Composer, it passes that item, the composer and the
 * value of b_2.x(1) to com.datadog.android.log.internal.logger.b_2.d; the item is fixed at
 * construction, so every call passes the same object.
 */
package com.garbenia.scanner.features.lists.ui.edit;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorBannerContent implements Function2 {
    public final ListMenuItem menuItem;

    public ErrorBannerContent(ListMenuItem menuItem, int changedFlags) {
        this.menuItem = menuItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int x = androidx.compose.runtime.b_2.x(1);
        com.datadog.android.log.internal.logger.b_2.d(this.menuItem, composer, x);
        return Unit.INSTANCE;
    }
}
