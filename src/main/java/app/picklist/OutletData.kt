package app.picklist

import app.product.model.OutletFragment

/**
 * Pairs __typename with the OutletFragment fields selected for each outlet.
 */
data class OutletData(val __typename: String, val outletFragment: OutletFragment) {
  // Printed under the GraphQL field's type name
  override fun toString(): String = "Outlet(__typename=$__typename, outletFragment=$outletFragment)"
}
