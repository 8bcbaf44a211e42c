/*
 * Makes a LazyPagingItems list reload when invoked as a no-argument Kotlin callback, returning
 * Unit as the callback result.
 */
package com.garbenia.scanner.features.fulfillments.ui.list;

import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagingRetryAction implements Function0 {
    public final int kind;
    public final LazyPagingItems lazyPagingItems;

    public PagingRetryAction(LazyPagingItems lazyPagingItems, int i2) {
        this.kind = i2;
        this.lazyPagingItems = lazyPagingItems;
    }

    @Override
    public final Object invoke() {
        // Kind 0, 1, 2 and any other value all take the same path: refresh() on the held list,
        // then Unit.
        switch (this.kind) {
            case 0:
                this.lazyPagingItems.refresh();
                return Unit.INSTANCE;
            case 1:
                this.lazyPagingItems.refresh();
                return Unit.INSTANCE;
            case 2:
                this.lazyPagingItems.refresh();
                return Unit.INSTANCE;
            default:
                this.lazyPagingItems.refresh();
                return Unit.INSTANCE;
        }
    }
}
