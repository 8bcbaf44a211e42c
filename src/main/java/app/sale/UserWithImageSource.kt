/*
 * Carries a user with an optional imageSource and compares all six fields in declaration order; a
 * null optional field equals only null.
 */
package app.sale

class UserWithImageSource(
    val id: String,
    val username: String,
    val displayName: String,
    val email: String?,
    val images: app.sale.Images3?,
    val imageSource: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserWithImageSource) return false

        if (id != other.id) return false
        if (username != other.username) return false
        if (displayName != other.displayName) return false
        if (email != other.email) return false
        if (images != other.images) return false
        if (imageSource != other.imageSource) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step is 31 * result + h, with null adding 0; if email, images and imageSource are
        // all null, the last three steps multiply the running value by 31 each, giving 31^3 times
        // the hash of the first three fields.
        var result = id.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (imageSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "User2(id=$id, username=$username, displayName=$displayName, email=$email, images=$images, imageSource=$imageSource)"
}
