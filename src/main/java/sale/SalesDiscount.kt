/*
 * Carries a line item's discount as strings plus a BigDecimal unit amount, with equality and
 * hashing over all five fields.
 */
package sale

import java.math.BigDecimal

/** Discount component of a line item */
public class SalesDiscount(
    public val originalPrice: String,
    public val discountPercent: String,
    public val totalDiscount: String,
    public val discountUnit: BigDecimal,
    public val discountUnitString: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SalesDiscount) return false

    if (originalPrice != other.originalPrice) return false
    // Percent and total are plain strings, so "10" and "10.0" differ.
    if (discountPercent != other.discountPercent) return false
    if (totalDiscount != other.totalDiscount) return false
    // BigDecimal equality also checks scale, so a unit of 1.0 and one of 1.00 are unequal and
    // usually hash differently. Units must be built with a consistent scale to compare as
    // expected.
    if (discountUnit != other.discountUnit) return false
    if (discountUnitString != other.discountUnitString) return false

    return true
  }

  override fun hashCode(): Int {
    var result = originalPrice.hashCode()
    result = 31 * result + discountPercent.hashCode()
    result = 31 * result + totalDiscount.hashCode()
    result = 31 * result + discountUnit.hashCode()
    result = 31 * result + discountUnitString.hashCode()
    return result
  }

  override fun toString(): String {
    return "SalesDiscount(" +
        "originalPrice=$originalPrice, " +
        "discountPercent=$discountPercent, " +
        "totalDiscount=$totalDiscount, " +
        "discountUnit=$discountUnit, " +
        "discountUnitString=$discountUnitString" +
        ")"
  }
}
