/*
 * Holds one composable lambda, built once when the class loads and wrapping the shared
 * PurchaseOrderStickyHeader instance.
 */
package com.garbenia.scanner.features.purchaseorder.select;

import androidx.compose.runtime.internal.a_2;

public abstract class PurchaseOrderSelectComposables {
  public static final androidx.compose.runtime.internal.ComposableLambda composableLambda;

  static {
    PurchaseOrderStickyHeader purchaseOrderStickyHeader = PurchaseOrderStickyHeader.instance;
    composableLambda = new a_2(false, 1103959783, purchaseOrderStickyHeader);
  }
}
