package com.garbenia.scanner.features.fulfillments.ui.list;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * One row of the fulfilment list as itemsIndexed inlines it (LambdaDispatcher kind 28): the item at the index, drawn as
 * the paged list's rows are (TransfersListItems.fulfillmentItem), told whether the next item of the same list is a
 * fulfilment; a tap hands the fulfilment to onClick.
 */
public final class FulfillmentsListScreenKt$FulfillmentListView$lambda$7$lambda$6$$inlined$itemsIndexed$default$3 implements Function4 {
    private final List items;
    private final List list;
    private final Function1 onClick;

    public FulfillmentsListScreenKt$FulfillmentListView$lambda$7$lambda$6$$inlined$itemsIndexed$default$3(List items, List list, Function1 onClick) {
        this.items = items;
        this.list = list;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        int i = ((Number) index).intValue();
        PicklistActionBase item = (PicklistActionBase) items.get(i);
        boolean nextIsElement = i + 1 < list.size() && list.get(i + 1) instanceof ElementItem;
        FulfillmentsListKt.FulfillmentListItem(Modifier.Companion, nextIsElement, item, onClick, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
