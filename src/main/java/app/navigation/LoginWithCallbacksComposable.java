/*
 * Renders the login destination for a flow that also holds an ActivityCloseAction. The first
 * callback given to LoginScreen is NavigationAction with 13, built from $navController. The second
 * wraps the close action in InvokeCallback, whose invoke just runs the action. Each is cached in
 * its own composition group, so recomposition reuses the same objects.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.navigation.routes.NavigationAction;
import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.garbenia.scanner.ActivityCloseAction;
import com.garbenia.scanner.features.login.ui.LoginScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import v1.I_2;
import androidx.navigation.NavBackStackEntry;

public final class LoginWithCallbacksComposable implements Function4 {
    public final ActivityCloseAction $callback;
    public final I_2 $navController;

    public LoginWithCallbacksComposable(I_2 navController, ActivityCloseAction activityCloseAction) {
        this.$navController = navController;
        this.$callback = activityCloseAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        a_2.t((Number) obj4, composable, "$this$composable", it, "it");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(5004770);
        boolean iChanged = composerImpl.changedInstance(this.$navController);
        final I_2 navController = this.$navController;
        Object localConfiguration = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        if (iChanged || localConfiguration == empty) {
            localConfiguration = new NavigationAction(navController, 13);
            composerImpl.updateRememberedValue(localConfiguration);
        }
        final ActivityCloseAction callback = this.$callback;
        // The first group closes before the callback's group opens, so each cached value sits
        // under its own group.
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(5004770);
        // Uses changed rather than changedInstance, so the callback is compared by equality, not
        // identity. An equal but distinct ActivityCloseAction keeps the old InvokeCallback
        // wrapper.
        boolean changedInstance = composerImpl.changed(callback);
        Object density = composerImpl.rememberedValue();
        if (changedInstance || density == empty) {
            density = new InvokeCallback(callback, 0);
            composerImpl.updateRememberedValue(density);
        }

        composerImpl.endReplaceGroup();
        LoginScreenKt.LoginScreen(null, (Function0) localConfiguration, (Function0) density, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
