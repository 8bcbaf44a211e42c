/*
 * Draws the inventory screen's top bar as a composable lambda. On each call it either skips, when
 * the flag test and x() both allow it, or does the full work. The full path looks up the title
 * string and prepares a back action bound to the view model, onBack and the visibility state. It
 * then calls TopBar with that title, the back action and a nested ImportVariantLambda that holds
 * the product type, the view model and the variant, quantity, scroll, error and loading states.
 */
package com.garbenia.scanner.features.inventory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.sku.ui.ComposeScreensKt;

import com.garbenia.scanner.LightboxProductType;
import com.garbenia.scanner.R;
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariantLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InventoryScaffoldLambda implements Function2 {
    public final AdjustInventoryViewModel controller;
    public final Function0 onBack;
    public final MutableState visibleState;
    public final LightboxProductType productType;
    public final MutableState variantState;
    public final MutableState quantityState;
    public final State<Object> scrollState;
    public final MutableState errorState;
    public final MutableState loadingState;

    public InventoryScaffoldLambda(AdjustInventoryViewModel adjustInventoryViewModel, Function0 function0, MutableState mutableBooleanState, LightboxProductType lightboxProductType, MutableState mutableBooleanState2, MutableState mutableBooleanState3, State<Object> q0, MutableState mutableBooleanState4, MutableState mutableBooleanState5) {
        this.controller = adjustInventoryViewModel;
        this.onBack = function0;
        this.visibleState = mutableBooleanState;
        this.productType = lightboxProductType;
        this.variantState = mutableBooleanState2;
        this.quantityState = mutableBooleanState3;
        this.scrollState = q0;
        this.errorState = mutableBooleanState4;
        this.loadingState = mutableBooleanState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdjustInventoryViewModel viewModel;
        Composer composer = (Composer) obj;
        // The flags are tested on their low two bits. For 6, 6 & 3 is 2, so the body is skipped
        // through N() when x() is also true. For 7, 7 & 3 is 3, so the bar is drawn whatever x()
        // returns.
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).x()) {
            Composer composerImpl = (Composer) composer;
            String stringResource = com.google.common.util.concurrent.c_2.C(composer, R.string.inventory_title);
            composerImpl.T(-1746271574);
            viewModel = this.controller;
            boolean viewModelChanged = composerImpl.i(viewModel);
            Function0 function0 = this.onBack;
            // Only the view model and onBack are keys for the back action. visibleState is
            // captured when the action is built, but a new state object on its own does not
            // rebuild it.
            boolean changed = viewModelChanged | composerImpl.g(function0);
            Object backAction = composerImpl.H();
            if (changed || backAction == androidx.compose.runtime.j.a) {
                MutableState mutableBooleanState = this.visibleState;
                backAction = new AdjustInventoryStockCheck(viewModel, function0, mutableBooleanState, 1);
                composerImpl.e0(backAction);
            }
            composerImpl.p(false);
            // The nested content lambda is wrapped by b_2.e under its own fixed key. Unlike the
            // back action, a new ImportVariantLambda is constructed each time this branch runs.
            ComposeScreensKt.TopBar(stringResource, null, (Function0) backAction, false, androidx.compose.runtime.internal.b_2.e(-698874509, new ImportVariantLambda(this.productType, viewModel, this.variantState, this.quantityState, this.scrollState, this.errorState, this.loadingState), composerImpl), null, composerImpl, 24576, 42);
        } else {
            ((Composer) composer).N();
        }
        return Unit.INSTANCE;
    }
}
