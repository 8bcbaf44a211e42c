package com.garbenia.scanner.core.shared.util

import app.inventory.ReceiveProductFragment

/** The product's thumbnail (its SKU image unless that is the empty placeholder). */
fun thumbnailUrl(product: ReceiveProductFragment): String? = product.thumbnailUrl()

/** The same address as the search rows read it (a property). */
val ReceiveProductFragment.thumbnailUrl: String? get() = thumbnailUrl()
