/*
 * Holds a user's identity, contact and image data with value equality over all five fields; email
 * and images may be null.
 */
package app.sale

class UserProfile(
    val id: String,
    val username: String,
    val displayName: String,
    val email: String?,
    val images: app.sale.Images1?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false

        if (id != other.id) return false
        if (username != other.username) return false
        if (displayName != other.displayName) return false
        if (email != other.email) return false
        if (images != other.images) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes in images?.thumb rather than images itself, and a null images or a null thumb adds
        // 0; the first three fields are non-null and hashed directly.
        var result = id.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (images?.thumb?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "User1(id=$id, username=$username, displayName=$displayName, email=$email, images=$images)"
}
