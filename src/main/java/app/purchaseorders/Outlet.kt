/*
 * Holds an outlet's id and name and compares them by both. For example, the hash of Outlet("1",
 * "A") is 31 * "1".hashCode() + "A".hashCode().
 */
package app.purchaseorders

class Outlet(val id: String, val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Outlet) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Outlet(id=$id, name=$name)"
    }
}
