/*
 * Pairs an id with a list of Image2 entries that may be null, as Fragment.Data; equality and hash
 * cover both fields, the hash being 31 times the id hash plus the images hash.
 */
package app.product.model

import com.apollographql.apollo.api.Fragment

data class ImageFragment(val id: String, val images: List<Image2?>) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageFragment) return false

        if (id != other.id) return false
        if (images != other.images) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + images.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageFragment(id=$id, images=$images)"
    }
}
