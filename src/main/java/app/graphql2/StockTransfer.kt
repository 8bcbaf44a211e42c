/*
 * Wraps one stock transfer's list fragment with its response __typename. Equality, hashing and
 * text form use both values, so a differing __typename alone makes two transfers unequal.
 */
package app.graphql2

import app.order.graphql.StockTransferListFragment

public class StockTransfer(
  public val __typename: String,
  public val stockTransferListFragment: StockTransferListFragment,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StockTransfer) return false
    if (__typename != other.__typename) return false
    if (stockTransferListFragment != other.stockTransferListFragment) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    // For example, hashes 3 and 4 fold to 31*3+4=97.
    result = 31 * result + stockTransferListFragment.hashCode()
    return result
  }

  public override fun toString(): String =
      "StockTransfer(__typename=$__typename, stockTransferListFragment=$stockTransferListFragment)"
}
