package com.garbenia.scanner.features.purchaseorder.select;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PurchaseOrderSelectComposables {
  public static final ComposableLambda composableLambda;

  static {
    PurchaseOrderStickyHeader purchaseOrderStickyHeader = PurchaseOrderStickyHeader.instance;
    composableLambda = ComposableLambdaKt.composableLambdaInstance(1103959783, false, purchaseOrderStickyHeader);
  }
}
