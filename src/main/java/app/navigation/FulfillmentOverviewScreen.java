/*
 * Supplies the composable content for the fulfillment overview destination. It looks up a
 * back-stack entry by the fulfillments-flow route path, gets a FulfillmentOverviewViewModel with
 * that entry as owner, reads its overviewState and reads the isReview argument of the current
 * entry. It passes these, with five remembered navigation callbacks, to FulfillmentOverview. Each
 * cached value is rebuilt only when the navigator or entry it captures changes, so recomposition
 * reuses the same callback objects.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;

import com.garbenia.scanner.features.fulfillments.ui.overview.FulfillmentOverviewComposablesKt;
import com.garbenia.scanner.features.fulfillments.ui.overview.FulfillmentOverviewViewModel;
import com.garbenia.scanner.features.fulfillments.ui.overview.OverviewNoOpEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class FulfillmentOverviewScreen implements Function4 {
    /**
     * Every callback built in invoke captures this navigator; a different instance between
     * compositions invalidates the cached RouteAction and EntryNavigationAction objects.
     */
    public final v1.I_2 navigator;

    public FulfillmentOverviewScreen(v1.I_2 navController) {
        this.navigator = navController;
    }

    @Override
    public final Object invoke(Object scopeObj, Object entryObj, Object composerObj, Object changedObj) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) scopeObj;
        androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) entryObj;
        Composer composer = (Composer) composerObj;
        com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) changedObj, scope, "$this$composable", navBackStackEntry, "it");
        Composer composerImpl = composer;
        // Remembered slots are read in call order, so adding, removing or reordering any remember
        // step shifts which cached value each step reads; for the same reason the start and end
        // group calls must stay paired.
        composerImpl.startReplaceGroup(5004770);
        boolean entryChanged = composerImpl.changed(navBackStackEntry);
        Object cachedEntry = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.j.a;
        v1.I_2 navController = this.navigator;
        // The flow entry lookup reruns when the current entry changes, or on first composition,
        // when rememberedValue returns the empty marker.
        if (entryChanged || cachedEntry == empty) {
            cachedEntry = navController.a(FulfillmentsFlowRoute.route.path);
            composerImpl.updateRememberedValue(cachedEntry);
        }
        androidx.navigation.NavBackStackEntry navBackStackEntry2 = (androidx.navigation.NavBackStackEntry) cachedEntry;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelProvider.Factory factory = l1.a_2.a(navBackStackEntry2, composerImpl);
        composerImpl.startReplaceableGroup(1729797275);
        // The view model is requested with the flow entry, a factory built from it and that
        // entry's default creation extras, or q1.a_2.b when the entry is null.
        FulfillmentOverviewViewModel fulfillmentOverviewViewModel = r1.c_2.b(FulfillmentOverviewViewModel.class, navBackStackEntry2, factory, navBackStackEntry2 != null ? navBackStackEntry2.getDefaultViewModelCreationExtras() : q1.a_2.b, composerImpl);
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        OverviewNoOpEntry overviewNoOpEntry = androidx.lifecycle.compose.a_2.c(fulfillmentOverviewViewModel.overviewState, composerImpl).getValue();
        BaseBundle arguments = navBackStackEntry.getArguments();
        // A missing arguments bundle and a missing isReview key both give false.
        boolean isReview = arguments != null ? arguments.getBoolean("isReview") : false;
        composerImpl.startReplaceGroup(5004770);
        boolean navigatorChanged = composerImpl.changedInstance(navController);
        Object cachedAction = composerImpl.rememberedValue();
        if (navigatorChanged || cachedAction == empty) {
            // Kind 16 selects RouteAction's call to the navigator's h; kinds 17 and 18 further
            // down select the pick-and-pack-root and fulfillments-overview branches.
            cachedAction = new RouteAction(navController, 16);
            composerImpl.updateRememberedValue(cachedAction);
        }
        Function0 action = (Function0) cachedAction;
        // EntryNavigationAction also captures this screen's entry, so it is rebuilt when either the
        // navigator or the entry changes.
        boolean changed2 = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false, -1633490746, navController) | composerImpl.changedInstance(navBackStackEntry);
        Object cachedAction2 = composerImpl.rememberedValue();
        if (changed2 || cachedAction2 == empty) {
            cachedAction2 = new EntryNavigationAction(navController, navBackStackEntry, 3);
            composerImpl.updateRememberedValue(cachedAction2);
        }
        Function0 action2 = (Function0) cachedAction2;
        // These checks key only on the navigator, because RouteAction captures nothing else.
        boolean changed3 = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false, 5004770, navController);
        Object cachedAction3 = composerImpl.rememberedValue();
        if (changed3 || cachedAction3 == empty) {
            cachedAction3 = new RouteAction(navController, 17);
            composerImpl.updateRememberedValue(cachedAction3);
        }
        Function0 action3 = (Function0) cachedAction3;
        boolean changed4 = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false, -1633490746, navController) | composerImpl.changedInstance(navBackStackEntry);
        Object cachedAction4 = composerImpl.rememberedValue();
        if (changed4 || cachedAction4 == empty) {
            cachedAction4 = new EntryNavigationAction(navController, navBackStackEntry, 4);
            composerImpl.updateRememberedValue(cachedAction4);
        }
        Function0 action4 = (Function0) cachedAction4;
        boolean changed5 = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false, 5004770, navController);
        Object cachedAction5 = composerImpl.rememberedValue();
        if (changed5 || cachedAction5 == empty) {
            cachedAction5 = new RouteAction(navController, 18);
            composerImpl.updateRememberedValue(cachedAction5);
        }
        Function0 action5 = (Function0) cachedAction5;
        composerImpl.endReplaceGroup();
        // The callbacks go in order from action through action5, which ties each RouteAction kind
        // or EntryNavigationAction variant to one parameter position.
        FulfillmentOverviewComposablesKt.FulfillmentOverview(fulfillmentOverviewViewModel, overviewNoOpEntry, isReview, action, action2, action3, action4, action5, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
