/*
 * Turns an incoming value into a single int and passes it to the target MutableIntState's j
 * method, with kind choosing the conversion. Kinds 0 and 1 unbox an Integer, while kind 2 and any
 * other kind read the packed long of an l_2 and keep its upper 32 bits.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.unit.l_2;

public final class ScannerIntCallback implements Function1 {
    public final int kind;
    public final MutableIntState target;

    public ScannerIntCallback(MutableIntState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                int intValue = (Integer) value;
                ((MutableIntState) this.target).j(intValue);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = (Integer) value;
                ((MutableIntState) this.target).j(intValue2);
                return Unit.INSTANCE;
            case 2:
                // The signed shift keeps the sign, so packed 0x0000000500000003 gives 5 and
                // 0xFFFFFFFF00000000 gives -1, and the lower half is dropped.
                long packed = ((l_2) value).a;
                // upper 32 bits of the packed value
                int x = (int) (packed >> 32);
                ((MutableIntState) this.target).j(x);
                return Unit.INSTANCE;
            default:
                long packed2 = ((l_2) value).a;
                int x2 = (int) (packed2 >> 32);
                ((MutableIntState) this.target).j(x2);
                return Unit.INSTANCE;
        }
    }
}
