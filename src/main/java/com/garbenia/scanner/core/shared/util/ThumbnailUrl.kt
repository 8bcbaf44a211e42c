package com.garbenia.scanner.core.shared.util

import app.inventory.ReceiveProductFragment

/** The product's thumbnail address as the search rows read it (a property). */
val ReceiveProductFragment.thumbnailUrl: String? get() = thumbnailUrl()

/** The product's thumbnail, as the confirmation dialogs ask for it. */
fun thumbnailUrl(product: ReceiveProductFragment): String? = product.thumbnailUrl()
