/*
 * Sale criteria used as SaleFilter's include clause: userID and customerID default to N_2.f, while
 * outletID, statuses and textContent must be passed. Statuses hold SaleStatus values, which
 * SaleStatusLookup builds from raw strings. hashCode and toString also cover ids, promoCodeID,
 * receiptNumber and channels through N_2.f.
 */
package api.schema

import l2.N_2
import com.apollographql.apollo.api.Optional

// ids, promoCodeID, receiptNumber and channels are always absent (N_2.f).
public class SaleFilterFields(
  public val userID: Optional<String?> = N_2.f,
  public val outletID: Optional<String?>,
  public val customerID: Optional<String?> = N_2.f,
  public val statuses: Optional<List<com.mitenex.apollogql.type.SaleStatus>?>,
  public val textContent: Optional<String?>,
) {
  /**
   * Equal only when all five given fields match; the four N_2.f slots are never compared.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaleFilterFields) return false
    if (userID != other.userID) return false
    if (outletID != other.outletID) return false
    if (customerID != other.customerID) return false
    if (statuses != other.statuses) return false
    if (textContent != other.textContent) return false
    return true
  }

  public override fun hashCode(): Int {
    // Nine slots follow toString's order, the four N_2.f ones standing in for the absent fields;
    // moving any slot changes every hash.
    var result = N_2.f.hashCode()
    result = 31 * result + userID.hashCode()
    result = 31 * result + outletID.hashCode()
    result = 31 * result + customerID.hashCode()
    result = 31 * result + N_2.f.hashCode()
    result = 31 * result + N_2.f.hashCode()
    result = 31 * result + statuses.hashCode()
    result = 31 * result + N_2.f.hashCode()
    result = 31 * result + textContent.hashCode()
    return result
  }

  public override fun toString(): String =
      "SaleFilterFields(ids=${N_2.f}, userID=$userID, outletID=$outletID, customerID=$customerID, promoCodeID=${N_2.f}, receiptNumber=${N_2.f}, statuses=$statuses, channels=${N_2.f}, textContent=$textContent)"
}
