/*
 * Builds two ordinal-to-case-number tables during static initialisation, one for PicklistState and
 * one for SaleStatus, so switches over either enum stay correct if constants are reordered. Each
 * constant is written in its own try block, so a constant missing from the loaded enum only leaves
 * its slot at 0 instead of failing class loading.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

import com.mitenex.apollogql.type.PicklistState;
import com.mitenex.apollogql.type.SaleStatus;

// Ordinal lookup tables for switches over PicklistState and SaleStatus.
public abstract class OverviewSaleStateMapping {
    public static final int[] $SwitchMap$com$lightspeed$apollogql$type$PicklistState;
    public static final int[] $SwitchMap$com$lightspeed$apollogql$type$SaleStatus;

    static {
        // PicklistState numbering matches PicklistStateMapping: NEW 1, IN_PROGRESS 2, COMPLETE 3,
        // UNKNOWN__ 4.
        int[] iArr = new int[PicklistState.values().length];
        // Read as table[state.ordinal()]: if NEW had ordinal 0, table[0] would be 1 and a switch
        // on that value would take the NEW case.
        try {
            iArr[PicklistState.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PicklistState.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PicklistState.COMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PicklistState.UNKNOWN__.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$lightspeed$apollogql$type$PicklistState = iArr;
        // SaleStatus numbers run from 1 to 13 in the order listed, from AWAITING_DISPATCH 1 to
        // SERVICE_CLOSED 13; CLOSED and its five closed variants take 8 through 13.
        int[] iArr2 = new int[SaleStatus.values().length];
        try {
            iArr2[SaleStatus.AWAITING_DISPATCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SaleStatus.AWAITING_PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SaleStatus.LAYBY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SaleStatus.ONACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SaleStatus.SAVED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SaleStatus.VOIDED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SaleStatus.SERVICE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SaleStatus.CLOSED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SaleStatus.DISPATCHED_CLOSED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SaleStatus.LAYBY_CLOSED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SaleStatus.ONACCOUNT_CLOSED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SaleStatus.PICKED_UP_CLOSED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[SaleStatus.SERVICE_CLOSED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        // Any SaleStatus constant not listed above reads 0 here and falls to a switch's default
        // branch.
        $SwitchMap$com$lightspeed$apollogql$type$SaleStatus = iArr2;
    }
}
