package app.bridge

import inventory.report.ProductInfo

/** A form product's id, as the lightbox host matches variants by it. */
internal val ProductInfo.id: String get() = productId

/** A child product keeps its codes as plain text: the text is the code, and a plain code carries no code id. */
internal val String.sku: String get() = this

internal val String.codeId: String? get() = null
