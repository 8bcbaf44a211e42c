/*
 * Empty abstract implementation of ReconcileState that declares no members of its own.
 */
package com.garbenia.scanner.features.receive.ui.reconcile;

public abstract class ReconcileStateBase implements ReconcileState {
}
