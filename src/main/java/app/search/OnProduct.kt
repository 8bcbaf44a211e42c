/*
 * Holds a product suggestion as its typename plus the MobileSellingProduct fragment data.
 */
package app.search

import app.catalog.adapter.MobileSellingProduct

data class OnProduct(
    val __typename: String,
    val mobileSellingProduct: MobileSellingProduct
)
