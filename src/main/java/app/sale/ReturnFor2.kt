package app.sale

/**
 * A property added here also needs adding to the hand-written toString.
 */
data class ReturnFor2(
    val __typename: String,
    val returnSaleFragment: ReturnSaleFragment
) {
    // Printed under the GraphQL type name.
    override fun toString(): String =
        "ReturnFor(__typename=$__typename, returnSaleFragment=$returnSaleFragment)"
}
