/*
 * Parent of the navigation events; TransferEventHandler with classId 1 stores only instances of
 * it.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public abstract class TransferNavigationEvent extends TransferEvent {
}
