/*
 * Describes the SavePicklist mutation, which sends a picklist ID and note to updatePicklist and
 * reads back the updated picklist with the full PicklistFragment. l() writes both required
 * variables, and adapter() is built from UpdatePicklistDataAdapter2. i() takes the selections from
 * SavePicklistMutationSelections on MutationType rather than QueryType.
 */
package app.picklist

import com.apollographql.apollo.api.Adapter
import app.picklist.adapters.UpdatePicklistDataAdapter2
import l2.I_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2
import selections.SavePicklistMutationSelections
import types.MutationType

data class SavePicklistMutation(
  val picklistId: String,
  val note: String
) : I_2<UpdatePicklistData3> {
  override fun id(): String = "b8f6850d62e3ff5dad8696972e38ec52c5a3b06aadb97eba38db0596f090eeaa"

  override fun name(): String = "SavePicklist"

  /**
   * The text fixes state to IN_PROGRESS and lineItems to an empty list, so only the ID and note
   * vary between calls. Sending any other state would need different mutation text.
   */
  override fun e(): String =
      "mutation SavePicklist(\$picklistId: ID!, \$note: String!) { updatePicklist(input: { id: \$picklistId state: IN_PROGRESS note: \$note lineItems: [] } ) { __typename ...PicklistFragment } }  fragment PicklistFragment on Picklist { id type state note createdAt updatedAt pickable outlet { id name } user { id username displayName email } sale { id note status invoiceNumber saleDate priceTotalTaxInclusive { amountRounded } balanceTaxInclusive { amountRounded } outlet { name } customer { id firstName lastName code contact { email } } channelSale { channel { name channelType } } } lineItems { id quantity pickedQuantity note saleLineItem { id note product { id sku name variantName imageThumbnailURL skuImageThumbnailURL productCodes { type code } binLocations { id outletID sublevels { id outletId level name } } } } } }"

  override fun l(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.y("picklistId")
    l2.c_2.a.u(writer, customScalarAdapters, picklistId)
    // note is declared String! and is written on every call, even when it is an empty string.
    // withDefaultValues is not used here.
    writer.y("note")
    l2.c_2.a.u(writer, customScalarAdapters, note)
  }

  override fun adapter(): Adapter<UpdatePicklistData3> =
      l2.c_2.c(UpdatePicklistDataAdapter2, false)

  override fun i(): CompiledField =
      m_2("data", MutationType.type, emptyList(), emptyList(), SavePicklistMutationSelections.root)
}
