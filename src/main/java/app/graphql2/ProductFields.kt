package app.graphql2

import app.inventory.ReceiveProductFragment

/** A product of the search: its __typename and the ReceiveProductFragment fields. */
data class ProductFields(
    val typename: String,
    val receiveProductFragment: ReceiveProductFragment,
)
