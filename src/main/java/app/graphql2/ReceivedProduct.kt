package app.graphql2

import app.inventory.ReceiveProductFragment

// Constructed with the fragment first, but hashed and printed with __typename first.
data class ReceivedProduct(
    val receiveProductFragment: ReceiveProductFragment,
    val __typename: String,
) {
    /**
     * Hash uses __typename then the fragment; equals compares both, so equal objects hash alike.
     */
    override fun hashCode(): Int = __typename.hashCode() * 31 + receiveProductFragment.hashCode()

    override fun toString(): String =
        "Product(__typename=$__typename, receiveProductFragment=$receiveProductFragment)"
}
