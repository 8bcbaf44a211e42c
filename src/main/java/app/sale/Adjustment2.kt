/*
 * Immutable value holding an adjustment's type, name and total, compared by all three.
 */
package app.sale

data class Adjustment2(
  val adjustmentType: String,
  val name: String,
  val total: TotalAmount,
) {
  override fun toString(): String =
    "Adjustment(adjustmentType=$adjustmentType, name=$name, total=$total)"
}
