/*
 * Pairs a string ID with an Int level as a value object. Two instances are equal only when both
 * the ID and the level match, and equals checks the ID first.
 */
package api.schema

class SublevelIdAndLevel(
    val id: String,
    val level: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SublevelIdAndLevel) {
            return false
        }
        val that: SublevelIdAndLevel = other
        val id: String = this.id
        val otherId: String = that.id
        return if (id != otherId) {
            false
        } else {
            this.level == that.level
        }
    }

    /**
     * Computes id.hashCode() * 31 + level. For example, id "a" (hash 97) with level 2 gives 97 *
     * 31 + 2 = 3009.
     */
    override fun hashCode(): Int {
        val id: String = this.id
        val idHash: Int = id.hashCode() * 31
        val level: Int = this.level
        return idHash + level.hashCode()
    }

    override fun toString(): String {
        val id: String = this.id
        val level: Int = this.level
        return "SublevelIdAndLevel(id=" + id + ", level=" + level + ")"
    }
}
