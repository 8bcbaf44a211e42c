/*
 * Sale ordering pair of direction and field, both required and non-null, compared and hashed in
 * that order.
 */
package api.schema

import com.mitenex.apollogql.type.OrderDirection
import com.mitenex.apollogql.type.SaleOrderField

/**
 * Ordering options for sales.
 */
public class SaleOrder(
  /**
   * The ordering direction.
   */
  public val direction: OrderDirection,
  /**
   * The field by which to order sales.
   */
  public val field: SaleOrderField,
) {
  /**
   * Equal only when both direction and field match; neither can be null, so there is no null case.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaleOrder) return false
    if (direction != other.direction) return false
    if (field != other.field) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = direction.hashCode()
    // Result is 31·direction.hashCode() + field.hashCode(), wrapping on Int overflow.
    result = 31 * result + field.hashCode()
    return result
  }

  public override fun toString(): String = "SaleOrder(direction=$direction, field=$field)"
}
