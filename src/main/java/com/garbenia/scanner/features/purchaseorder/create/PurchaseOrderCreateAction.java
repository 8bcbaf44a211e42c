/*
 * Two shared instances of one final create-event type; equals is not overridden, so they differ
 * only by reference.
 */
package com.garbenia.scanner.features.purchaseorder.create;

public final class PurchaseOrderCreateAction extends PurchaseOrderCreateEvent {
  public static final PurchaseOrderCreateAction primary = new PurchaseOrderCreateAction();

  public static final PurchaseOrderCreateAction secondary =
      new PurchaseOrderCreateAction();
}
