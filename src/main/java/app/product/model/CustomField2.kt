/*
 * Pairs a __typename with its CustomFieldValueFragment.
 */
package app.product.model

data class CustomField2(
    val __typename: String,
    val customFieldValueFragment: CustomFieldValueFragment,
) {
    /**
     * Labels the output CustomField, so logs drop the 2 suffix.
     */
    override fun toString(): String =
        "CustomField(__typename=${__typename}, customFieldValueFragment=${customFieldValueFragment})"
}
