/*
 * Renders the account screen as a navigation destination body. On each call it builds three
 * no-argument callbacks from $navController, NavigationAction with 9, 10 and 11. It caches each
 * one in the composition so recomposition reuses it, then hands all three to AccountScreen.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.navigation.routes.NavigationAction;
import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.garbenia.scanner.features.account.ui.AccountScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import v1.I_2;
import androidx.navigation.NavBackStackEntry;

public final class AccountScreenComposable implements Function4 {
    public final I_2 $navController;

    public AccountScreenComposable(I_2 navController) {
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        a_2.t((Number) obj4, composable, "$this$composable", it, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The rememberedValue reads below are positional within this group. Reordering the blocks
        // or skipping one would hand a callback another callback's cached object.
        composerImpl.startReplaceGroup(5004770);
        boolean iChanged = composerImpl.changedInstance(this.$navController);
        final I_2 navController = this.$navController;
        Object localConfiguration = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        // A new callback is built only when the controller instance differs from the last
        // composition or the slot is identical to androidx.compose.runtime.j.a. Otherwise the
        // object cached earlier is reused, so AccountScreen keeps getting the same instance.
        if (iChanged || localConfiguration == empty) {
            localConfiguration = new NavigationAction(navController, 9);
            composerImpl.updateRememberedValue(localConfiguration);
        }
        final boolean localDensityChanged = a_2.B(composerImpl, false, 5004770, navController);
        Object localDensity = composerImpl.rememberedValue();
        if (localDensityChanged || localDensity == empty) {
            localDensity = new NavigationAction(navController, 10);
            composerImpl.updateRememberedValue(localDensity);
        }
        final boolean lastChanged = a_2.B(composerImpl, false, 5004770, navController);
        Object lastAction = composerImpl.rememberedValue();
        if (lastChanged || lastAction == empty) {
            lastAction = new NavigationAction(navController, 11);
            composerImpl.updateRememberedValue(lastAction);
        }

        composerImpl.endReplaceGroup();
        // The callbacks go in the order they were built (9, 10, then 11), after a null first
        // argument.
        AccountScreenKt.AccountScreen(null, (Function0) localConfiguration, (Function0) localDensity, (Function0) lastAction, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
