/*
 * Holds the identifier and GraphQL type name returned when a purchase order is created, compared
 * and hashed by value over both fields.
 */
package app.purchaseorder

class PurchaseOrderCreateData(val id: String, val __typename: String) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchaseOrderCreateData) return false
    if (id != other.id) return false
    if (__typename != other.__typename) return false
    return true
  }

  override fun hashCode(): Int {
    // Both fields are non-null, so no null fallback is needed here.
    var result = id.hashCode()
    result = 31 * result + __typename.hashCode()
    return result
  }

  override fun toString(): String = "PurchaseOrderCreate(id=$id, __typename=$__typename)"
}
