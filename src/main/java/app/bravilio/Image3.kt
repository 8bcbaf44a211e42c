package app.bravilio

/**
 * An image of a catalog variant family member.
 */
data class Image3(val id: String, val url: String) {
    override fun toString() = "Image(id=$id, url=$url)"
}
