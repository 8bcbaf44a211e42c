package app.bravilio

import app.product.VariantProductDetailsFragment

/**
 * One imported product: its __typename and its variant details.
 */
data class ImportedVariantEntry(val typename: String, val fragment: VariantProductDetailsFragment) {
    override fun toString() = "Product(__typename=$typename, variantProductDetailsFragment=$fragment)"
}
