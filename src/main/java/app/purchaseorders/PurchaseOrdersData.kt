/*
 * Holds the top-level result of GetPurchaseOrders, where the purchaseOrders field may be null. It
 * implements P_2, and toString prints it as Data.
 */
package app.purchaseorders

import l2.P_2

class PurchaseOrdersData(val purchaseOrders: PurchaseOrders?) : P_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseOrdersData) return false
        if (purchaseOrders != other.purchaseOrders) return false
        return true
    }

    override fun hashCode(): Int {
        // This gives the same value as hashing the wrapper, and a null field yields 0.
        return purchaseOrders?.purchaseOrders.hashCode()
    }

    override fun toString(): String {
        return "Data(purchaseOrders=$purchaseOrders)"
    }
}
