/*
 * Renders the add-or-edit product screen as a navigation destination. invoke receives the
 * animation scope, the back-stack entry and the Composer, and it collects the view model's
 * pending-save and action flows as state. It then builds five callbacks and hands them, with the
 * current FieldState, to SharedUiUtils.AddEditContent. Each callback is remembered in its own
 * replace group and is rebuilt only when an input it captures changes or when the remembered slot
 * equals emptyMarker. As a result, recomposition keeps the same instances. The groups must run in
 * the same order on every call, because the Composer matches remembered values by position.
 */
package com.garbenia.scanner.features.addproduct.shared;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.ui.callbacks.ComposableLambdaAdapter;

import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel;

import app.data.generated.LambdaDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.ui.lambdas.SwitchingLambda;

import jalderel.form.FieldState;

import app.input.SharedUiUtils;

public final class AddProductNavContent implements Function4 {
    public final AddEditProductViewModel viewModel;
    public final Function0 onBack;
    public final Function2 onEvent;
    public final Function1 onSelect;
    public final Function2 onAction;
    public final AddProductLocationViewModel locationsState;
    public final v1.I_2 navController;

    /**
     * Argument order differs from field order. The location view model comes first, and onSelect
     * (a Function1) comes before the two Function2 callbacks, the first of which becomes onEvent
     * and the second onAction.
     */
    public AddProductNavContent(AddProductLocationViewModel addProductLocationViewModel, AddEditProductViewModel addEditProductViewModel, Function0 function0, Function1 function1, Function2 function2, Function2 function22, v1.I_2 navController) {
        this.viewModel = addEditProductViewModel;
        this.onBack = function0;
        this.onEvent = function2;
        this.onSelect = function1;
        this.onAction = function22;
        this.locationsState = addProductLocationViewModel;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope animatedScope = (androidx.compose.animation.AnimatedContentScope) obj;
        androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        com.google.android.gms.internal.mlkit_vision_common.a_2.t((Number) obj4, animatedScope, "$this$composable", navBackStackEntry, "backStackEntry");
        // This is kept as a State object rather than read here, and it is passed whole both to
        // changed() and to the save handler. A new State instance therefore rebuilds that handler.
        State pendingSaveState = androidx.lifecycle.compose.a_2.c(this.viewModel.getPendingSave(), composer);
        // The action flow's current value is read once per composition. A new value recomposes
        // this content and sends the new FieldState to AddEditContent.
        FieldState fieldState = androidx.lifecycle.compose.a_2.c(this.viewModel.getActionFlow(), composer).getValue();
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1746271574);
        // The non-short-circuit | keeps every changed call running on each composition. This way
        // the Composer sees the same sequence of checks whichever input has moved.
        boolean eventChanged = composerImpl.changed(this.onEvent) | composerImpl.changedInstance(this.viewModel);
        Function0 function0 = this.onBack;
        boolean eventOrBackChanged = eventChanged | composerImpl.changed(function0);
        Object remembered = composerImpl.rememberedValue();
        Object emptyMarker = androidx.compose.runtime.j.a;
        // Example: if only onBack is a new lambda, eventOrBackChanged is true and a fresh
        // SwitchingLambda replaces the stored one. If nothing has changed, the stored instance is
        // reused.
        if (eventOrBackChanged || remembered == emptyMarker) {
            remembered = new SwitchingLambda(this.onEvent, function0, this.viewModel);
            composerImpl.updateRememberedValue(remembered);
        }
        Function2 function2 = (Function2) remembered;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1633490746);
        boolean selectChanged = composerImpl.changedInstance(this.viewModel) | composerImpl.changed(this.onSelect);
        Object remembered2 = composerImpl.rememberedValue();
        if (selectChanged || remembered2 == emptyMarker) {
            // Rebuilt when the view model instance or onSelect changes. It is not cast until the
            // AddEditContent call, where it becomes the Function1 that follows the event callback.
            remembered2 = new LambdaDispatcher(12, this.viewModel, this.onSelect);
            composerImpl.updateRememberedValue(remembered2);
        }
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1633490746);
        boolean actionChanged = composerImpl.changedInstance(this.viewModel) | composerImpl.changed(this.onAction);
        Object remembered3 = composerImpl.rememberedValue();
        if (actionChanged || remembered3 == emptyMarker) {
            remembered3 = new ComposableLambdaAdapter(this.viewModel, this.onAction, 11);
            composerImpl.updateRememberedValue(remembered3);
        }
        Function2 function22 = (Function2) remembered3;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1633490746);
        // Depends only on the location view model and the nav controller. A new product view model
        // therefore keeps the same location handler.
        boolean locationsChanged = composerImpl.changedInstance(this.locationsState) | composerImpl.changedInstance(this.navController);
        Object remembered4 = composerImpl.rememberedValue();
        if (locationsChanged || remembered4 == emptyMarker) {
            AddProductLocationViewModel addProductLocationViewModel = this.locationsState;
            v1.I_2 navController = this.navController;
            remembered4 = new LocationSelectHandler(addProductLocationViewModel, navController, 1);
            composerImpl.updateRememberedValue(remembered4);
        }
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1746271574);
        // Unlike the location handler above, this one is also keyed on the pending-save State,
        // because that State is one of the values it captures.
        boolean saveChanged = composerImpl.changed(pendingSaveState) | composerImpl.changedInstance(this.locationsState) | composerImpl.changedInstance(this.navController);
        Object remembered5 = composerImpl.rememberedValue();
        if (saveChanged || remembered5 == emptyMarker) {
            v1.I_2 navController2 = this.navController;
            AddProductLocationViewModel addProductLocationViewModel2 = this.locationsState;
            remembered5 = new androidx.room.a_2(pendingSaveState, 3, navController2, addProductLocationViewModel2);
            composerImpl.updateRememberedValue(remembered5);
        }
        composerImpl.endReplaceGroup();
        Function0 function02 = this.onBack;
        AddEditProductViewModel addEditProductViewModel = this.viewModel;
        Function1 function1 = (Function1) remembered4;
        // Argument order: the view model, the current FieldState and onBack, followed by the
        // event, select, action, location and save callbacks remembered above.
        SharedUiUtils.AddEditContent(addEditProductViewModel, fieldState, function02, function2, (Function1) remembered2, function22, function1, (Function0) remembered5, composer, 0);
        return Unit.INSTANCE;
    }
}
