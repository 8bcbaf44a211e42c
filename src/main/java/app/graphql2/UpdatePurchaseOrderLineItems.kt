/*
 * Mutation result carrying only the updated purchase order's id, which alone decides equality,
 * hashing and text form.
 */
package app.graphql2

public class UpdatePurchaseOrderLineItems(
  public val id: String,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdatePurchaseOrderLineItems) return false
    if (id != other.id) return false

    return true
  }

  public override fun hashCode(): Int = id.hashCode()

  public override fun toString(): String = "UpdatePurchaseOrderLineItems(id=$id)"
}
