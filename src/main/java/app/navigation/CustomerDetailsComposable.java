/*
 * Renders the customer details screen for a navigation destination, wiring three navigator-backed
 * callbacks into CustomerDetailsScreens.CustomerDetailsRoute. The callbacks are kept in the
 * composer's remembered slots, so a recomposition with the same navigator reuses the same callback
 * objects.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CustomerDetailsComposable implements Function4 {
    public final v1.I_2 navigator;

    public CustomerDetailsComposable(v1.I_2 navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) p1;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        // The four parameters are cast to their expected types before use, so a caller passing
        // other types fails here with ClassCastException.
        com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) p4, scope, "$this$composable", entry, "it");
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(5004770);
        v1.I_2 navigator = this.navigator;
        boolean backChanged = composerImpl.changedInstance(navigator);
        Object backCallback = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        // A new callback is built and stored only when the navigator instance changed or the slot
        // holds the j.a marker; otherwise the stored one is reused. NavAction action 6 calls h on
        // the navigator.
        if (backChanged || backCallback == empty) {
            backCallback = new NavAction(navigator, 6);
            composerImpl.updateRememberedValue(backCallback);
        }
        Function0 onBack = (Function0) backCallback;
        // The boolean returned here plays the role that changedInstance played above, for the next
        // slot. Slot reads are positional, so these blocks must run in this order on every
        // composition.
        boolean itemChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false, 5004770,
                navigator);
        Object itemCallback = composerImpl.rememberedValue();
        if (itemChanged || itemCallback == empty) {
            itemCallback = new NavActionLambda(navigator, 14);
            composerImpl.updateRememberedValue(itemCallback);
        }
        Function1 onItem = (Function1) itemCallback;
        boolean linkedChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false, 5004770,
                navigator);
        Object linkedCallback = composerImpl.rememberedValue();
        if (linkedChanged || linkedCallback == empty) {
            // NavAction action 7 passes LoginRoute's path to v1.r_2.f.
            linkedCallback = new NavAction(navigator, 7);
            composerImpl.updateRememberedValue(linkedCallback);
        }
        Function0 onCustomerLinked = (Function0) linkedCallback;
        composerImpl.endReplaceGroup();
        com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsScreens.CustomerDetailsRoute(onBack, null,
                onItem, onCustomerLinked, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
