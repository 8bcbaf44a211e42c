/*
 * Receive option whose shared instance passes the label "Stock Transfer" to CustomerLink. Equality
 * ignores the label: any two instances of this type are equal and share one fixed hash.
 */
package com.garbenia.scanner.features.receive.ui;

import sale.CustomerLink;

public final class StockTransferReceiveOption extends CustomerLink {
  public static final StockTransferReceiveOption stockTransfer =
      new StockTransferReceiveOption("Stock Transfer");

  public StockTransferReceiveOption(String str) {
    super(str);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Matching on type alone means the toString value and the label can differ without affecting
    // equality.
    return obj instanceof StockTransferReceiveOption;
  }

  @Override
  public final int hashCode() {
    return -1817872270;
  }

  @Override
  public final String toString() {
    return "StockTransfer";
  }
}
