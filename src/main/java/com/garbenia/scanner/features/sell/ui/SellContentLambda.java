/*
 * Holds the eighteen values needed by SellComponentsKt.SellContent and replays them later as a
 * (Composer, Integer) function that returns Unit. The constructor fills one field per argument in
 * order, and invoke passes them back in that same order, followed by the composer and a flag value
 * built from the constant 1.
 */
package com.garbenia.scanner.features.sell.ui;

import androidx.compose.runtime.Composer;

import app.permission.Cart;

import com.garbenia.scanner.features.sell.domain.Sale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import search.SearchState;

public final class SellContentLambda implements Function2 {

    /**
     * Many fields share the types Function0 or Function1, so the compiler will not catch two of
     * them being swapped. The field order, the constructor order and the SellContent argument
     * order must stay aligned.
     */
    public final Sale sale;
    public final Function1 onItemClick;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final SaleLine summary;
    public final Function1 onQuantity;
    public final Cart cart;
    public final Function0 onScan;
    public final boolean loading;
    public final Function1 onRemove;
    public final String title;
    public final Function1 onSearch;
    /**
     * This is search.SearchState, not the domain.sell.SearchState used by SellStateLambda.
     */
    public final SearchState state;
    public final Function1 onSelect;
    public final Function1 onNote;
    public final Function0 onDismiss;
    public final String note;
    public final boolean visible;

    public SellContentLambda(Sale sale, Function1 function1, Function0 function0, Function0 function02, SaleLine saleLine, Function1 function12, Cart cart, Function0 function03, boolean z, Function1 function13, String str, Function1 function14, SearchState searchState, Function1 function15, Function1 function16, Function0 function04, String str2, boolean z2, int i) {
        this.sale = sale;
        this.onItemClick = function1;
        this.onCancel = function0;
        this.onConfirm = function02;
        this.summary = saleLine;
        this.onQuantity = function12;
        this.cart = cart;
        this.onScan = function03;
        this.loading = z;
        this.onRemove = function13;
        this.title = str;
        this.onSearch = function14;
        this.state = searchState;
        this.onSelect = function15;
        this.onNote = function16;
        this.onDismiss = function04;
        this.note = str2;
        this.visible = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The flag comes from b_2.x(1) alone, and the int passed in as obj2 is not forwarded. obj2
        // must still be an Integer: a null throws NullPointerException at getClass, and any other
        // type fails the cast.
        int x = androidx.compose.runtime.b_2.x(1);
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SellComponentsKt.SellContent(this.sale, this.onItemClick, this.onCancel, this.onConfirm, this.summary, this.onQuantity, this.cart, this.onScan, this.loading, this.onRemove, this.title, this.onSearch, this.state, this.onSelect, this.onNote, this.onDismiss, this.note, this.visible, composer, x);
        return Unit.INSTANCE;
    }
}
