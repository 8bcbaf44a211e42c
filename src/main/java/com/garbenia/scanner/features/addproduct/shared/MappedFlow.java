/*
 * Adapts a source Flow by collecting it into a wrapping collector chosen by kind, so every source
 * value passes through that wrapper before it reaches the caller's collector. Kinds 0 to 5 each
 * pick a specific wrapper, and every other kind uses SaleIdFilter. Kinds 3, 5 and the default cast
 * the source to MappedFlow, so these adapters can be stacked, with one MappedFlow feeding another.
 */
package com.garbenia.scanner.features.addproduct.shared;

import com.garbenia.scanner.features.count.ui.scanner.CountStatusFilterCollector;
import com.garbenia.scanner.features.products.ui.NegatingCollector;
import com.garbenia.scanner.features.sell.remote.BalanceDueFilter;
import com.garbenia.scanner.features.sell.remote.InProgressSaleCollector;
import com.garbenia.scanner.features.sell.remote.NotFlaggedSaleCollector;
import com.garbenia.scanner.features.sell.remote.SaleIdFilter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MappedFlow implements Flow {
    public final int kind;
    public final Flow source;

    /**
     * The source type is not checked here. It must match the cast its kind makes in collect
     * (MutableStateFlow for kind 0, MappedFlow for kind 3, kind 5 and any kind outside 0 to 5), or
     * collect throws ClassCastException.
     */
    public MappedFlow(Flow flow, int i) {
        this.kind = i;
        this.source = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ImmutableMapCollector immutableMapCollector = new ImmutableMapCollector(flowCollector);
                Object collect = ((MutableStateFlow) this.source).collect(immutableMapCollector, continuation);
                // A suspended collection must hand back the COROUTINE_SUSPENDED marker unchanged
                // so that the caller suspends too. Any finished result is replaced by Unit,
                // because Flow.collect returns Unit.
                if (collect != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 1:
                CountStatusFilterCollector countStatusFilterCollector = new CountStatusFilterCollector(flowCollector);
                // Only kind 1 collects the source as a plain Flow, with no narrowing cast.
                Object collect2 = this.source.collect(countStatusFilterCollector, continuation);
                if (collect2 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
            case 2:
                NegatingCollector negatingCollector = new NegatingCollector(flowCollector);
                // The source is first cast to androidx.datastore.core.k_2, so a source that is not
                // of that type fails here rather than at construction.
                Object collect3 = ((Flow) (androidx.datastore.core.k_2) this.source).collect(negatingCollector, continuation);
                if (collect3 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3;
            case 3:
                InProgressSaleCollector inProgressSaleCollector = new InProgressSaleCollector(flowCollector);
                Object collect4 = ((MappedFlow) this.source).collect(inProgressSaleCollector, continuation);
                if (collect4 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    collect4 = Unit.INSTANCE;
                }
                return collect4;
            case 4:
                NotFlaggedSaleCollector notFlaggedSaleCollector = new NotFlaggedSaleCollector(flowCollector);
                Object collect5 = ((Flow) (androidx.datastore.core.k_2) this.source).collect(notFlaggedSaleCollector, continuation);
                if (collect5 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    collect5 = Unit.INSTANCE;
                }
                return collect5;
            case 5:
                BalanceDueFilter balanceDueFilter = new BalanceDueFilter(flowCollector);
                Object collect6 = ((MappedFlow) this.source).collect(balanceDueFilter, continuation);
                if (collect6 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    collect6 = Unit.INSTANCE;
                }
                return collect6;
            // Any kind outside 0 to 5, including negative ones, lands here and needs a MappedFlow
            // source.
            default:
                SaleIdFilter saleIdFilter = new SaleIdFilter(flowCollector);
                Object collect7 = ((MappedFlow) this.source).collect(saleIdFilter, continuation);
                if (collect7 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    collect7 = Unit.INSTANCE;
                }
                return collect7;
        }
    }
}
