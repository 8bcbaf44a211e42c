/*
 * Builds the body of a navigation destination that shows the variant inventory adjustment screen.
 * When it is invoked with its scope, back-stack entry, Composer and flags, it prepares three
 * callbacks. Each callback reuses the value from H() unless a key check or the emptyMarker
 * comparison calls for a new instance. It then hands all three, plus the stored onSelect, to
 * AdjustInventoryVariantScreen. The submit callback captures the route, both view models, the
 * NavController and onBack; the content callback captures the standard view model and the
 * NavController; the visibility callback captures the visibility state and both view models.
 */
package com.garbenia.scanner.features.inventory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.callbacks.ComposableLambdaAdapter;
import app.ui.callbacks.MultiActionLambda;

import com.garbenia.scanner.features.inventory.variant.AdjustInventoryVariantScreenKt;
import com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.navigation.NavBackStackEntry;
import navigation.NavController;

public final class InventoryNavDestination implements Function4 {
    /**
     * viewModel is the variant screen's view model, while controller holds the standard adjustment
     * view model; each of them goes into more than one callback below.
     */
    public final AdjustVariantInventoryViewModel viewModel;
    public final String route;
    public final AdjustInventoryViewModel controller;
    public final NavController detailState;
    public final Function0 onBack;
    public final MutableState visibleState;
    public final Function1 onSelect;

    /**
     * The arguments are not in the same order as the fields. Callers must pass the MutableState state
     * first and the NavController last.
     */
    public InventoryNavDestination(MutableState mutableBooleanState, AdjustInventoryViewModel adjustInventoryViewModel, AdjustVariantInventoryViewModel adjustVariantInventoryViewModel, String str, Function0 function0, Function1 function1, NavController navController) {
        this.viewModel = adjustVariantInventoryViewModel;
        this.route = str;
        this.controller = adjustInventoryViewModel;
        this.detailState = navController;
        this.onBack = function0;
        this.visibleState = mutableBooleanState;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) obj4, scope, "$this$composable", it, "it");
        Composer composerImpl = (Composer) composer;
        composerImpl.T(-1224400529);
        // Keys for the submit callback: route and onBack are checked through g, and the three
        // object references through i. A true result from any of them forces a new
        // MultiActionLambda. visibleState and onSelect are not keys here, so changing only those
        // keeps the earlier instance.
        boolean submitChanged = composerImpl.g(this.route) | composerImpl.i(this.controller) | composerImpl.i(this.viewModel) | composerImpl.i(this.detailState) | composerImpl.g(this.onBack);
        AdjustInventoryViewModel viewModel = this.controller;
        AdjustVariantInventoryViewModel viewModel2 = this.viewModel;
        String str = this.route;
        NavController navController = this.detailState;
        Function0 function0 = this.onBack;
        Object submitAction = composerImpl.H();
        Object emptyMarker = androidx.compose.runtime.j.a;
        // A new instance is also built on the first run, when H() still returns emptyMarker; the
        // new lambda is then stored through e0.
        if (submitChanged || submitAction == emptyMarker) {
            MultiActionLambda multiActionLambda = new MultiActionLambda(str, viewModel, viewModel2, navController, function0, 3);
            composerImpl.e0(multiActionLambda);
            submitAction = multiActionLambda;
        }
        Function0 function02 = (Function0) submitAction;
        // Each T(...) opened before a block is matched by p(false) after it, and the three blocks
        // follow the same pairing.
        composerImpl.p(false);
        composerImpl.T(-1633490746);
        // The content callback captures only the standard view model and the NavController, so
        // only those two are checked.
        boolean contentChanged = composerImpl.i(viewModel) | composerImpl.i(navController);
        Object contentAction = composerImpl.H();
        if (contentChanged || contentAction == emptyMarker) {
            contentAction = new ComposableLambdaAdapter(viewModel, navController, 23);
            composerImpl.e0(contentAction);
        }
        Function2 function2 = (Function2) contentAction;
        composerImpl.p(false);
        composerImpl.T(-1746271574);
        // visibleState is checked through g and the two view models through i; any true result, or
        // emptyMarker from H(), rebuilds the visibility callback.
        boolean visibilityChanged = composerImpl.g(this.visibleState) | composerImpl.i(viewModel) | composerImpl.i(viewModel2);
        MutableState mutableBooleanState = this.visibleState;
        Object visibilityAction = composerImpl.H();
        if (visibilityChanged || visibilityAction == emptyMarker) {
            visibilityAction = new androidx.room.a_2(mutableBooleanState, 9, viewModel, viewModel2);
            composerImpl.e0(visibilityAction);
        }
        composerImpl.p(false);
        // The screen receives the variant view model first, then the submit, content and
        // visibility callbacks, then the caller's onSelect, and 0 as the last argument.
        AdjustInventoryVariantScreenKt.AdjustInventoryVariantScreen(viewModel2, function02, function2, (Function0) visibilityAction, this.onSelect, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
