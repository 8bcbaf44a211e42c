/*
 * Payment type filter with two flags, each an Optional.Present, so it is always sent, possibly as
 * an explicit null. Equality compares just those two flags; hashCode and toString add N_2.f as
 * onlyLSPay.
 */
package api.schema

import l2.N_2
import com.apollographql.apollo.api.Optional

// onlyLSPay is always absent (N_2.f).
public class PaymentTypeFilter(
  public val includeDeleted: Optional.Present<Boolean?>,
  public val includeInternal: Optional.Present<Boolean?>,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentTypeFilter) return false
    if (includeDeleted != other.includeDeleted) return false
    if (includeInternal != other.includeInternal) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = includeDeleted.hashCode()
    result = 31 * result + includeInternal.hashCode()
    // Third hash slot for onlyLSPay, which has no field, so equals has nothing to compare for it.
    result = 31 * result + N_2.f.hashCode()
    return result
  }

  public override fun toString(): String {
    return "PaymentTypeFilter(includeDeleted=$includeDeleted, includeInternal=$includeInternal, onlyLSPay=${N_2.f})"
  }
}
