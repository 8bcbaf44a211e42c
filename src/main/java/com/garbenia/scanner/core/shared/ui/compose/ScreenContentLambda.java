/*
 * Captures the arguments of one of nine composables so that Compose can run it again with a
 * Composer. Four constructors fix classId from their parameter types, while two untyped ones take
 * classId from the caller. All of them spread values over the six slots arg1 to arg6, whose types
 * depend on the id. invoke casts each slot back for the chosen branch and passes a constant
 * changed-flags value through updateChangedFlags. A branch and the constructor that fills it must
 * therefore change together.
 */
package com.garbenia.scanner.core.shared.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.mitenex.lightbox.ui.standard.SheetState;
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams;
import com.garbenia.scanner.features.jalderel.catalog.CatalogScreenKt;
import com.garbenia.scanner.features.jalderel.search.JaldeRelSearchKt;
import com.garbenia.scanner.features.jalderel.search.JaldeRelSearchViewModel;
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel;
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.CreateTransferFormState;
import com.garbenia.scanner.features.inventory.AdjustInventoryRootScreenKt;
import com.garbenia.scanner.features.inventory.AdjustInventoryViewModel;
import com.garbenia.scanner.features.inventory.outlet.OutletSelectionViewModel;
import com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel;
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductToListScreenKt;
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel;
import com.garbenia.scanner.features.sell.domain.CalculatedSale;
import com.garbenia.scanner.features.sell.ui.lineItemDetails.LineItemDetailsScreenKt;
import com.garbenia.scanner.features.sell.ui.lineItemDetails.PricingFormState;

import app.input.SharedUiUtils;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import app.ui3.SaleUiComponents;

import app.sku.ui.ComposeScreensKt;

// One composable lambda class shared by several screens; classId selects which composable is invoked.
public final class ScreenContentLambda implements Function2 {
    /**
     * Each classId stands for one call: 0 TransferDraftForm, 1 CatalogContent, 2
     * JaldeRelSearchScreen, 3 c_2.b, 4 AdjustInventoryRootScreen, 5 ProductGroup, 6
     * DiscountAndOverrideFields, 7 TaxRemovalSheet, and 8 DateTimePicker, which is also the
     * default.
     */
    public final int classId;
    /**
     * The first captured value in every layout: a Modifier, list, String, view model, form state
     * or sale, depending on classId.
     */
    public final Object arg1;
    public final Object arg2;
    /**
     * The only typed slot; every branch passes it to the callee without a cast.
     */
    public final Function1 arg3;
    /**
     * arg4 to arg6 mostly hold callbacks; classIds 4, 5, 7 and 8 also keep a view model, nav
     * params, a sheet state, Strings or an o_2 value in them.
     */
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;

    /**
     * classId 3: the second Function0 goes to arg4 and the Function1 to arg3, so invoke reads
     * arg2, arg4, arg3 to rebuild this parameter order.
     */
    public ScreenContentLambda(FulfillmentScanViewModel viewModel, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, int changed) {
        this.classId = 3;
        this.arg1 = viewModel;
        this.arg2 = function0;
        this.arg4 = function02;
        this.arg3 = function1;
        this.arg5 = function03;
        this.arg6 = function04;
    }

    /**
     * classId 4: the outlet view model goes to arg4 and the nav params to arg5, with the Function1
     * in arg3 and the Function0 in arg6.
     */
    public ScreenContentLambda(AdjustInventoryViewModel viewModel, AdjustVariantInventoryViewModel variantViewModel, OutletSelectionViewModel outletViewModel,
            AddEditNavParams navParams, Function1 function1, Function0 function0, int changed) {
        this.classId = 4;
        this.arg1 = viewModel;
        this.arg2 = variantViewModel;
        this.arg4 = outletViewModel;
        this.arg5 = navParams;
        this.arg3 = function1;
        this.arg6 = function0;
    }

    /**
     * The caller chooses classId, and values fill arg1 to arg6 in parameter order. The slot
     * contents must match the casts in the branch that id selects; a non-null value of the wrong
     * type makes invoke throw ClassCastException.
     */
    public ScreenContentLambda(Object obj, Object obj2, Function1 function1, Function function, Function function2, Object obj3, int changed,
            int classId) {
        this.classId = classId;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = function1;
        this.arg4 = function;
        this.arg5 = function2;
        this.arg6 = obj3;
    }

    /**
     * Also takes classId from the caller, but the trailing Object goes to arg2 and the four
     * Function1 values fill arg3 to arg6.
     */
    public ScreenContentLambda(Object obj, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Object obj2,
            int changed, int classId) {
        this.classId = classId;
        this.arg1 = obj;
        this.arg3 = function1;
        this.arg4 = function12;
        this.arg5 = function13;
        this.arg6 = function14;
        this.arg2 = obj2;
    }

