/*
 * Wraps a new-product result as an action state; action() returns it unchanged.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

data class NewProductAction(val result: NewProductResult) : ReconcileActionState() {
  override fun action(): ReconcileAction = result

  override fun toString(): String = "NewProduct(result=$result)"
}
