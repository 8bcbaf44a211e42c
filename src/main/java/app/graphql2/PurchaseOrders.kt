/*
 * Holds one page of purchase orders with its paging data. Equality compares the lists element by
 * element in order, so the same orders listed in another order are unequal.
 */
package app.graphql2

public class PurchaseOrders(
  public val purchaseOrders: List<PurchaseOrder>,
  public val pageInfo: PageInfo2,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchaseOrders) return false
    if (purchaseOrders != other.purchaseOrders) return false
    if (pageInfo != other.pageInfo) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = purchaseOrders.hashCode()
    result = 31 * result + pageInfo.hashCode()
    return result
  }

  public override fun toString(): String =
      "PurchaseOrders(purchaseOrders=$purchaseOrders, pageInfo=$pageInfo)"
}
