package com.garbenia.scanner.core.shared.util

import app.inventory.ReceiveProductFragment

/** The product's thumbnail address as the search rows read it (a property). */
val ReceiveProductFragment.thumbnailUrl: String? get() = thumbnailUrl()
