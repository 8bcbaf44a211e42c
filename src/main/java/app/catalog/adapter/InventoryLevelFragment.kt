/*
 * Holds one stock level, made of a product id, a location id and a decimal quantity, compared and
 * hashed by all three.
 */
package app.catalog.adapter

import java.math.BigDecimal
import com.apollographql.apollo.api.Fragment

class InventoryLevelFragment(
  val productID: String,
  val locationID: String,
  val quantity: BigDecimal,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InventoryLevelFragment) return false
    if (productID != other.productID) return false
    if (locationID != other.locationID) return false
    // BigDecimal equality also compares scale, so a quantity of 5 and one of 5.00 make two
    // fragments unequal.
    if (quantity != other.quantity) return false
    return true
  }

  /**
   * Uses the same 31-multiplier fold as the other fragments, in the order productID, locationID,
   * quantity, with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var h = productID.hashCode()
    h = h * 31
    h += locationID.hashCode()
    h = h * 31
    h += quantity.hashCode()
    return h
  }

  override fun toString(): String {
    // The printed label is MobileSellingInventoryLevelFragment.
    val sb = StringBuilder(1024).append("MobileSellingInventoryLevelFragment(")
    sb.append("productID=")
    sb.append(productID)
    sb.append(", ")
    sb.append("locationID=")
    sb.append(locationID)
    sb.append(", ")
    sb.append("quantity=")
    sb.append(quantity)
    sb.append(")")
    return sb.toString()
  }
}
