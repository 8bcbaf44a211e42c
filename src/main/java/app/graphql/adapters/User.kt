/*
 * Plain user record with read-only fields, in which only email may be null.
 */
package app.graphql.adapters

data class User(
  val id: String,
  val username: String,
  val displayName: String,
  val email: String?
)
