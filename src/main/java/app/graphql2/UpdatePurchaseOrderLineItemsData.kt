/*
 * Top-level mutation response data holding the possibly null update result. A null result hashes
 * as 0, and two data objects are equal when their results are equal or both null.
 */
package app.graphql2

import com.apollographql.apollo.api.Mutation

public class UpdatePurchaseOrderLineItemsData(
  public val updatePurchaseOrderLineItems: UpdatePurchaseOrderLineItems?,
) : Mutation.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdatePurchaseOrderLineItemsData) return false
    if (updatePurchaseOrderLineItems != other.updatePurchaseOrderLineItems) return false

    return true
  }

  public override fun hashCode(): Int = updatePurchaseOrderLineItems?.hashCode() ?: 0

  public override fun toString(): String =
      "Data(updatePurchaseOrderLineItems=$updatePurchaseOrderLineItems)"
}
