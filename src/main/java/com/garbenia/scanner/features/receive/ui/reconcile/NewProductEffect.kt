/*
 * A catalog pick as a state; confirmConflict turns it into SkuAddedEffect.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

data class NewProductEffect(val result: NewProductResult) : ReconcileStateBase() {
  override fun toString(): String = "NewProduct(result=$result)"
}
