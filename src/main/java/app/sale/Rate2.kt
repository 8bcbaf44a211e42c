package app.sale

import java.math.BigDecimal

/**
 * Data-class equality and the hash both include BigDecimal scale, so rate 0.1 differs from 0.10.
 */
data class Rate2(
  val id: String,
  val name: String,
  val rate: BigDecimal,
) {
  // Fields are combined in the order id, rate, name.
  override fun hashCode(): Int = (id.hashCode() * 31 + rate.hashCode()) * 31 + name.hashCode()

  /**
   * Prints the name Rate with fields in id, rate, name order.
   */
  override fun toString(): String = "Rate(id=$id, rate=$rate, name=$name)"
}
