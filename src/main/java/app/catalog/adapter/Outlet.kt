/*
 * Pairs an outlet's GraphQL type name with its fragment data.
 */
package app.catalog.adapter

data class Outlet(
  val __typename: String,
  val mobileSellingOutletFragment: OutletFragment,
)
