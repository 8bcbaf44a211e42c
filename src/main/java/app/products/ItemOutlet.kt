package app.products

import app.product.model.OutletFragment

/**
 * One outlet of the CompositeProduct query.
 */
data class ItemOutlet(
    val __typename: String,
    val outletFragment: OutletFragment,
) {
    override fun toString(): String = "Outlet(__typename=${__typename}, outletFragment=$outletFragment)"
}
