package app.order.graphql

import app.inventory.ReceiveProductFragment

/**
 * equals stays the data-class one over both fields, so equal objects still hash equally.
 */
data class Product2(
    val receiveProductFragment: ReceiveProductFragment,
    val __typename: String,
) {
    // Hash and text start with __typename, ahead of the fragment
    override fun hashCode(): Int = __typename.hashCode() * 31 + receiveProductFragment.hashCode()

    override fun toString(): String =
        "Product(__typename=$__typename, receiveProductFragment=$receiveProductFragment)"
}
