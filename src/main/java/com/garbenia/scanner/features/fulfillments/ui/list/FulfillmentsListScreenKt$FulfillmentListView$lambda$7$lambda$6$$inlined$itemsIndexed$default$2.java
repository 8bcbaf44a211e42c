package com.garbenia.scanner.features.fulfillments.ui.list;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The content type of the fulfilment list's rows as itemsIndexed inlines it (LambdaDispatcher kind 28): itemsIndexed's
 * default content type, null for every row.
 */
public final class FulfillmentsListScreenKt$FulfillmentListView$lambda$7$lambda$6$$inlined$itemsIndexed$default$2 implements Function1 {
    private final List items;

    public FulfillmentsListScreenKt$FulfillmentListView$lambda$7$lambda$6$$inlined$itemsIndexed$default$2(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
