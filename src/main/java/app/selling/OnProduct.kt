/*
 * Pairs a scanned product's typename with the product fragment data read for it.
 */
package app.selling

import app.catalog.adapter.MobileSellingProduct

data class OnProduct(
    val typename: String,
    val product: MobileSellingProduct
)
