/*
 * Builds, once at class load, an int array indexed by ConsignmentStatus ordinal that gives OPEN 1,
 * RECEIVED 2, SENT 3, CANCELLED 4 and DISPATCHED 5.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus;

/** Ordinal lookup table used when switching on {@link ConsignmentStatus}. */
public abstract class ConsignmentStatusMap {
    public static final int[] $SwitchMap$com$garbenia$scanner$features$consignments$base$data$local$model$ConsignmentStatus;

    static {
        // Sized from values(), so every constant has a slot; a constant not assigned below keeps
        // 0.
        int[] statusMap = new int[ConsignmentStatus.values().length];
        // Each assignment has its own catch, so a NoSuchFieldError for one constant missing at run
        // time skips only that entry and the rest are still filled.
        try {
            statusMap[ConsignmentStatus.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[ConsignmentStatus.RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[ConsignmentStatus.SENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[ConsignmentStatus.CANCELLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[ConsignmentStatus.DISPATCHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garbenia$scanner$features$consignments$base$data$local$model$ConsignmentStatus = statusMap;
    }
}
