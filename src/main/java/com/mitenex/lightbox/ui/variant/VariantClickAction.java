/*
 * Click handlers for two unrelated actions, sharing generic Object slots. Kind 0 reports a variant
 * product id and then navigates to it. Kind 1 applies a bin-location filter choice and then hides
 * the keyboard. Each constructor fixes its kind, and invoke casts each slot back to the type that
 * constructor stored in it.
 */
package com.mitenex.lightbox.ui.variant;

import inventory.report.TabType;
import inventory.report.VariantProduct;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.mitenex.lightbox.navigation.VariantProductDestination;
import com.garbenia.scanner.features.addproduct.locations.BinLocationSubLevel;
import com.garbenia.scanner.features.addproduct.locations.FilterValue;
import com.garbenia.scanner.features.addproduct.locations.InitialisedFilterState;
import com.garbenia.scanner.features.addproduct.locations.LocationFilter;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VariantClickAction implements Function0 {
    /**
     * Set only by the constructors: 1 for the filter constructor, 0 for the variant constructor.
     */
    public final int kind;
    /**
     * A LocationFilter for kind 1, or a Function1 that receives the product id for kind 0.
     */
    public final Object target;
    /**
     * A Function2 taking an id and a sub-level for kind 1, or a Function1 taking a destination for
     * kind 0.
     */
    public final Function callback;
    public final Object item;
    /**
     * A SoftwareKeyboardController, possibly null, for kind 1, or the TabType for the destination
     * for kind 0.
     */
    public final Object extra;

    public VariantClickAction(LocationFilter target, Function2 callback, FilterValue item, SoftwareKeyboardController extra) {
        this.kind = 1;
        this.target = target;
        this.callback = callback;
        this.item = item;
        this.extra = extra;
    }

    public VariantClickAction(Function1 target, VariantProduct item, Function1 callback, TabType extra) {
        this.kind = 0;
        this.target = target;
        this.item = item;
        this.callback = callback;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Report the selected product id, then navigate to its destination.
                VariantProduct variantProduct = (VariantProduct) this.item;
                // The id is reported before the destination is built, so target runs before
                // callback.
                String productId = variantProduct.productInfo.productId;
                ((Function1) this.target).invoke(productId);
                // The destination combines the same product id with the TabType captured at
                // construction.
                VariantProductDestination destination = new VariantProductDestination(variantProduct.productInfo.productId, (TabType) this.extra);
                ((Function1) this.callback).invoke(destination);
                return Unit.INSTANCE;
            }
            default: {
                // Casts the filter to InitialisedFilterState, so a LocationFilter of any other
                // kind throws ClassCastException here.
                Integer id = ((InitialisedFilterState) (LocationFilter) this.target).selectedSubLevel.getId();
                BinLocationSubLevel binLocationSubLevel = ((FilterValue) this.item).subLevel;
                ((Function2) this.callback).invoke(id, binLocationSubLevel);
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) this.extra;
                // The keyboard step runs only after the callback and is skipped when no controller
                // was given.
                if (keyboardController != null) {
                    ((SoftwareKeyboardController) keyboardController).a();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
