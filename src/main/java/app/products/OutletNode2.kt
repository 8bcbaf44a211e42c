/*
 * Pairs a GraphQL __typename with an outlet fragment, and toString prints it under the label
 * Outlet.
 */
package app.products

import app.product.model.OutletFragment

data class OutletNode2(
    val __typename: String,
    val outletFragment: OutletFragment
) {
    override fun toString(): String = "Outlet(__typename=${__typename}, outletFragment=$outletFragment)"
}
