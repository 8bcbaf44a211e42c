/*
 * Value object asking for one product's sales count between two date strings. Equality covers only
 * the three constructor fields, while hashCode and toString also include N_2.f where outletIds
 * would sit.
 */
package api.schema

import l2.N_2

// outletIds is always absent (N_2.f).
public class OutletSalesCountInput(
  public val productID: String,
  public val dateFrom: String,
  public val dateTo: String,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OutletSalesCountInput) return false
    if (productID != other.productID) return false
    if (dateFrom != other.dateFrom) return false
    if (dateTo != other.dateTo) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = productID.hashCode()
    result = 31 * result + dateFrom.hashCode()
    result = 31 * result + dateTo.hashCode()
    // Fourth hash slot, matching outletIds' place in toString; equals never reads it, so only the
    // three fields decide equality.
    result = 31 * result + N_2.f.hashCode()
    return result
  }

  public override fun toString(): String {
    return "OutletSalesCountInput(productID=$productID, dateFrom=$dateFrom, dateTo=$dateTo, outletIds=${N_2.f})"
  }
}
