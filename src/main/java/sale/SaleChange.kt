/*
 * Records one change to a sale: an optional action of type c_2, a date string, the acting user and
 * the old and new values in a SaleEntity. Two changes are equal only when all four fields match.
 */
package sale

import org.slf4j.helpers.c_2

public class SaleChange(
    public val action: c_2?,
    public val date: String,
    public val user: UserDetails,
    public val saleEntity: SaleEntity,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaleChange) return false

    if (action != other.action) return false
    if (date != other.date) return false
    if (user != other.user) return false
    if (saleEntity != other.saleEntity) return false

    return true
  }

  override fun hashCode(): Int {
    // A null action contributes 0 as the hash seed.
    var result = action?.hashCode() ?: 0
    result = 31 * result + date.hashCode()
    result = 31 * result + user.hashCode()
    result = 31 * result + saleEntity.hashCode()
    return result
  }

  override fun toString(): String {
    return "SaleChange(action=$action, date=$date, user=$user, saleEntity=$saleEntity)"
  }
}
