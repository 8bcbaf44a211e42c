/*
 * Builds, once at class initialization, a lookup from each SubmittableSaleStatus ordinal to a
 * fixed case number, from 1 for SAVED to 12 for VALID. A switch on the status can then use stable
 * labels even if the order of the enum's constants changes.
 */
package com.garbenia.scanner.features.sell.domain;

public abstract class SubmittableSaleStatusMappings {
    public static final int[] $SwitchMap$com$garbenia$scanner$features$sell$domain$SubmittableSale$SubmittableSaleStatus;

    static {
        // The array is sized to the runtime values() count, so any constant not listed below keeps
        // the default 0.
        int[] is = new int[SubmittableSale.SubmittableSaleStatus.values().length];
        // Each store sits in its own try block. If a constant is missing at runtime, the
        // NoSuchFieldError is swallowed, that slot stays 0 and the remaining stores still run.
        try {
            is[SubmittableSale.SubmittableSaleStatus.SAVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubmittableSale.SubmittableSaleStatus.CLOSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubmittableSale.SubmittableSaleStatus.ON_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubmittableSale.SubmittableSaleStatus.LAYBY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubmittableSale.SubmittableSaleStatus.ON_ACCOUNT_CLOSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubmittableSale.SubmittableSaleStatus.LAYBY_CLOSED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubmittableSale.SubmittableSaleStatus.AWAITING_DISPATCH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubmittableSale.SubmittableSaleStatus.AWAITING_PICKUP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubmittableSale.SubmittableSaleStatus.DISPATCHED_CLOSED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubmittableSale.SubmittableSaleStatus.PICKED_UP_CLOSED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubmittableSale.SubmittableSaleStatus.VOIDED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubmittableSale.SubmittableSaleStatus.VALID.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every store. For example, if CLOSED has ordinal 1, entry 1 holds 2.
        $SwitchMap$com$garbenia$scanner$features$sell$domain$SubmittableSale$SubmittableSaleStatus = is;
    }
}
