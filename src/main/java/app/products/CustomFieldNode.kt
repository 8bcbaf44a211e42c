/*
 * Pairs a GraphQL __typename with a custom field fragment, and toString prints it under the label
 * CustomField.
 */
package app.products

import app.product.model.CustomFieldFragment

data class CustomFieldNode(
    val __typename: String,
    val customFieldFragment: CustomFieldFragment
) {
    override fun toString(): String = "CustomField(__typename=${__typename}, customFieldFragment=$customFieldFragment)"
}
