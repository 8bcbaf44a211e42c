/*
 * Wraps one purchase order's list fragment with its response __typename. equals, hashCode and
 * toString all use both values, so a differing __typename alone makes two otherwise equal orders
 * unequal.
 */
package app.graphql2

import app.order.graphql.PurchaseOrderListFragment

public class PurchaseOrder(
  public val __typename: String,
  public val purchaseOrderListFragment: PurchaseOrderListFragment,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchaseOrder) return false
    if (__typename != other.__typename) return false
    if (purchaseOrderListFragment != other.purchaseOrderListFragment) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    // This is the same 31-based fold as OnProduct, starting from __typename. For example, hashes 1
    // and 2 give 33.
    result = 31 * result + purchaseOrderListFragment.hashCode()
    return result
  }

  public override fun toString(): String =
      "PurchaseOrder(__typename=$__typename, purchaseOrderListFragment=$purchaseOrderListFragment)"
}
