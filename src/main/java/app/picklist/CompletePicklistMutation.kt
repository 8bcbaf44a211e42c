/*
 * Describes one mutation that marks a picklist COMPLETE with a note: l() supplies picklistId and
 * note as variables, i() returns the root "data" field built from
 * UpdatePicklistCompleteMutation.root, and adapter() returns the Adapter for
 * UpdatePicklistMutationData. Only l() reads the instance fields.
 */
package app.picklist

import com.apollographql.apollo.api.Adapter
import app.helpers.ValueHelpers
import app.picklist.adapters.UpdatePicklistMutationAdapter
import app.picklist.query.UpdatePicklistCompleteMutation
import api.schema.MutationInputs
import l2.I_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

/**
 * note is a non-nullable String, matching the String! type its variable has in e(); equality
 * covers both fields.
 */
data class CompletePicklistMutation(val picklistId: String, val note: String) : I_2<UpdatePicklistMutationData> {
  /**
   * Fixed hexadecimal identifier that this class never recomputes when e() changes.
   */
  override fun id(): String = "3da961076d49a423fa545896a48642259fb9397b9d1cfe0e2e68dc886b1da683"

  // GraphQL document of the operation
  override fun e(): String = "mutation CompletePicklist(\$picklistId: ID!, \$note: String!) { updatePicklist(input: { id: \$picklistId state: COMPLETE note: \$note lineItems: [] } ) { __typename ...PicklistFragment } }  fragment PicklistFragment on Picklist { id type state note createdAt updatedAt pickable outlet { id name } user { id username displayName email } sale { id note status invoiceNumber saleDate priceTotalTaxInclusive { amountRounded } balanceTaxInclusive { amountRounded } outlet { name } customer { id firstName lastName code contact { email } } channelSale { channel { name channelType } } } lineItems { id quantity pickedQuantity note saleLineItem { id note product { id sku name variantName imageThumbnailURL skuImageThumbnailURL productCodes { type code } binLocations { id outletID sublevels { id outletId level name } } } } } }"

  /**
   * Repeats the operation name declared inside e().
   */
  override fun name(): String = "CompletePicklist"

  /**
   * Uses UpdatePicklistMutationAdapter, not the UpdatePicklistDataAdapter used by the assign
   * mutation, although both documents select PicklistFragment.
   */
  override fun adapter(): Adapter<UpdatePicklistMutationData> = c_2.c(UpdatePicklistMutationAdapter, false)

  // Root "data" field with the operation's selections
  override fun i(): CompiledField {
    val type = MutationInputs.type
    // The selection tree comes from UpdatePicklistCompleteMutation.root, so field changes in e()
    // must be mirrored there.
    return m_2("data", type, ValueHelpers.newFieldList("data", "name", "type", type), emptyList<Any>(), UpdatePicklistCompleteMutation.root)
  }

  // Writes the operation variables
  override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.y("picklistId")
    c_2.a.u(writer, customScalarAdapters, picklistId)
    // The key "note" has to match the \$note variable in e().
    writer.y("note")
    c_2.a.u(writer, customScalarAdapters, note)
  }
}
