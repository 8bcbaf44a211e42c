/*
 * Bundles two screen entry calls behind one Function2. The first constructor sets variant 0, and
 * invoke then calls ReceiveScannerScreenKt.ReceiveScannerScreen. The second sets variant 1, and
 * invoke then calls ReceivingInfoUiKt.ReceivingInfoScreen. The two constructors share generic
 * slots: ownerOrCallback, callback, handler, resultOrAction and dataOrAction hold different types
 * per variant. invoke casts them back for that variant, so a slot written with the wrong type
 * would fail with ClassCastException.
 */
package com.garbenia.scanner.features.consignments.base.ui.items;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import app.addproduct.serializer.AddProductData;

import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams;
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel;
import com.garbenia.scanner.features.receive.ui.info.ReceivingInfoUiKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReceivingScreenContent implements Function2 {
    // Selects which screen this instance calls
    public final int variant;
    /**
     * Holds the LifecycleOwner for variant 1 and a Function1 callback for variant 0.
     */
    public final Object ownerOrCallback;
    public final ReceivingViewModel viewModel;
    public final boolean enabled;
    public final Function callback;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function handler;
    /**
     * Holds the AddProductResultParams for variant 0 and a Function0 for variant 1.
     */
    public final Object resultOrAction;
    /**
     * Holds the AddProductData for variant 0 and a Function0 for variant 1.
     */
    public final Object dataOrAction;

    /**
     * Sets up variant 0. function1 goes to ownerOrCallback, function12 to callback, function13 to
     * handler, the result params to resultOrAction and the product data to dataOrAction.
     */
    public ReceivingScreenContent(boolean z, Function0 function0, Function0 function02, Function1 function1, Function1 function12, AddProductResultParams addProductResultParams, Function1 function13, AddProductData addProductData, ReceivingViewModel receivingViewModel, int i) {
        this.variant = 0;
        this.enabled = z;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.ownerOrCallback = function1;
        this.callback = function12;
        this.resultOrAction = addProductResultParams;
        this.handler = function13;
        this.dataOrAction = addProductData;
        this.viewModel = receivingViewModel;
    }

    /**
     * Sets up variant 1. function03 goes to handler, function04 to resultOrAction and function05
     * to dataOrAction; the info screen branch casts these back as Function0.
     */
    public ReceivingScreenContent(LifecycleOwner lifecycleOwner, ReceivingViewModel receivingViewModel, boolean z, Function2 function2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i) {
        this.variant = 1;
        this.ownerOrCallback = lifecycleOwner;
        this.viewModel = receivingViewModel;
        this.enabled = z;
        this.callback = function2;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.handler = function03;
        this.resultOrAction = function04;
        this.dataOrAction = function05;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches send a constant of 1 through the helper rather than any stored
                // mask, so each invoke reports the same flags.
                int changedFlags = androidx.compose.runtime.b_2.x(1);
                AddProductData addProductData = (AddProductData) this.dataOrAction;
                ReceivingViewModel receivingViewModel = this.viewModel;
                ReceiveScannerScreenKt.ReceiveScannerScreen(this.enabled, this.onPrimaryClick, this.onSecondaryClick, (Function1) this.ownerOrCallback, (Function1) this.callback, (AddProductResultParams) this.resultOrAction, (Function1) this.handler, addProductData, receivingViewModel, composer, changedFlags);
                return Unit.INSTANCE;
            // Any variant other than 0 ends here, and the constructors only ever set 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.b_2.x(1);
                Function0 function0 = (Function0) this.resultOrAction;
                Function0 function02 = (Function0) this.dataOrAction;
                // The casts follow the constructor's slot mapping: resultOrAction and dataOrAction
                // become the eighth and ninth arguments.
                ReceivingInfoUiKt.ReceivingInfoScreen((LifecycleOwner) this.ownerOrCallback, this.viewModel, this.enabled, (Function2) this.callback, this.onPrimaryClick, this.onSecondaryClick, (Function0) this.handler, function0, function02, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
