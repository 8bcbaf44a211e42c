/*
 * Abstract base for purchase-order create events; it declares no members itself.
 */
package com.garbenia.scanner.features.purchaseorder.create;

public abstract class PurchaseOrderCreateEvent {}
