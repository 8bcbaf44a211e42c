/*
 * Holds one page of stock transfers with its paging data. The ArrayList compares by content in
 * order, so equality depends on the listed transfers, not on list identity.
 */
package app.graphql2

public class StockTransfers(
  public val stockTransfers: ArrayList<StockTransfer>,
  public val pageInfo: PageInfo,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StockTransfers) return false
    if (stockTransfers != other.stockTransfers) return false
    if (pageInfo != other.pageInfo) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = stockTransfers.hashCode()
    result = 31 * result + pageInfo.hashCode()
    return result
  }

  public override fun toString(): String =
      "StockTransfers(stockTransfers=$stockTransfers, pageInfo=$pageInfo)"
}
