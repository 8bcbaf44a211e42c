/*
 * Composable body lambda that emits nothing: both kinds run the same code, which either skips to
 * the group end or simply returns Unit.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContent implements Function2 {
    /**
     * Selects the switch branch: 0 goes to the first case and every other value to default, though
     * both branches behave the same.
     */
    public final int kind;

    public EmptyContent(int i) {
        this.kind = i;
    }

    /**
     * Shared instances wrapped by ScanComposableSingletons; first has kind 0 and second has kind
     * 1.
     */
    public static final EmptyContent first = new EmptyContent(0);

    public static final EmptyContent second = new EmptyContent(1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The group end is skipped only when the low two bits of the flags equal 2 and the
                // composer reports skipping; otherwise control breaks out to the shared return.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
