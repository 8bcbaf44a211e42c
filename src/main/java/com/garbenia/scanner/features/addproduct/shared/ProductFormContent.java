/*
 * Renders the product screen's top bar as a function of a Composer and an int of change flags.
 * Kind 0 takes its title from the FieldState in firstState: add, edit or empty. It closes by
 * setting secondState to true. Kind 1 always shows the edit title and closes through a
 * ToggleAction built on firstState. Both kinds build an ExistingSkuEffect from the view model, one
 * state, holder and shownState, and pass it as the fifth TopBar argument.
 */
package com.garbenia.scanner.features.addproduct.shared;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.helpers.ValueHelpers;
import app.sku.ui.ComposeScreensKt;

import com.garbenia.scanner.R;
import jalderel.form.AddProduct;
import jalderel.form.EditProduct;
import jalderel.form.FieldState;

import com.garbenia.scanner.features.receive.ui.info.ToggleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductFormContent implements Function2 {
    // Selects which top bar this instance renders
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;
    public final AddEditProductViewModel viewModel;
    public final State<Object> holder;
    public final MutableState shownState;

    /**
     * Kind 0: firstState holds the FieldState that picks the title, and secondState is the flag
     * set to true on close.
     */
    public ProductFormContent(MutableState firstState, MutableState secondState, AddEditProductViewModel addEditProductViewModel, State<Object> q0, MutableState shownState) {
        this.kind = 0;
        this.firstState = firstState;
        this.secondState = secondState;
        this.viewModel = addEditProductViewModel;
        this.holder = q0;
        this.shownState = shownState;
    }

    /**
     * Kind 1 takes its parameters in a different order. Here firstState goes to the close action
     * and secondState goes to ExistingSkuEffect.
     */
    public ProductFormContent(MutableState firstState, AddEditProductViewModel addEditProductViewModel, MutableState secondState, State<Object> q0, MutableState shownState) {
        this.kind = 1;
        this.firstState = firstState;
        this.viewModel = addEditProductViewModel;
        this.secondState = secondState;
        this.holder = q0;
        this.shownState = shownState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body runs unless the low two bits of the flags equal 2 and x() returns true;
                // in that case N() is called instead. For example, flags 6 give 6 & 3 = 2 and so
                // depend on x(), while flags 1 give 1 and always render.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
                    FieldState fieldState = (FieldState) this.firstState.getValue();
                    String title;
                    if (fieldState instanceof AddProduct) {
                        title = ValueHelpers.writeIndexedText((ComposerImpl) composer, -1609221774, R.string.add_product_title, (ComposerImpl) composer, false);
                    } else if (fieldState instanceof EditProduct) {
                        title = ValueHelpers.writeIndexedText((ComposerImpl) composer, -1609218579, R.string.edit_product_title, (ComposerImpl) composer, false);
                    } else {
                        // Any FieldState that is neither AddProduct nor EditProduct, including
                        // null, gives an empty title.
                        ComposerImpl emptyComposer = (ComposerImpl) composer;
                        emptyComposer.T(1653900795);
                        emptyComposer.p(false);
                        title = "";
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.T(5004770);
                    Object onClose = composerImpl.H();
                    // A new BooleanStateAction of kind 9 is built and passed to e0 only when H
                    // returned the sentinel j.a. Otherwise the object H returned is used as the
                    // close callback.
                    if (onClose == androidx.compose.runtime.j.a) {
                        onClose = new BooleanStateAction(this.secondState, 9);
                        composerImpl.e0(onClose);
                    }
                    composerImpl.p(false);
                    ComposeScreensKt.TopBar(title, null, (Function0) onClose, false, androidx.compose.runtime.internal.b_2.e(-623371129, new ExistingSkuEffect(this.viewModel, this.firstState, this.holder, this.shownState, 0), composerImpl), null, composerImpl, 24960, 42);
                    break;
                } else {
                    ((ComposerImpl) composer).N();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).x()) {
                    // Kind 1 never reads a FieldState, so its title is always the edit title.
                    String stringResource = com.google.common.util.concurrent.c_2.C(composer2, R.string.edit_product_title);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.T(5004770);
                    Object onClose2 = composerImpl2.H();
                    if (onClose2 == androidx.compose.runtime.j.a) {
                        onClose2 = new ToggleAction(this.firstState, 9);
                        composerImpl2.e0(onClose2);
                    }
                    composerImpl2.p(false);
                    ComposeScreensKt.TopBar(stringResource, null, (Function0) onClose2, false, androidx.compose.runtime.internal.b_2.e(759077321, new ExistingSkuEffect(this.viewModel, this.secondState, this.holder, this.shownState, 1), composerImpl2), null, composerImpl2, 24960, 42);
                    break;
                } else {
                    ((ComposerImpl) composer2).N();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
