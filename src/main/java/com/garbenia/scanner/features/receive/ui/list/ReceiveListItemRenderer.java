package com.garbenia.scanner.features.receive.ui.list;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Row content of the paged purchase-order list: each call renders the row at the given index
 * through ReceiveListItemRenderer with the captured items, flag, click callback and outlet state.
 */
public final class ReceiveListItemRenderer implements Function4 {
    public final LazyPagingItems lazyItems;
    public final boolean editable;
    public final Function2 onClick;
    public final MutableState showOutlet;

    public ReceiveListItemRenderer(LazyPagingItems lazyItems, boolean editable, Function2 onClick, MutableState showOutlet) {
        this.lazyItems = lazyItems;
        this.editable = editable;
        this.onClick = onClick;
        this.showOutlet = showOutlet;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        ReceiveListItemRendererKt.ReceiveListItemRenderer((LazyItemScope) scope, ((Integer) index).intValue(), this.lazyItems, this.editable, this.onClick, this.showOutlet, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
