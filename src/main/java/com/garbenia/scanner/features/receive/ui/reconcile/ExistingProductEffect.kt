/*
 * An existing-product pick as a state; confirmConflict turns it into SkuAddedEffect.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

data class ExistingProductEffect(val result: ExistingProductResult) : ReconcileStateBase() {
  override fun toString(): String = "ExistingProduct(result=$result)"
}
