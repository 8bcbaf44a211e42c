/*
 * Holds one page of the Suppliers query: the page info and the supplier entries on that page.
 * Equality needs both to match, and the hash is pageInfo's hash times 31 plus the list's hash.
 */
package app.purchaseorders

import java.util.ArrayList

class Suppliers(val pageInfo: PageInfo, val suppliers: List<SupplierSummary>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Suppliers) return false
        if (pageInfo != other.pageInfo) return false
        if (suppliers != other.suppliers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pageInfo.hashCode()
        result = 31 * result + suppliers.hashCode()
        return result
    }

    override fun toString(): String {
        return "Suppliers(pageInfo=$pageInfo, suppliers=$suppliers)"
    }
}
