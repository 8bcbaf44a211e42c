/*
 * Marker interface with no members, implemented by ReconcileActionState and ReconcileStateBase.
 */
package com.garbenia.scanner.features.receive.ui.reconcile;

public interface ReconcileState {
}
