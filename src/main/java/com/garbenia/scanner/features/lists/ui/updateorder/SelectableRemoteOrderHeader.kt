package com.garbenia.scanner.features.lists.ui.updateorder

/** A purchase order row offered for selection (the rows PurchaseOrderItemContent draws). */
typealias SelectableRemoteOrderHeader = app.purchaseorders.PurchaseOrder
