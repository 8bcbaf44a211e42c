/*
 * Renders the selling cart screen for a navigation destination, handing it seven callbacks that
 * all act on the same navigator. The callbacks are built inside one replace group and kept in the
 * composer's remembered slots. A recomposition with the same navigator therefore hands the screen
 * identical callback objects rather than new ones.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ListComposable implements Function4 {
    public final v1.I_2 navigator;

    public ListComposable(v1.I_2 navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) p1;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        // All four parameters are cast up front, so wrong types from the caller surface as
        // ClassCastException before anything is composed.
        com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) p4, scope, "$this$composable", entry, "it");
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(5004770);
        v1.I_2 navigator = this.navigator;
        boolean firstChanged = composerImpl.changedInstance(navigator);
        Object firstCallback = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        // A callback is rebuilt only if the navigator instance changed or the slot holds the j.a
        // marker. Example: if all seven slots hold the marker, all seven callbacks are built; on a
        // later pass with the same navigator and filled slots, none is.
        if (firstChanged || firstCallback == empty) {
            firstCallback = new NavigationActionCallback(navigator, 28);
            composerImpl.updateRememberedValue(firstCallback);
        }
        Function0 onFirst = (Function0) firstCallback;
        // Each later block uses the boolean from this call the way the first block uses
        // changedInstance. Slot reads are positional, so the seven blocks must keep their order
        // and run unconditionally.
        boolean secondChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false, 5004770,
                navigator);
        Object secondCallback = composerImpl.rememberedValue();
        if (secondChanged || secondCallback == empty) {
            secondCallback = new NavigationActionCallback(navigator, 29);
            composerImpl.updateRememberedValue(secondCallback);
        }
        Function0 onSecond = (Function0) secondCallback;
        boolean firstItemChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false,
                5004770, navigator);
        Object firstItemCallback = composerImpl.rememberedValue();
        if (firstItemChanged || firstItemCallback == empty) {
            firstItemCallback = new NavActionLambda(navigator, 11);
            composerImpl.updateRememberedValue(firstItemCallback);
        }
        Function1 onFirstItem = (Function1) firstItemCallback;
        boolean secondItemChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false,
                5004770, navigator);
        Object secondItemCallback = composerImpl.rememberedValue();
        if (secondItemChanged || secondItemCallback == empty) {
            secondItemCallback = new NavActionLambda(navigator, 12);
            composerImpl.updateRememberedValue(secondItemCallback);
        }
        Function1 onSecondItem = (Function1) secondItemCallback;
        boolean cameraChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false, 5004770,
                navigator);
        Object cameraCallback = composerImpl.rememberedValue();
        if (cameraChanged || cameraCallback == empty) {
            // NavAction action 0 passes CameraRoute's path to v1.r_2.f.
            cameraCallback = new NavAction(navigator, 0);
            composerImpl.updateRememberedValue(cameraCallback);
        }
        Function0 onCamera = (Function0) cameraCallback;
        boolean completeSaleChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false,
                5004770, navigator);
        Object completeSaleCallback = composerImpl.rememberedValue();
        if (completeSaleChanged || completeSaleCallback == empty) {
            // NavAction action 1 does the same with CompleteSaleRoute's path.
            completeSaleCallback = new NavAction(navigator, 1);
            composerImpl.updateRememberedValue(completeSaleCallback);
        }
        Function0 onCompleteSale = (Function0) completeSaleCallback;
        boolean linkedChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false, 5004770,
                navigator);
        Object linkedCallback = composerImpl.rememberedValue();
        if (linkedChanged || linkedCallback == empty) {
            // NavAction action 2 does the same with LoginRoute's path.
            linkedCallback = new NavAction(navigator, 2);
            composerImpl.updateRememberedValue(linkedCallback);
        }
        Function0 onSellingLinked = (Function0) linkedCallback;
        // The replace group is closed before the screen is composed, so the screen's own groups
        // sit outside it.
        composerImpl.endReplaceGroup();
        // Arguments go by position: the two nulls lead, then the callbacks in the order built
        // above, then the composer and 0. Swapping two Function0 values would still compile but
        // would wire the wrong action.
        com.garbenia.scanner.features.sell.ui.SellingCartScreenKt.SellingCartScreen(null, null, onFirst, onSecond,
                onFirstItem, onSecondItem, onCamera, onCompleteSale, onSellingLinked, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
