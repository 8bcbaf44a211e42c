/*
 * Pairs the __typename reported for an entry with the fields read through the "... on
 * PurchaseOrder" fragment of the query. Equality needs both parts to match, and toString labels
 * the first part __typename, as in the query text.
 */
package app.purchaseorders

class PurchaseOrder(val typename: String, val onPurchaseOrder: OnPurchaseOrder) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseOrder) return false
        if (typename != other.typename) return false
        if (onPurchaseOrder != other.onPurchaseOrder) return false
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + onPurchaseOrder.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseOrder(__typename=$typename, onPurchaseOrder=$onPurchaseOrder)"
    }
}
