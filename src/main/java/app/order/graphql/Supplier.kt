/*
 * Immutable holder for one supplier name, a single non-null string.
 */
package app.order.graphql

public data class Supplier(
  public val name: String,
)
