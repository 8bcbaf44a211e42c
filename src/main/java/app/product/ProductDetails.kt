package app.product

/** The product details the lightbox lists and expands: a product's details state. */
typealias ProductDetails = inventory.report.ProductDetailsState
