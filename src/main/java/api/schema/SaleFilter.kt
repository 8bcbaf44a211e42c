/*
 * Sale filter wrapping one always-present include clause that may hold null. Equality compares
 * only include, while hashCode and toString put N_2.f first for the two date bounds.
 */
package api.schema

import l2.N_2
import com.apollographql.apollo.api.Optional

// saleDateFrom and saleDateTo are always absent (N_2.f).
public class SaleFilter(
  public val include: Optional.Present<SaleFilterFields?>,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaleFilter) return false
    if (include != other.include) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = N_2.f.hashCode()
    result = 31 * result + N_2.f.hashCode()
    // Folding gives 31·(31·h(f) + h(f)) + h(include), that is 992·h(f) + h(include), wrapping on
    // Int overflow.
    result = 31 * result + include.hashCode()
    return result
  }

  public override fun toString(): String {
    return "SaleFilter(saleDateFrom=${N_2.f}, saleDateTo=${N_2.f}, include=$include)"
  }
}
