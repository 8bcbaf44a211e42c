/*
 * Flow collector that passes each emitted value to a downstream collector after casting it to
 * NetworkState. It passes suspension upward unchanged and otherwise completes with Unit. Both
 * variant values take the same path.
 */
package com.mitenex.saleshistory.ui.filters;

import com.mitenex.saleshistory.core.networking.NetworkState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class MappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int variant;

    /**
     * The variant is stored, but both branches in emit do the same thing, so it does not change
     * the result.
     */
    public MappingCollector(FlowCollector flowCollector, int i) {
        this.variant = i;
        this.downstream = flowCollector;
    }

    @Override
    public final Object emit(Object networkState, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException for a value that is not a NetworkState,
                // before downstream sees it.
                Object emitResult = this.downstream.emit((NetworkState) networkState, continuation);
                // Returning the COROUTINE_SUSPENDED marker makes the calling coroutine suspend and
                // resume later through the continuation; any other downstream result is replaced
                // by Unit.
                return emitResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitResult : Unit.INSTANCE;
            default:
                Object emitResult2 = this.downstream.emit((NetworkState) networkState, continuation);
                return emitResult2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitResult2 : Unit.INSTANCE;
        }
    }
}
