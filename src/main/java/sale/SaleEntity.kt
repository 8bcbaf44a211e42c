/*
 * Compared field by field, so two entities match only when all four optional strings match, with
 * null matching only null.
 */
package sale

/** Old and new values of a sale's date and payment */
public class SaleEntity(
    public val oldDate: String?,
    public val newDate: String?,
    public val oldPayment: String?,
    public val newPayment: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaleEntity) return false

    if (oldDate != other.oldDate) return false
    if (newDate != other.newDate) return false
    if (oldPayment != other.oldPayment) return false
    if (newPayment != other.newPayment) return false

    return true
  }

  override fun hashCode(): Int {
    // With all four fields null the hash stays 0 through every step (31 * 0 + 0), so an empty
    // entity hashes to 0.
    var result = oldDate?.hashCode() ?: 0
    result = 31 * result + (newDate?.hashCode() ?: 0)
    result = 31 * result + (oldPayment?.hashCode() ?: 0)
    result = 31 * result + (newPayment?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SaleEntity(oldDate=$oldDate, newDate=$newDate, oldPayment=$oldPayment, newPayment=$newPayment)"
  }
}
