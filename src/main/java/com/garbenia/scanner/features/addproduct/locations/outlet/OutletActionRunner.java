/*
 * Runs a stored callback on demand, with kind choosing the shape. Kind 0 passes the fallback, cast
 * to Outlet, to a one-argument callback, and does so only when flag is false. Any other kind runs
 * the callback when flag is set and the fallback otherwise.
 */
package com.garbenia.scanner.features.addproduct.locations.outlet;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.garbenia.scanner.features.outlets.data.local.model.Outlet;

public final class OutletActionRunner implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Function callback;
    public final Object fallback;

    /**
     * No types are checked here. A callback or fallback of the wrong shape fails with
     * ClassCastException only when invoke runs.
     */
    public OutletActionRunner(boolean z, Function callback, Object obj, int i) {
        this.kind = i;
        this.flag = z;
        this.callback = callback;
        this.fallback = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (!this.flag) {
                    ((Function1) this.callback).invoke((Outlet) this.fallback);
                }
                return Unit.INSTANCE;
            default:
                if (this.flag) {
                    ((Function0) this.callback).invoke();
                } else {
                    ((Function0) this.fallback).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
