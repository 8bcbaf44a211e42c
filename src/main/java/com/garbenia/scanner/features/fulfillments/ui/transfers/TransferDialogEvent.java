/*
 * Parent of the dialog events; TransferEventHandler with classId 0 stores only instances of it.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public abstract class TransferDialogEvent extends TransferEvent {
}
