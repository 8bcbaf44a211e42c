/*
 * Three distinct singletons; as TransferDialogEvent subtypes they are the events that
 * TransferEventHandler with classId 0 stores in its state.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public final class DialogEvent extends TransferDialogEvent {
    public static final DialogEvent FIRST = new DialogEvent();
    public static final DialogEvent SECOND = new DialogEvent();
    public static final DialogEvent THIRD = new DialogEvent();
}
