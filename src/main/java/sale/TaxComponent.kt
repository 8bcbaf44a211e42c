/*
 * Names one tax in a sale's breakdown with its amount text and BigDecimal rate, compared and
 * hashed by all three fields.
 */
package sale

import java.math.BigDecimal

/** Tax Component of a line item */
public class TaxComponent(
    public val taxName: String,
    public val taxAmount: String,
    public val taxRate: BigDecimal,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TaxComponent) return false

    if (taxName != other.taxName) return false
    if (taxAmount != other.taxAmount) return false
    // The rate comparison includes scale, so 0.1 and 0.10 make different components.
    if (taxRate != other.taxRate) return false

    return true
  }

  override fun hashCode(): Int {
    var result = taxName.hashCode()
    result = 31 * result + taxAmount.hashCode()
    result = 31 * result + taxRate.hashCode()
    return result
  }

  override fun toString(): String {
    return "TaxComponent(taxName=$taxName, taxAmount=$taxAmount, taxRate=$taxRate)"
  }
}
