/*
 * An image of a variant, with value equality on both id and url.
 */
package com.garbenia.scanner.features.jalderel.importvariant

internal class VariantImage(
    val id: String,
    val url: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VariantImage) return false
        if (id != other.id) return false
        if (url != other.url) return false
        return true
    }

    /**
     * This combines the same two fields that equals compares, so images that are equal always get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return """VariantImage(id=$id, url=$url)"""
    }

}
