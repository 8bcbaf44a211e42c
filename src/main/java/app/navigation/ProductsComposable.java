/*
 * Renders the product lookup destination. It reads the saved-state handle of the controller's
 * current back-stack entry, builds five callbacks and caches each in the composition. It passes
 * them, with that handle and the activity-result launcher, to ProductLookupScreen. Two callbacks
 * come from NavigationActionKt factories and one from EntryNavigationAction, each keyed on both
 * the controller and the passed entry. The other two, RouteAction 26 and 27, are keyed on the
 * controller alone.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.garbenia.scanner.features.products.ui.ProductLookupScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import v1.I_2;
import androidx.navigation.NavBackStackEntry;

public final class ProductsComposable implements Function4 {
    public final I_2 $navController;
    public final androidx.activity.compose.ManagedActivityResultLauncher $activity;

    public ProductsComposable(I_2 navController, androidx.activity.compose.ManagedActivityResultLauncher activity) {
        this.$navController = navController;
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
        final NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        a_2.t((Number) obj4, composable, "$this$composable", backStackEntry, "backStackEntry");
        final I_2 navController = this.$navController;
        // The handle comes from the controller's current entry, not from the backStackEntry
        // argument. When the controller reports no entry, null is passed as the handle.
        NavBackStackEntry parentEntry = navController.getCurrentBackStackEntry();
        final androidx.lifecycle.SavedStateHandle parentEntry2 = parentEntry != null ? parentEntry.getSavedStateHandle() : null;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // -1633490746 and 5004770 are the group keys. The same keys must open in the same order on
        // every composition for the cached values to line up.
        composerImpl.startReplaceGroup(-1633490746);
        // Uses | rather than || so both changedInstance calls run on every composition.
        // Short-circuiting would skip a call and shift the slot positions that later reads depend
        // on.
        final boolean changedInstance = composerImpl.changedInstance(navController) | composerImpl.changedInstance(backStackEntry);
        Object localCompositionContext = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        if (changedInstance || localCompositionContext == empty) {
            localCompositionContext = NavigationActionKt.AddNewProductNavigationAction(backStackEntry, navController);
            composerImpl.updateRememberedValue(localCompositionContext);
        }
        Function1 function1 = (Function1) localCompositionContext;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1633490746);
        final boolean iChanged = composerImpl.changedInstance(backStackEntry) | composerImpl.changedInstance(navController);
        Object defaultLifecycleObserver = composerImpl.rememberedValue();
        if (iChanged || defaultLifecycleObserver == empty) {
            defaultLifecycleObserver = NavigationActionKt.ProductLookupSearchNavigationAction(backStackEntry, navController);
            composerImpl.updateRememberedValue(defaultLifecycleObserver);
        }
        final Function1 function13 = (Function1) defaultLifecycleObserver;
        // The a_2.B result decides whether RouteAction 26 is rebuilt, in the same way the changed
        // flags above do for their callbacks.
        boolean h = a_2.B(composerImpl, false, 5004770, navController);
        Object key1 = composerImpl.rememberedValue();
        if (h || key1 == empty) {
            key1 = new RouteAction(navController, 26);
            composerImpl.updateRememberedValue(key1);
        }
        final Function0 function0 = (Function0) key1;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1633490746);
        final boolean modifier = composerImpl.changedInstance(backStackEntry) | composerImpl.changedInstance(navController);
        Object restartGroup = composerImpl.rememberedValue();
        if (modifier || restartGroup == empty) {
            restartGroup = new EntryNavigationAction(backStackEntry, navController, 7);
            composerImpl.updateRememberedValue(restartGroup);
        }
        Function0 function02 = (Function0) restartGroup;
        boolean lifecycleScope = a_2.B(composerImpl, false, 5004770, navController);
        Object lastAction = composerImpl.rememberedValue();
        if (lifecycleScope || lastAction == empty) {
            lastAction = new RouteAction(navController, 27);
            composerImpl.updateRememberedValue(lastAction);
        }
        final Function0 function0Arg = (Function0) lastAction;
        composerImpl.endReplaceGroup();
        // Arguments follow the order the callbacks were built, after a null first argument, with
        // the launcher from the constructor placed after the handle.
        ProductLookupScreenKt.ProductLookupScreen(null, function1, function13, function0, function02, function0Arg, parentEntry2, this.$activity, composerImpl, 16777216);
        return Unit.INSTANCE;
    }
}
