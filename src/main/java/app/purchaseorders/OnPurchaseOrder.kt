/*
 * Holds one purchase order as read from the query, with value equality over all five fields.
 */
package app.purchaseorders

class OnPurchaseOrder(
    val id: String,
    val orderNumber: String?,
    val supplier: Supplier?,
    val outlet: Outlet,
    val supplierInvoice: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPurchaseOrder) return false
        if (id != other.id) return false
        if (orderNumber != other.orderNumber) return false
        if (supplier != other.supplier) return false
        if (outlet != other.outlet) return false
        if (supplierInvoice != other.supplierInvoice) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (orderNumber?.hashCode() ?: 0)
        // Hashing the supplier by its name gives the same number as supplier.hashCode(), because
        // Supplier hashes only its name, so this stays consistent with equals. A null supplier
        // adds 0.
        result = 31 * result + (supplier?.name?.hashCode() ?: 0)
        result = 31 * result + outlet.hashCode()
        result = 31 * result + (supplierInvoice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnPurchaseOrder(id=$id, orderNumber=$orderNumber, supplier=$supplier, outlet=$outlet, supplierInvoice=$supplierInvoice)"
    }
}
