/*
 * Describes a whole sale as one value: invoice identity, the customer and acting user, status, an
 * optional linked secondary sale, line items, payments, the tax breakdown, amounts held as
 * strings, and the change history. Equality and hashing cover all twenty constructor fields. The
 * derived hasSecondarySaleChanges flag is left out of both.
 */
package sale

import com.mitenex.apollogql.type.SaleStatus
import kotlinx.collections.immutable.ImmutableList

/** Details of a single sale, including its line items, payments, taxes and changes. */
public class SaleDetails(
    public val id: String,
    public val invoiceNumber: String,
    public val date: String,
    public val customer: UserDetails?,
    public val user: UserDetails?,
    public val status: SaleStatus?,
    public val secondarySale: CustomerLink?,
    public val balance: String,
    public val note: String?,
    public val lineItems: List<SalesHistoryLineItem>,
    public val payments: ArrayList<SalesPayment>,
    public val totalTax: String,
    public val taxComponents: List<TaxComponent>,
    public val totalPrice: String,
    public val subtotalPrice: String,
    public val saleTotal: String,
    public val serviceFee: String?,
    public val discount: String?,
    public val totalTip: String?,
    public val changes: ImmutableList<SaleChange>,
) {
  /**
   * Computed once at construction and stored. It is true only when a secondary link exists and at
   * least one change is recorded, so an Exchange link with an empty changes list gives false.
   */
  public val hasSecondarySaleChanges = changes.isNotEmpty() && secondarySale != null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaleDetails) return false

    if (id != other.id) return false
    if (invoiceNumber != other.invoiceNumber) return false
    if (date != other.date) return false
    if (customer != other.customer) return false
    if (user != other.user) return false
    if (status != other.status) return false
    if (secondarySale != other.secondarySale) return false
    // Balance and the other amounts compare as text, so "1.50" and "1.5" count as different
    // values.
    if (balance != other.balance) return false
    if (note != other.note) return false
    if (lineItems != other.lineItems) return false
    // payments is a mutable ArrayList compared element by element. Because hashCode reads it too,
    // changing it while the object is a hash set entry or map key breaks lookups.
    if (payments != other.payments) return false
    if (totalTax != other.totalTax) return false
    if (taxComponents != other.taxComponents) return false
    if (totalPrice != other.totalPrice) return false
    if (subtotalPrice != other.subtotalPrice) return false
    if (saleTotal != other.saleTotal) return false
    if (serviceFee != other.serviceFee) return false
    if (discount != other.discount) return false
    if (totalTip != other.totalTip) return false
    // changes compares as an ordered list, so the same entries in a different order make two sales
    // unequal.
    if (changes != other.changes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + invoiceNumber.hashCode()
    result = 31 * result + date.hashCode()
    // Nullable fields add 0 when null. The running total is multiplied by 31 before each field, so
    // field order shapes the result.
    result = 31 * result + (customer?.hashCode() ?: 0)
    result = 31 * result + (user?.hashCode() ?: 0)
    result = 31 * result + (status?.hashCode() ?: 0)
    result = 31 * result + (secondarySale?.hashCode() ?: 0)
    result = 31 * result + balance.hashCode()
    result = 31 * result + (note?.hashCode() ?: 0)
    result = 31 * result + lineItems.hashCode()
    result = 31 * result + payments.hashCode()
    result = 31 * result + totalTax.hashCode()
    result = 31 * result + taxComponents.hashCode()
    result = 31 * result + totalPrice.hashCode()
    result = 31 * result + subtotalPrice.hashCode()
    result = 31 * result + saleTotal.hashCode()
    result = 31 * result + (serviceFee?.hashCode() ?: 0)
    result = 31 * result + (discount?.hashCode() ?: 0)
    result = 31 * result + (totalTip?.hashCode() ?: 0)
    result = 31 * result + changes.hashCode()
    return result
  }

  override fun toString(): String {
    return "SaleDetails(" +
        "id=$id, " +
        "invoiceNumber=$invoiceNumber, " +
        "date=$date, " +
        "customer=$customer, " +
        "user=$user, " +
        "status=$status, " +
        "secondarySale=$secondarySale, " +
        "balance=$balance, " +
        "note=$note, " +
        "lineItems=$lineItems, " +
        "payments=$payments, " +
        "totalTax=$totalTax, " +
        "taxComponents=$taxComponents, " +
        "totalPrice=$totalPrice, " +
        "subtotalPrice=$subtotalPrice, " +
        "saleTotal=$saleTotal, " +
        "serviceFee=$serviceFee, " +
        "discount=$discount, " +
        "totalTip=$totalTip, " +
        "changes=$changes" +
        ")"
  }
}
