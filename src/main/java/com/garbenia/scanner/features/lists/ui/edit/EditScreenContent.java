/*
 * Captures everything the list edit screen needs so the screen can be drawn later through a
 * two-argument invoke that takes only a Composer and a changed value. This includes both view
 * models, the navigation and item callbacks, the title and subtitle text, the order and transfer
 * pairs, and the dialog callbacks. invoke hands all sixteen values, in field order, plus the
 * Composer to EditListScreenKt.editListScreen.
 */
package com.garbenia.scanner.features.lists.ui.edit;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditScreenContent implements Function2 {
    public final EditListViewModel viewModel;
    public final AddProductViewModel addProductViewModel;
    public final Function0 onBack;
    public final Function1 onEditItem;
    public final Function1 onRemoveItem;
    public final Function1 onQuantityChange;
    public final Function1 onCreateOrder;
    public final Function1 onCreateTransfer;
    public final Function1 onSearchQueryChange;
    public final String title;
    public final Function0 onSave;
    public final Pair orderAction;
    public final Pair transferAction;
    public final String subtitle;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    /**
     * Each of the first sixteen arguments goes into the field of the same name. The constructor
     * order, the field order and the editListScreen argument order are identical, so a new value
     * must be added at the same position in all three.
     */
    public EditScreenContent(EditListViewModel viewModel, AddProductViewModel addProductViewModel, Function0 onBack, Function1 onEditItem, Function1 onRemoveItem, Function1 onQuantityChange, Function1 onCreateOrder, Function1 onCreateTransfer, Function1 onSearchQueryChange, String title, Function0 onSave, Pair orderAction, Pair transferAction, String subtitle, Function0 onDismiss, Function0 onConfirm, int changedFlags) {
        this.viewModel = viewModel;
        this.addProductViewModel = addProductViewModel;
        this.onBack = onBack;
        this.onEditItem = onEditItem;
        this.onRemoveItem = onRemoveItem;
        this.onQuantityChange = onQuantityChange;
        this.onCreateOrder = onCreateOrder;
        this.onCreateTransfer = onCreateTransfer;
        this.onSearchQueryChange = onSearchQueryChange;
        this.title = title;
        this.onSave = onSave;
        this.orderAction = orderAction;
        this.transferAction = transferAction;
        this.subtitle = subtitle;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int x = androidx.compose.runtime.b_2.x(1);
        // Several arguments share a type (six Function1, four Function0, two String and two Pair),
        // so swapping two of them still compiles and mixes up the callbacks.
        EditListScreenKt.editListScreen(this.viewModel, this.addProductViewModel, this.onBack, this.onEditItem, this.onRemoveItem, this.onQuantityChange, this.onCreateOrder, this.onCreateTransfer, this.onSearchQueryChange, this.title, this.onSave, this.orderAction, this.transferAction, this.subtitle, this.onDismiss, this.onConfirm, composer, x);
        return Unit.INSTANCE;
    }
}
