/*
 * Wraps loaded SaleDetails and a currency symbol as a DetailsState, with equality over both
 * fields.
 */
package sale

/** State holding a loaded sale and its currency symbol. */
public class Loaded(
    public val saleDetails: SaleDetails,
    public val currencySymbol: String,
) : DetailsState() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Loaded) return false

    if (saleDetails != other.saleDetails) return false
    if (currencySymbol != other.currencySymbol) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash mixes both fields that equals checks, so equal instances always hash the same.
    var result = saleDetails.hashCode()
    result = 31 * result + currencySymbol.hashCode()
    return result
  }

  override fun toString(): String {
    return "Loaded(saleDetails=$saleDetails, currencySymbol=$currencySymbol)"
  }
}
