/*
 * Holds the arguments for one of four screens and renders that screen when invoked with a Composer
 * and an Integer. Kind 0 is the add-or-edit product content, 1 the pick-and-pack tabs, 2 product
 * lookup and 3 SKU lookup. Each constructor fixes kind and spreads its arguments over the same
 * shared fields, so the meaning of a field depends on kind. For example, secondary holds a
 * FieldState, a fulfillments view model, a callback or a String. Because invoke casts each field
 * back to the type its constructor stored, a constructor's field mapping and its switch case must
 * change together.
 */
package com.garbenia.scanner.features.addproduct.shared;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.SavedStateHandle;

import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams;
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel;
import com.garbenia.scanner.features.fulfillments.ui.tabs.PickAndPackScreenKt;
import com.garbenia.scanner.features.fulfillments.ui.tabs.TabsViewModel;
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransfersListViewModel;
import com.garbenia.scanner.features.products.ui.ProductLookupScreenKt;
import com.garbenia.scanner.features.products.ui.ProductLookupViewModel;
import com.garbenia.scanner.features.scanner.SkuLookupScreenKt;
import com.garbenia.scanner.features.scanner.SkuLookupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import jalderel.form.FieldState;

import app.input.SharedUiUtils;

public final class AddProductScreenContent implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object onCancel;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Object extraUi;
    public final Function1 onConfirm;
    public final Object extra;

    /**
     * Kind 0: onCancel holds the trailing Function0, and extra and extraUi hold the first and
     * second Function2 callbacks. The int argument is unused here and in every other constructor.
     */
    public AddProductScreenContent(AddEditProductViewModel addEditProductViewModel, FieldState fieldState, Function0 function0, Function2 function2, Function1 function1, Function2 function22, Function1 function12, Function0 function02, int i) {
        this.kind = 0;
        this.primary = addEditProductViewModel;
        this.secondary = fieldState;
        this.onBack = function0;
        this.extra = function2;
        this.onSelect = function1;
        this.extraUi = function22;
        this.onConfirm = function12;
        this.onCancel = function02;
    }

    /**
     * Kind 1: the transfers view model goes into extraUi rather than a view-model slot, the
     * Function2 goes into extra, and the second Function0 goes into onCancel.
     */
    public AddProductScreenContent(TabsViewModel tabsViewModel, FulfillmentsListViewModel fulfillmentsListViewModel, TransfersListViewModel transfersListViewModel, Function1 function1, Function1 function12, Function2 function2, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.primary = tabsViewModel;
        this.secondary = fulfillmentsListViewModel;
        this.extraUi = transfersListViewModel;
        this.onSelect = function1;
        this.onConfirm = function12;
        this.extra = function2;
        this.onBack = function0;
        this.onCancel = function02;
    }

    /**
     * Kind 2: the third Function0 lands in secondary and the SavedStateHandle in extra. As a
     * result, onCancel and secondary feed two different callback parameters in invoke.
     */
    public AddProductScreenContent(ProductLookupViewModel productLookupViewModel, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function0 function03, SavedStateHandle lifecycleArg, androidx.activity.compose.ManagedActivityResultLauncher launcher, int i) {
        this.kind = 2;
        this.primary = productLookupViewModel;
        this.onSelect = function1;
        this.onConfirm = function12;
        this.onBack = function0;
        this.onCancel = function02;
        this.secondary = function03;
        this.extra = lifecycleArg;
        this.extraUi = launcher;
    }

    /**
     * Kind 3: the two Strings are split between secondary and onCancel, the SKU view model sits in
     * extra, and the launcher sits in extraUi.
     */
    public AddProductScreenContent(Function0 function0, Function1 function1, Function1 function12, AddProductResultParams addProductResultParams, String str, String str2, SkuLookupViewModel skuLookupViewModel, androidx.activity.compose.ManagedActivityResultLauncher launcher, int i) {
        this.kind = 3;
        this.onBack = function0;
        this.onSelect = function1;
        this.onConfirm = function12;
        this.primary = addProductResultParams;
        this.secondary = str;
        this.onCancel = str2;
        this.extra = skuLookupViewModel;
        this.extraUi = launcher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SharedUiUtils.AddEditContent((AddEditProductViewModel) this.primary, (FieldState) this.secondary, this.onBack, (Function2) this.extra, this.onSelect, (Function2) this.extraUi, this.onConfirm, (Function0) this.onCancel, composer, androidx.compose.runtime.b_2.x(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PickAndPackScreenKt.PickAndPackScreen((TabsViewModel) this.primary, (FulfillmentsListViewModel) this.secondary, (TransfersListViewModel) this.extraUi, this.onSelect, this.onConfirm, (Function2) this.extra, this.onBack, (Function0) this.onCancel, composer2, androidx.compose.runtime.b_2.x(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The three Function0 values are passed in constructor order: onBack, then
                // onCancel, then secondary.
                ProductLookupScreenKt.ProductLookupScreen((ProductLookupViewModel) this.primary, this.onSelect, this.onConfirm, this.onBack, (Function0) this.onCancel, (Function0) this.secondary, (SavedStateHandle) this.extra, (androidx.activity.compose.ManagedActivityResultLauncher) this.extraUi, composer3, androidx.compose.runtime.b_2.x(16777217));
                return Unit.INSTANCE;
            // Reached only through the fourth constructor, because no constructor sets a kind
            // above 3.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                SkuLookupScreenKt.SkuLookupScreen(this.onBack, this.onSelect, this.onConfirm, (AddProductResultParams) this.primary, (String) this.secondary, (String) this.onCancel, (SkuLookupViewModel) this.extra, (androidx.activity.compose.ManagedActivityResultLauncher) this.extraUi, composer4, androidx.compose.runtime.b_2.x(16777217));
                return Unit.INSTANCE;
        }
    }
}
