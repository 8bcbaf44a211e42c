/*
 * Marker interface with no members; ReconcileActionState.action() returns this type.
 */
package com.garbenia.scanner.features.receive.ui.reconcile;

public interface ReconcileAction {
}
