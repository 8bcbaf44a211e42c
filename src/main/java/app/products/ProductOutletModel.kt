package app.products

import app.product.model.CustomFieldFragment

/**
 * One custom field of the CompositeProduct query.
 */
data class ProductOutletModel(
    val __typename: String,
    val customFieldFragment: CustomFieldFragment,
) {
    override fun toString(): String = "CustomField(__typename=${__typename}, customFieldFragment=$customFieldFragment)"
}
