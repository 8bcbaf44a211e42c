/*
 * Holds one thumb string; equality, hash and text form each depend only on thumb, so two values
 * with the same thumb are equal.
 */
package app.product.model

data class Image2(val thumb: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Image2) return false

        if (thumb != other.thumb) return false

        return true
    }

    override fun hashCode(): Int {
        return thumb.hashCode()
    }

    override fun toString(): String {
        return "Image(thumb=$thumb)"
    }
}
