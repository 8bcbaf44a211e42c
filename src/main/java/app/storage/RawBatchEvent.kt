/*
 * Pairs two byte arrays as one event and overrides the data-class equality, hash and string forms
 * so that they work on array contents rather than array identity.
 */
package app.storage

data class RawBatchEvent(
    val data: ByteArray,
    val metadata: ByteArray,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The javaClass check above makes this cast unable to fail.
        other as RawBatchEvent

        if (!data.contentEquals(other.data)) return false
        if (!metadata.contentEquals(other.metadata)) return false

        return true
    }

    /**
     * Hashing uses contents with the usual multiplier of 31, so two events that are equal by
     * content also hash equally.
     */
    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + metadata.contentHashCode()
        return result
    }

    override fun toString(): String =
        "RawBatchEvent(data=${data.contentToString()}, metadata=${metadata.contentToString()})"

    companion object {
        val EMPTY = ByteArray(0)
    }
}
