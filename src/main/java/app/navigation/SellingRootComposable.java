/*
 * Renders the sell root screen for a navigation destination. It passes the screen two callbacks
 * built from the held navigator and kept in composer slots, so recompositions with an unchanged
 * navigator reuse them.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class SellingRootComposable implements Function4 {
    public final v1.I_2 navigator;

    public SellingRootComposable(v1.I_2 navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) p1;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        // All four parameters are cast before use, and other types throw ClassCastException.
        com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) p4, scope, "$this$composable", entry, "it");
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(5004770);
        v1.I_2 navigator = this.navigator;
        boolean firstChanged = composerImpl.changedInstance(navigator);
        Object firstCallback = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        // The callback is built afresh only when the navigator instance changed or the slot holds
        // the j.a marker. NavigationActionCallback code 25 drives the first callback, and code 26
        // drives the second.
        if (firstChanged || firstCallback == empty) {
            firstCallback = new NavigationActionCallback(navigator, 25);
            composerImpl.updateRememberedValue(firstCallback);
        }
        Function0 onFirst = (Function0) firstCallback;
        // This boolean stands in for changedInstance for the second slot. Slot reads go by
        // position, so both blocks must run in this order every time.
        boolean secondChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false, 5004770,
                navigator);
        Object secondCallback = composerImpl.rememberedValue();
        if (secondChanged || secondCallback == empty) {
            secondCallback = new NavigationActionCallback(navigator, 26);
            composerImpl.updateRememberedValue(secondCallback);
        }
        Function0 onSecond = (Function0) secondCallback;
        composerImpl.endReplaceGroup();
        com.garbenia.scanner.features.sell.ui.sellRoot.SellRootScreenKt.SellRootScreen(null, onFirst, onSecond,
                composerImpl, 0);
        return Unit.INSTANCE;
    }
}
