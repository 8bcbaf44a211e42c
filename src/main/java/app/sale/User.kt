/*
 * A user's id, username and display name, with email and images optional.
 */
package app.sale

data class User(
	val id: String,
	val username: String,
	val displayName: String,
	val email: String?,
	val images: ThumbnailImages?
)
