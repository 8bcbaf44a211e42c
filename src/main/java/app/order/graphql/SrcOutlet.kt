/*
 * Immutable holder for one outlet name, filled and written by SrcOutletAdapter.
 */
package app.order.graphql

public data class SrcOutlet(
  public val name: String,
)
