package model

/** A product's bin location as the product summary fragment reads it. */
typealias ProductBinLocation = app.product.model.BinLocation
