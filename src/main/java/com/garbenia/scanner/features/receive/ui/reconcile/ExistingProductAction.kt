/*
 * Wraps an existing-product result as an action state; action() returns that result unchanged.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

data class ExistingProductAction(val result: ExistingProductResult) : ReconcileActionState() {
  override fun action(): ReconcileAction = result

  override fun toString(): String = "ExistingProduct(result=$result)"
}
