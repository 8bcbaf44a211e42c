/*
 * Records one change to a sale: the acting user, the action and its readable text, an optional
 * note, and old and new entity references.
 */
package app.sale

import com.mitenex.apollogql.type.Action

data class Change(
  val id: String,
  val newEntity: NewEntityRef?,
  val oldEntity: OldEntityRef?,
  val user: UserProfile,
  val action: Action,
  val readableAction: String,
  val note: String?,
  val createdAt: kotlin.Any,
)
