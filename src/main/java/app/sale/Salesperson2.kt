/*
 * Describes a salesperson by required id and display name plus optional email, image source and
 * images. All five fields take part in equality and hashing, and toString labels it Salesperson.
 */
package app.sale

class Salesperson2(
    val id: String,
    val displayName: String,
    val email: String?,
    val imageSource: String?,
    val images: Images3?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Salesperson2) return false

        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (email != other.email) return false
        if (imageSource != other.imageSource) return false
        if (images != other.images) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        // Each optional field adds 0 when null, so a missing email and an email whose hash is 0
        // add the same term.
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (imageSource?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Salesperson(id=$id, displayName=$displayName, email=$email, imageSource=$imageSource, images=$images)"
    }
}
