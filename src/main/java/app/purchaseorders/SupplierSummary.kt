/*
 * Holds one supplier entry from the Suppliers query, its name and id. Equality and hash cover both
 * fields, name first, and toString labels the entry Supplier.
 */
package app.purchaseorders

class SupplierSummary(val name: String, val id: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupplierSummary) return false
        if (name != other.name) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "Supplier(name=$name, id=$id)"
    }
}
