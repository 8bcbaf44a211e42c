/*
 * Builds, once at class load, an array from TransferListStatus ordinal to case number: 1 for OPEN,
 * 2 for DRAFT and 0 for any other constant.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

/** Ordinal lookup table used when switching on {@link TransferListStatus}. */
public abstract class TransferListStatusMap {
    public static final int[] $SwitchMap$com$garbenia$scanner$features$fulfillments$ui$transfers$TransferListStatus;

    static {
        int[] statusMap = new int[TransferListStatus.values().length];
        // A NoSuchFieldError for a constant missing at run time is caught per entry and leaves
        // that slot 0.
        try {
            statusMap[TransferListStatus.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TransferListStatus.DRAFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garbenia$scanner$features$fulfillments$ui$transfers$TransferListStatus = statusMap;
    }
}
