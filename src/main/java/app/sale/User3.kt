/*
 * Holds a user: id, username and display name are required, while email and images may be null.
 */
package app.sale

data class User3(
    val id: String,
    val username: String,
    val displayName: String,
    val email: String?,
    val images: Images?,
) {
    override fun toString(): String =
        "User(id=$id, username=$username, displayName=$displayName, email=$email, images=$images)"
}
