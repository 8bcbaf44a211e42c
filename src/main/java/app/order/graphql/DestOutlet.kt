/*
 * Immutable holder for one outlet name, filled and written by DestOutletAdapter.
 */
package app.order.graphql

public data class DestOutlet(
  public val name: String,
)
