/*
 * Builds two ordinal-indexed tables that turn purchase-order and stock-transfer status constants
 * into case numbers for switching. Each table is sized from its enum's constant count, filled in a
 * local array, and then assigned to its field. The stock-transfer table has no DISPATCHED entry,
 * so it numbers one fewer status.
 */
package com.garbenia.scanner.features.receive.ui;

import com.mitenex.apollogql.type.PurchaseOrderStatus;
import com.mitenex.apollogql.type.StockTransferStatus;

public abstract class ReceiveStatusSwitchMaps {
  public static final int[] $SwitchMap$com$lightspeed$apollogql$type$PurchaseOrderStatus;
  public static final int[] $SwitchMap$com$lightspeed$apollogql$type$StockTransferStatus;

  static {
    int[] purchaseOrderStatuses = new int[PurchaseOrderStatus.values().length];
    // Each constant has its own try block, so a status missing from the runtime enum cannot abort
    // the whole table. Its slot, like any unlisted one, stays 0 and matches no case.
    try {
      purchaseOrderStatuses[PurchaseOrderStatus.OPEN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      purchaseOrderStatuses[PurchaseOrderStatus.SENT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      purchaseOrderStatuses[PurchaseOrderStatus.RECEIVED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      purchaseOrderStatuses[PurchaseOrderStatus.CANCELLED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      purchaseOrderStatuses[PurchaseOrderStatus.DISPATCHED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      purchaseOrderStatuses[PurchaseOrderStatus.UNKNOWN__.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    // The field is assigned only after every entry is written.
    $SwitchMap$com$lightspeed$apollogql$type$PurchaseOrderStatus = purchaseOrderStatuses;
    // Numbering starts over here: StockTransferStatus.UNKNOWN__ gets 5 while
    // PurchaseOrderStatus.UNKNOWN__ gets 6, so the two tables cannot be swapped for each other.
    int[] stockTransferStatuses = new int[StockTransferStatus.values().length];
    try {
      stockTransferStatuses[StockTransferStatus.OPEN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      stockTransferStatuses[StockTransferStatus.SENT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      stockTransferStatuses[StockTransferStatus.RECEIVED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      stockTransferStatuses[StockTransferStatus.CANCELLED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      stockTransferStatuses[StockTransferStatus.UNKNOWN__.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$lightspeed$apollogql$type$StockTransferStatus = stockTransferStatuses;
  }
}
