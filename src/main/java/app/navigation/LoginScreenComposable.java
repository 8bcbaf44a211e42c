/*
 * Renders the login destination. It builds two no-argument callbacks from $navController,
 * NavigationAction with 7 and with 8, and caches them in the composition. It passes them to
 * LoginScreen after a null first argument.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.navigation.routes.NavigationAction;
import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.garbenia.scanner.features.login.ui.LoginScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import v1.I_2;
import androidx.navigation.NavBackStackEntry;

public final class LoginScreenComposable implements Function4 {
    public final I_2 $navController;

    public LoginScreenComposable(I_2 navController) {
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        a_2.t((Number) obj4, composable, "$this$composable", it, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Both remembered values are read by slot position inside this group, so both blocks must
        // run in this order on every composition.
        composerImpl.startReplaceGroup(5004770);
        boolean iChanged = composerImpl.changedInstance(this.$navController);
        final I_2 navController = this.$navController;
        Object themeChanged = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        // A new callback is created only when the controller instance changed since the last
        // composition or the slot is identical to androidx.compose.runtime.j.a. Otherwise
        // LoginScreen gets the cached object back.
        if (iChanged || themeChanged == empty) {
            themeChanged = new NavigationAction(navController, 7);
            composerImpl.updateRememberedValue(themeChanged);
        }
        boolean configuration = a_2.B(composerImpl, false, 5004770, navController);
        Object localConfiguration = composerImpl.rememberedValue();
        if (configuration || localConfiguration == empty) {
            localConfiguration = new NavigationAction(navController, 8);
            composerImpl.updateRememberedValue(localConfiguration);
        }

        composerImpl.endReplaceGroup();
        LoginScreenKt.LoginScreen(null, (Function0) themeChanged, (Function0) localConfiguration, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
