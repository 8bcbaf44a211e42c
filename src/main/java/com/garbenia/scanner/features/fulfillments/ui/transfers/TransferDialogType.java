/*
 * Kinds of dialog, compared by identity; the screen-facing names alias four of them, so None and
 * NONE are the same object as FIRST.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;


public final class TransferDialogType {
    public static final TransferDialogType FIRST = new TransferDialogType();
    public static final TransferDialogType SECOND = new TransferDialogType();
    public static final TransferDialogType THIRD = new TransferDialogType();
    public static final TransferDialogType FOURTH = new TransferDialogType();
    // The names the packing screen uses.
    public static final TransferDialogType None = FIRST;
    public static final TransferDialogType NONE = FIRST;
    public static final TransferDialogType TRANSFER_UNAVAILABLE = SECOND;
    public static final TransferDialogType TRANSFER_CHANGED = THIRD;
    public static final TransferDialogType CLOSE = FOURTH;
    /**
     * BACK and EXIT are new objects, distinct from FIRST to FOURTH and from all their aliases.
     */
    public static final TransferDialogType BACK = new TransferDialogType();
    public static final TransferDialogType EXIT = new TransferDialogType();
}
