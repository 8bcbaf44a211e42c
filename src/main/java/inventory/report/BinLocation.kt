/*
 * Holds a storage bin's id, outlet and sublevels, and compares bins by those three values only;
 * the derived label plays no part in equality.
 */
package inventory.report

class BinLocation(
    val id: String?,
    val sublevels: List<LocationSublevel>?,
    val outletId: String,
) {
    // Non-empty sublevel names joined with "-", or "-" when there are none
    val sublevelsLabel = sublevels?.sortedBy { it.level }
        ?.filter { it.name.isNotEmpty() }
        ?.joinToString(separator = "-") { it.name }?.ifEmpty { "-" } ?: "-"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BinLocation) {
            return false
        }
        // List equality is order-sensitive, so the same sublevels in a different order make two
        // bins unequal.
        return id == other.id && outletId == other.outletId && sublevels == other.sublevels
    }

    override fun hashCode(): Int {
        // A null id or sublevel list counts as 0, so the hash stays consistent with equals.
        val result = ((id?.hashCode() ?: 0) * 31 + outletId.hashCode()) * 31
        return result + (sublevels?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "BinLocation(id=$id, outletId=$outletId, sublevels=$sublevels)"
    }
}
