/*
 * Holds the result of the order-number mutation: an order number that may be null and the GraphQL
 * type name, compared and hashed by value.
 */
package app.purchaseorder

class GeneratePurchaseOrderNumberData(
        val orderNumber: String?,
        val __typename: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratePurchaseOrderNumberData) return false
        if (orderNumber != other.orderNumber) return false
        if (__typename != other.__typename) return false
        return true
    }

    override fun hashCode(): Int {
        // A null orderNumber hashes as 0, so two instances with null numbers and the same type
        // name are equal and hash alike.
        var result = orderNumber?.hashCode() ?: 0
        result = 31 * result + __typename.hashCode()
        return result
    }

    override fun toString(): String = "GeneratePurchaseOrderNumber(orderNumber=$orderNumber, __typename=$__typename)"
}
