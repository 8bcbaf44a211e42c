/*
 * Receive option whose shared instance passes the label "Purchase Order" to CustomerLink. Equality
 * ignores the label: any two instances of this type are equal and share one fixed hash.
 */
package com.garbenia.scanner.features.receive.ui;

import sale.CustomerLink;

public final class PurchaseOrderReceiveOption extends CustomerLink {
  public static final PurchaseOrderReceiveOption purchaseOrder =
      new PurchaseOrderReceiveOption("Purchase Order");

  public PurchaseOrderReceiveOption(String str) {
    super(str);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Matching on type alone means instances built with different labels still compare equal.
    return obj instanceof PurchaseOrderReceiveOption;
  }

  @Override
  public final int hashCode() {
    return 1377986078;
  }

  @Override
  public final String toString() {
    return "PurchaseOrder";
  }
}
