/*
 * Holds one user as the query returns it, with equality and hashing over all five fields,
 * including the nullable email and images.
 */
package app.graphql.model

class User(
    val username: String, val displayName: String, val email: String?, val images: Images?, val id: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        if (this.username != other.username) return false
        if (this.displayName != other.displayName) return false
        if (this.email != other.email) return false
        if (this.images != other.images) return false
        if (this.id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = username.hashCode()
        result = result * 31 + displayName.hashCode()
        // A null email or images adds 0 in place of a hash code; images compare through
        // Images.equals, so users whose image strings are equal still match.
        result = result * 31 + (email?.hashCode() ?: 0)
        result = result * 31 + (images?.hashCode() ?: 0)
        result = result * 31 + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "User(username=$username, displayName=$displayName, email=$email, images=$images, id=$id)"
    }
}
