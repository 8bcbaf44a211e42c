/*
 * Captures every argument of SellComponentsKt.SellScaffold, thirty values plus two change-flag
 * ints, so the scaffold can be called again later with a Composer. invoke checks that its second
 * argument is an Integer and turns the stored flags into the two ints SellScaffold takes through
 * b_2.x. It then forwards the fields in the order the constructor received them and returns Unit.
 */
package com.garbenia.scanner.features.sell.ui;

import androidx.compose.runtime.Composer;

import app.permission.Cart;

import com.garbenia.scanner.features.sell.domain.Sale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import search.SearchState;

public final class SellScreenLambda implements Function2 {

    /**
     * Fields are declared in constructor order, which is also the argument order of SellScaffold.
     * Function0 and Function1 repeat many times, so a misplaced entry still compiles.
     */
    public final Sale sale;
    public final Function0 onBack;
    public final Function0 onScan;
    public final Function1 onQuantity;
    public final Function1 onPriceChange;
    public final Function0 onClear;
    public final ImmutableList items;
    public final SaleLine summary;
    public final Cart cart;
    public final Function0 onCheckout;
    public final boolean loading;
    public final Function1 onRemove;
    public final String title;
    public final Function1 onSearch;
    /**
     * This is search.SearchState, the same type SellContentLambda uses.
     */
    public final SearchState state;
    public final Function1 onSelect;
    /**
     * Stored under the name sheet but typed SaleMode; it is passed through unchanged.
     */
    public final SaleMode sheet;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function1 onNote;
    public final String note;
    public final Function0 onDiscount;
    /**
     * The only place in these files where the empty SellCallbacks interface is held.
     */
    public final SellCallbacks listener;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function1 onAction;
    public final Function0 onSubmit;
    public final String message;
    public final boolean visible;
    public final Function1 onToggle;
    /**
     * Two flag words are kept because SellScaffold takes two trailing ints after the composer.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public SellScreenLambda(Sale sale, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function0 function03, ImmutableList immutableList, SaleLine saleLine, Cart cart, Function0 function04, boolean z, Function1 function13, String str, Function1 function14, SearchState searchState, Function1 function15, SaleMode saleMode, Function0 function05, Function0 function06, Function1 function16, String str2, Function0 function07, SellCallbacks sellCallbacks, Function0 function08, Function0 function09, Function1 function17, Function0 function010, String str3, boolean z2, Function1 function18, int i, int i2) {
        this.sale = sale;
        this.onBack = function0;
        this.onScan = function02;
        this.onQuantity = function1;
        this.onPriceChange = function12;
        this.onClear = function03;
        this.items = immutableList;
        this.summary = saleLine;
        this.cart = cart;
        this.onCheckout = function04;
        this.loading = z;
        this.onRemove = function13;
        this.title = str;
        this.onSearch = function14;
        this.state = searchState;
        this.onSelect = function15;
        this.sheet = saleMode;
        this.onDismiss = function05;
        this.onRetry = function06;
        this.onNote = function16;
        this.note = str2;
        this.onDiscount = function07;
        this.listener = sellCallbacks;
        this.onOpen = function08;
        this.onClose = function09;
        this.onAction = function17;
        this.onSubmit = function010;
        this.message = str3;
        this.visible = z2;
        this.onToggle = function18;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changedFlags;
        // A null or non-Integer second argument fails at the cast or the getClass call below,
        // before SellScaffold is reached.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first word is ORed with 1 before b_2.x. For example, a stored 0x10 in
        // changedFlags reaches b_2.x as 0x11, while 0x10 in changedFlags2 reaches it unchanged.
        int x = androidx.compose.runtime.b_2.x(i | 1);
        int x2 = androidx.compose.runtime.b_2.x(this.changedFlags2);
        // composer, x and x2 are appended after the thirty fields.
        SellComponentsKt.SellScaffold(this.sale, this.onBack, this.onScan, this.onQuantity, this.onPriceChange, this.onClear, this.items, this.summary, this.cart, this.onCheckout, this.loading, this.onRemove, this.title, this.onSearch, this.state, this.onSelect, this.sheet, this.onDismiss, this.onRetry, this.onNote, this.note, this.onDiscount, this.listener, this.onOpen, this.onClose, this.onAction, this.onSubmit, this.message, this.visible, this.onToggle, composer, x, x2);
        return Unit.INSTANCE;
    }
}
