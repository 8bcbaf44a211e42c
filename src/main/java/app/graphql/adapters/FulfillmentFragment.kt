/*
 * Holds a fulfillment's id and status, with createdAt and updatedAt typed as Any.
 */
package app.graphql.adapters

import com.mitenex.apollogql.type.FulfillmentStatus
import com.apollographql.apollo.api.Fragment

data class FulfillmentFragment(
  val id: String,
  val createdAt: Any,
  val updatedAt: Any,
  val status: FulfillmentStatus
) : Fragment.Data
