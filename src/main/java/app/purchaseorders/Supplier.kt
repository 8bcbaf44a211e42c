/*
 * Holds only the supplier name selected by GetPurchaseOrders, so suppliers with the same name are
 * equal and hash alike.
 */
package app.purchaseorders

class Supplier(val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Supplier) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "Supplier(name=$name)"
    }
}
