/*
 * A Flow that, on each collect, wraps the given collector in a MappedItemsCollector tied to the
 * view model and collects the upstream flow into it. Every value therefore reaches the caller
 * through that wrapper.
 */
package com.garbenia.scanner.features.lists.ui.edit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow {
    public final Flow upstream;
    public final EditListViewModel viewModel;

    public FilteredFlow(Flow upstream, EditListViewModel viewModel) {
        this.upstream = upstream;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        MappedItemsCollector mappedItemsCollector = new MappedItemsCollector(flowCollector, this.viewModel);
        Object collect = this.upstream.collect(mappedItemsCollector, continuation);
        // If upstream collection suspends, the suspension marker is returned unchanged so the
        // caller suspends too; any other result ends as Unit.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
