/*
 * Click handler whose three Object fields are read differently depending on switching_field. In
 * variant 0, an enabled click records ReceivingEvents.resumedCount on the view model and then runs
 * payload, while a disabled one runs fallback. In every other variant, an enabled click passes the
 * purchase order's id and TRUE to the two-argument callback, and a disabled one sets the
 * MutableState to TRUE.
 */
package com.garbenia.scanner.features.receive.ui.info;

import androidx.compose.runtime.MutableState;

import com.garbenia.scanner.features.receive.ui.ReceivingViewModel;

import app.analytics.events.ReceivingEvents;

import app.order.graphql.PurchaseOrderListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The Object fields are cast by variant. Variant 0 needs ReceivingViewModel, Function0 and
 * Function0. Any other variant needs Function2, PurchaseOrderListFragment and MutableState. A mismatch
 * throws ClassCastException when invoked.
 */
public final class InfoClickAction implements Function0 {
    public final boolean enabled;
    public final Object primary;
    public final Object payload;
    public final Object fallback;
    public final int switching_field;

    /**
     * Watch the order: switching_field comes first and enabled last, with the three objects
     * between them in primary, payload, fallback order.
     */
    public InfoClickAction(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.switching_field = i;
        this.enabled = z;
        this.primary = obj;
        this.payload = obj2;
        this.fallback = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Tracking happens before payload runs, so the event is already recorded even if
                // payload throws.
                if (this.enabled) {
                    ((ReceivingViewModel) this.primary).trackEvent(ReceivingEvents.resumedCount);
                    ((Function0) this.payload).invoke();
                } else {
                    ((Function0) this.fallback).invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    ((Function2) this.primary).invoke(((PurchaseOrderListFragment) this.payload).getId(), Boolean.TRUE);
                } else {
                    ((MutableState) this.fallback).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