    /**
     * classId 8: the five Strings fill arg1, arg2, arg4, arg5 and arg6 in that order, skipping
     * arg3, which takes the Function1.
     */
    public ScreenContentLambda(String str, String str2, String str3, String str4, String str5, Function1 function1, int changed) {
        this.classId = 8;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg4 = str3;
        this.arg5 = str4;
        this.arg6 = str5;
        this.arg3 = function1;
    }

    /**
     * classId 5: the view model goes to arg5, the SheetState to arg6 and the second Function1 to
     * arg4.
     */
    public ScreenContentLambda(ImmutableList list, String str, AddProductViewModel viewModel, Function1 function1, SheetState sheetState, Function1 function12, int changed) {
        this.classId = 5;
        this.arg1 = list;
        this.arg2 = str;
        this.arg5 = viewModel;
        this.arg3 = function1;
        this.arg6 = sheetState;
        this.arg4 = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Every branch except 5 passes the constant 1 to updateChangedFlags.
                int xUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SharedUiUtils.TransferDraftForm((Modifier) this.arg1, (CreateTransferFormState) this.arg2, this.arg3, (Function1) this.arg4, (Function1) this.arg5, (Function1) this.arg6, composer, xUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int xUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // CatalogContent takes the flags and composer first and the ImmutableList from
                // arg1 last.
                CatalogScreenKt.CatalogContent(xUpdateChangedFlags2, composer2, (Function0) this.arg2, this.arg3, (Function1) this.arg4, (Function1) this.arg5, (Function1) this.arg6, (ImmutableList) this.arg1);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int xUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                JaldeRelSearchKt.JaldeRelSearchScreen((String) this.arg1, (JaldeRelSearchViewModel) this.arg2, this.arg3, (Function1) this.arg4, (Function1) this.arg5, (Function0) this.arg6, composer3, xUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int xUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // c_2.b gets the slots in the order of the classId 3 constructor's parameters:
                // arg1, arg2, arg4, arg3, arg5, arg6.
                org.slf4j.helpers.c_2.b((FulfillmentScanViewModel) this.arg1, (Function0) this.arg2, (Function0) this.arg4, this.arg3, (Function0) this.arg5, (Function0) this.arg6, composer4, xUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int xUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Rebuilds the constructor order: view models from arg1, arg2 and arg4, then the
                // nav params from arg5, the Function1 from arg3 and the Function0 from arg6.
                AdjustInventoryRootScreenKt.AdjustInventoryRootScreen((AdjustInventoryViewModel) this.arg1, (AdjustVariantInventoryViewModel) this.arg2, (OutletSelectionViewModel) this.arg4, (AddEditNavParams) this.arg5, this.arg3, (Function0) this.arg6, composer5, xUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                // The only branch whose flags constant is not 1; it passes 196609.
                int xUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(196609);
                // ProductGroup receives arg1, arg2, arg5, arg3, arg6, arg4, which matches its
                // constructor's parameter order.
                AddProductToListScreenKt.ProductGroup((ImmutableList) this.arg1, (String) this.arg2, (AddProductViewModel) this.arg5, this.arg3, (SheetState) this.arg6, (Function1) this.arg4, composer6, xUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int xUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The CalculatedLineItem in arg2 is passed last, after the four callbacks from
                // arg3 to arg6.
                LineItemDetailsScreenKt.DiscountAndOverrideFields((PricingFormState) this.arg1, this.arg3, (Function1) this.arg4, (Function1) this.arg5, (Function1) this.arg6, (CalculatedSale.CalculatedLineItem) this.arg2, composer7, xUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                int xUpdateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(1);
                // arg6 is cast to o_2 and passed after the two Function0 callbacks from arg4 and
                // arg5.
                SaleUiComponents.TaxRemovalSheet((CalculatedSale) this.arg1, (String) this.arg2, this.arg3, (Function0) this.arg4, (Function0) this.arg5, (androidx.compose.ui.o_2) this.arg6, composer8, xUpdateChangedFlags8);
                return Unit.INSTANCE;
            // Handles classId 8 and any id outside 0 to 7, casting the slots as DateTimePicker's
            // Strings in every such case.
            default:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                int xUpdateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The Strings come from arg1, arg2, arg4, arg5 and arg6, and the Function1 from
                // arg3, which undoes the constructor's skip of arg3.
                ComposeScreensKt.DateTimePicker((String) this.arg1, (String) this.arg2, (String) this.arg4, (String) this.arg5, (String) this.arg6, this.arg3, composer9, xUpdateChangedFlags9);
                return Unit.INSTANCE;
        }
    }
}
