/*
 * Holds a line item's unit price, tax amount and optional tax name as strings, plus the
 * isTaxExclusive flag. Equality covers all four fields.
 */
package sale

/** Tax details of a line item on a sale */
public class SalesTax(
    public val unitPrice: String,
    public val tax: String,
    public val name: String?,
    public val isTaxExclusive: Boolean,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SalesTax) return false

    if (unitPrice != other.unitPrice) return false
    if (tax != other.tax) return false
    if (name != other.name) return false
    if (isTaxExclusive != other.isTaxExclusive) return false

    return true
  }

  override fun hashCode(): Int {
    var result = unitPrice.hashCode()
    result = 31 * result + tax.hashCode()
    result = 31 * result + (name?.hashCode() ?: 0)
    // A Boolean hashes to 1231 for true and 1237 for false, so the flag always changes the result.
    result = 31 * result + isTaxExclusive.hashCode()
    return result
  }

  override fun toString(): String {
    return "SalesTax(unitPrice=$unitPrice, tax=$tax, name=$name, isTaxExclusive=$isTaxExclusive)"
  }
}
