/*
 * Abstract ReconcileState that also exposes a ReconcileAction through action().
 */
package com.garbenia.scanner.features.receive.ui.reconcile;

public abstract class ReconcileActionState implements ReconcileState {

    public abstract ReconcileAction action();
}
