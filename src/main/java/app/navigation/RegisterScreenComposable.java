/*
 * Renders one of two add-product destinations, chosen by the variant given at construction. Both
 * bodies read the Android Context from composition locals and build callbacks from $navController.
 * They also build launcher callbacks from the Context, the activity-result launcher and the
 * controller. Each callback is cached in the composition and passed to
 * SharedUiUtils.AddProductRoute. The bodies differ in which callbacks they build and in the fourth
 * and last arguments of that call.
 */
package app.navigation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.input.SharedUiUtils;
import com.google.android.gms.internal.mlkit_vision_common.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import v1.I_2;
import androidx.navigation.NavBackStackEntry;

public final class RegisterScreenComposable implements Function4 {
    /**
     * Fixed at construction. Only 0 picks the first body, so 1, -1 or any other value renders the
     * second.
     */
    public final int variant;
    public final I_2 $navController;
    public final androidx.activity.compose.ManagedActivityResultLauncher $activity;

    public RegisterScreenComposable(I_2 navController, androidx.activity.compose.ManagedActivityResultLauncher activity, int i) {
        this.variant = i;
        this.$navController = navController;
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                androidx.compose.animation.AnimatedContentScope composable = (androidx.compose.animation.AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                a_2.t((Number) obj4, composable, "$this$composable", backStackEntry, "backStackEntry");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Consumed before any replace group opens, so the Context is read fresh on every
                // composition. It is used below only as a key and as a constructor argument.
                final Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                composerImpl.startReplaceGroup(5004770);
                boolean changedInstance = composerImpl.changedInstance(this.$navController);
                final I_2 navController = this.$navController;
                Object recomposeScope = composerImpl.rememberedValue();
                Object empty = androidx.compose.runtime.j.a;
                if (changedInstance || recomposeScope == empty) {
                    // RouteAction 28 becomes the no-argument callback. It is rebuilt only when the
                    // controller instance changed or the slot is identical to
                    // androidx.compose.runtime.j.a.
                    recomposeScope = new RouteAction(navController, 28);
                    composerImpl.updateRememberedValue(recomposeScope);
                }
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(-1746271574);
                boolean contextChanged = composerImpl.changedInstance(context);
                final androidx.activity.compose.ManagedActivityResultLauncher activity = this.$activity;
                final I_2 navController2 = this.$navController;
                // The launcher is keyed on all three captured values. Using | instead of || keeps
                // every changedInstance call running, so the number of slots read stays the same
                // between compositions.
                boolean launcherChanged = contextChanged | composerImpl.changedInstance(activity) | composerImpl.changedInstance(navController2);
                Object launcherAction = composerImpl.rememberedValue();
                if (launcherChanged || launcherAction == empty) {
                    // LightboxLauncher takes the Context, launcher and controller plus a number.
                    // This body uses 0 here and 1 for its second launcher; the other body uses 2.
                    launcherAction = new LightboxLauncher(context, activity, navController2, 0);
                    composerImpl.updateRememberedValue(launcherAction);
                }
                // The a_2.B result decides whether NavActionLambda 3, the one-argument callback,
                // is rebuilt.
                boolean stabilityEvictDeoptimizeChanged = a_2.B(composerImpl, false, 5004770, navController);
                final I_2 navController3 = this.$navController;
                Object lambdaMemoizedFunction1 = composerImpl.rememberedValue();
                if (stabilityEvictDeoptimizeChanged || lambdaMemoizedFunction1 == empty) {
                    lambdaMemoizedFunction1 = new NavActionLambda(navController3, 3);
                    composerImpl.updateRememberedValue(lambdaMemoizedFunction1);
                }
                final Function1 function1 = (Function1) lambdaMemoizedFunction1;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(-1746271574);
                boolean changedAdapter = composerImpl.changedInstance(context);
                final androidx.activity.compose.ManagedActivityResultLauncher activity2 = this.$activity;
                final I_2 navController4 = this.$navController;
                boolean secondLauncherChanged = changedAdapter | composerImpl.changedInstance(activity2) | composerImpl.changedInstance(navController4);
                Object stabilityEvictDeoptimizeRegion = composerImpl.rememberedValue();
                if (secondLauncherChanged || stabilityEvictDeoptimizeRegion == empty) {
                    stabilityEvictDeoptimizeRegion = new LightboxLauncher(context, activity2, navController4, 1);
                    composerImpl.updateRememberedValue(stabilityEvictDeoptimizeRegion);
                }
                composerImpl.endReplaceGroup();
                // The two launchers fill the fourth and sixth parameters and the Function1 the
                // fifth, and 3 is passed as the last int.
                SharedUiUtils.AddProductRoute(null, null, (Function0) recomposeScope, (Function2) launcherAction, function1, (Function2) stabilityEvictDeoptimizeRegion, composerImpl, 0, 3);
                return Unit.INSTANCE;
            default:
                androidx.compose.animation.AnimatedContentScope composable2 = (androidx.compose.animation.AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                a_2.t((Number) obj4, composable2, "$this$composable", backStackEntry2, "backStackEntry");
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                // As in the first body, the Context is read outside the groups on each
                // composition.
                final Context context2 = composerImpl2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                composerImpl2.startReplaceGroup(5004770);
                boolean changedInstance2 = composerImpl2.changedInstance(this.$navController);
                final I_2 navController5 = this.$navController;
                Object recomposeScope2 = composerImpl2.rememberedValue();
                Object empty2 = androidx.compose.runtime.j.a;
                if (changedInstance2 || recomposeScope2 == empty2) {
                    // NavigationActionCallback with 16 makes the same single controller call, h,
                    // as variants 0, 4 and the others sharing it in that class.
                    recomposeScope2 = new NavigationActionCallback(navController5, 16);
                    composerImpl2.updateRememberedValue(recomposeScope2);
                }
                boolean stabilityEvictDeoptimizeChanged2 = a_2.B(composerImpl2, false, 5004770, navController5);
                final I_2 navController6 = this.$navController;
                Object lambdaMemoizedFunction1_1 = composerImpl2.rememberedValue();
                if (stabilityEvictDeoptimizeChanged2 || lambdaMemoizedFunction1_1 == empty2) {
                    // NavActionLambda with 8 here, where the first body uses 3.
                    lambdaMemoizedFunction1_1 = new NavActionLambda(navController6, 8);
                    composerImpl2.updateRememberedValue(lambdaMemoizedFunction1_1);
                }
                final Function1 function1_1 = (Function1) lambdaMemoizedFunction1_1;
                composerImpl2.endReplaceGroup();
                composerImpl2.startReplaceGroup(-1746271574);
                boolean localsChanged = composerImpl2.changedInstance(context2);
                final androidx.activity.compose.ManagedActivityResultLauncher activity3 = this.$activity;
                final I_2 navController7 = this.$navController;
                boolean thirdLauncherChanged = localsChanged | composerImpl2.changedInstance(activity3) | composerImpl2.changedInstance(navController7);
                Object key1 = composerImpl2.rememberedValue();
                if (thirdLauncherChanged || key1 == empty2) {
                    // This body has only one launcher, keyed on the Context, launcher and
                    // controller like those in the first body.
                    key1 = new LightboxLauncher(context2, activity3, navController7, 2);
                    composerImpl2.updateRememberedValue(key1);
                }
                composerImpl2.endReplaceGroup();
                // null fills the fourth parameter that the first body filled with a launcher, and
                // 11 replaces 3 as the last int.
                SharedUiUtils.AddProductRoute(null, null, (Function0) recomposeScope2, null, function1_1, (Function2) key1, composerImpl2, 0, 11);
                return Unit.INSTANCE;
        }
    }
}
