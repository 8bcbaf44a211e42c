/*
 * Renders the adjust-inventory destination. It reads the AddEditRoute.AdjustInventory arguments
 * from the back-stack entry and takes their AddEditNavParams. It then passes them to
 * AdjustInventoryRootScreen with two callbacks built from $navController and cached in the
 * composition: a one-argument NavActionLambda with 4 and a no-argument RouteAction with 29.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.layout.util.LayoutHelper;
import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams;
import com.garbenia.scanner.core.navigation.parameters.AddEditRoute;
import com.garbenia.scanner.features.inventory.AdjustInventoryRootScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;
import v1.I_2;
import androidx.navigation.NavBackStackEntry;

public final class AdjustInventoryComposable implements Function4 {
    public final I_2 $navController;

    public AdjustInventoryComposable(I_2 navController) {
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        a_2.t((Number) obj4, composable, "$this$composable", backStackEntry, "backStackEntry");
        // Runs on every composition, outside the remember blocks, so the parameters always match
        // the entry passed in. If q9.l_2.n returns anything other than an
        // AddEditRoute.AdjustInventory, the cast throws ClassCastException.
        final AddEditNavParams adjustInventoryNavParams = ((AddEditRoute.AdjustInventory) q9.l_2.n(backStackEntry, Reflection.getOrCreateKotlinClass(AddEditRoute.AdjustInventory.class))).getParams();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(5004770);
        boolean changedInstance = composerImpl.changedInstance(this.$navController);
        final I_2 navController = this.$navController;
        Object recomposeScope = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        // Rebuilt only when the controller instance changed or the slot is identical to
        // androidx.compose.runtime.j.a. Slot reads are positional, so this block must stay ahead
        // of the next one.
        if (changedInstance || recomposeScope == empty) {
            recomposeScope = new NavActionLambda(navController, 4);
            composerImpl.updateRememberedValue(recomposeScope);
        }
        boolean stabilityEvictDeoptimizeChanged = a_2.B(composerImpl, false, 5004770, navController);
        final I_2 navController2 = this.$navController;
        Object lambdaMemoizedFunction1 = composerImpl.rememberedValue();
        if (stabilityEvictDeoptimizeChanged || lambdaMemoizedFunction1 == empty) {
            lambdaMemoizedFunction1 = new RouteAction(navController2, 29);
            composerImpl.updateRememberedValue(lambdaMemoizedFunction1);
        }

        composerImpl.endReplaceGroup();
        // The first three parameters are null and the final int is 0.
        AdjustInventoryRootScreenKt.AdjustInventoryRootScreen(null, null, null, adjustInventoryNavParams, (Function1) recomposeScope, (Function0) lambdaMemoizedFunction1, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
