package app.picklist

import app.graphql.adapters.FulfillmentFragment

/**
 * One entry of fulfilPicklist's fulfillments list, with its FulfillmentFragment fields.
 */
data class FulfillmentData(val __typename: String, val fulfillmentFragment: FulfillmentFragment) {
  // Printed under the GraphQL field's type name
  override fun toString(): String = "Fulfillment(__typename=$__typename, fulfillmentFragment=$fulfillmentFragment)"
}
