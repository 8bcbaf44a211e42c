/*
 * Immutable holder for one outlet name, a single non-null string.
 */
package app.order.graphql

public data class Outlet(
  public val name: String,
)
