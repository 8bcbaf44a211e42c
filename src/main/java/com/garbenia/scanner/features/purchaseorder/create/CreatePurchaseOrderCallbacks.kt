package com.garbenia.scanner.features.purchaseorder.create

/** The form's field callbacks under the name the compiled form calls: 0 supplier, 1 outlet, 2 order number. */
internal typealias CreatePurchaseOrderCallbacks = CreatePurchaseOrderInputHandler
