package com.garbenia.scanner.features.purchaseorder.select

/** The purchase order picked on the select screen, handed on once through OneShotValue. */
data class PurchaseOrderSelection(val args: PurchaseOrderArgs)
