/*
 * Packages the inputs of one product variant row so they can be passed around as a two-argument
 * function. Its invoke takes a Composer and a changed-flags value and calls
 * AddProductToListScreenUi.VariantItem with the stored values.
 */
package com.garbenia.scanner.features.lists.ui.addproduct;

import androidx.compose.runtime.Composer;

import com.mitenex.lightbox.ui.standard.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddProductContentLambda implements Function2 {
    public final boolean selected;
    public final Function1 onSelectedChange;
    public final AddProductViewModel viewModel;
    public final Function1 onProductAction;
    public final LightBoxProductWithQuantity product;
    public final boolean enabled;
    public final SheetState sheetState;
    public final Function1 onNavigate;

    /**
     * Stores eight of the nine arguments in fields of the same name. Their order matches the
     * argument order of the VariantItem call, so adding a value means changing both places
     * together.
     */
    public AddProductContentLambda(boolean selected, Function1 onSelectedChange, AddProductViewModel viewModel, Function1 onProductAction, LightBoxProductWithQuantity product, boolean enabled, SheetState sheetState, Function1 onNavigate, int changedFlags) {
        this.selected = selected;
        this.onSelectedChange = onSelectedChange;
        this.viewModel = viewModel;
        this.onProductAction = onProductAction;
        this.product = product;
        this.enabled = enabled;
        this.sheetState = sheetState;
        this.onNavigate = onNavigate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Passes the fields in declaration order, followed by the composer received as the first
        // argument.
        AddProductToListScreenUi.VariantItem(this.selected, this.onSelectedChange, this.viewModel, this.onProductAction, this.product, this.enabled, this.sheetState, this.onNavigate, composer, androidx.compose.runtime.b_2.x(1));
        return Unit.INSTANCE;
    }
}
