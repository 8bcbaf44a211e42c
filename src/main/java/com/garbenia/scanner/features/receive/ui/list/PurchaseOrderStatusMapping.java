/*
 * Builds a table once at class load that maps each PurchaseOrderStatus ordinal to a switch label:
 * OPEN 1, SENT 2, DISPATCHED 3, RECEIVED 4 and CANCELLED 5, with any other status left at 0.
 */
package com.garbenia.scanner.features.receive.ui.list;

import com.mitenex.apollogql.type.PurchaseOrderStatus;

public abstract class PurchaseOrderStatusMapping {
    public static final int[] $SwitchMap$com$lightspeed$apollogql$type$PurchaseOrderStatus;

    static {
        int[] mapping = new int[PurchaseOrderStatus.values().length];
        // Each assignment is guarded separately, so a constant missing from the runtime enum only
        // leaves its slot at 0 instead of failing class initialization.
        try {
            mapping[PurchaseOrderStatus.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PurchaseOrderStatus.SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PurchaseOrderStatus.DISPATCHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PurchaseOrderStatus.RECEIVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PurchaseOrderStatus.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$lightspeed$apollogql$type$PurchaseOrderStatus = mapping;
    }
}
