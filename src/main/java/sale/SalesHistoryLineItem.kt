/*
 * Models one sold line with its quantity, total, tax details, promotion names, optional discount,
 * user and note. It compares and hashes by all eight fields, so equality of the nested SalesTax
 * and SalesDiscount also decides the outcome.
 */
package sale

import java.math.BigDecimal

/** This represents a line item on a sale */
public class SalesHistoryLineItem(
    public val name: String?,
    public val quantity: BigDecimal,
    public val priceTotal: String,
    public val tax: SalesTax,
    public val promotions: ArrayList<String>,
    public val discount: SalesDiscount?,
    public val user: String?,
    public val note: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SalesHistoryLineItem) return false

    if (name != other.name) return false
    // quantity is a BigDecimal, so 2 and 2.0 differ by scale and make otherwise identical items
    // unequal.
    if (quantity != other.quantity) return false
    if (priceTotal != other.priceTotal) return false
    if (tax != other.tax) return false
    // promotions compares as an ordered list: the same names in another order are unequal, and
    // mutating the ArrayList changes the hash.
    if (promotions != other.promotions) return false
    if (discount != other.discount) return false
    if (user != other.user) return false
    if (note != other.note) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name?.hashCode() ?: 0
    result = 31 * result + quantity.hashCode()
    result = 31 * result + priceTotal.hashCode()
    result = 31 * result + tax.hashCode()
    result = 31 * result + promotions.hashCode()
    result = 31 * result + (discount?.hashCode() ?: 0)
    result = 31 * result + (user?.hashCode() ?: 0)
    result = 31 * result + (note?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SalesHistoryLineItem(name=$name, quantity=$quantity, priceTotal=$priceTotal, tax=$tax, promotions=$promotions, discount=$discount, user=$user, note=$note)"
  }
}
