/*
 * Pairs a receipt template's GraphQL type name with its fragment data.
 */
package app.catalog.adapter

data class ReceiptTemplate(
  val __typename: String,
  val mobileSellingReceiptTemplateFragment: ReceiptTemplateFragment,
)
