/*
 * Describes one mutation that puts a picklist in progress with a given user: l() supplies the two
 * ID variables, i() returns the root "data" field with selections from
 * UpdatePicklistInProgressMutation.root, and adapter() returns the Adapter for
 * UpdatePicklistData2. Apart from l(), no member reads the constructor fields.
 */
package app.picklist

import com.apollographql.apollo.api.Adapter
import app.helpers.ValueHelpers
import app.picklist.adapters.UpdatePicklistDataAdapter
import app.picklist.query.UpdatePicklistInProgressMutation
import api.schema.MutationInputs
import l2.I_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

/**
 * As a data class, two instances with the same picklistId and userId are equal and share a hash
 * code.
 */
data class AssignPicklistUserMutation(val picklistId: String, val userId: String) : I_2<UpdatePicklistData2> {
  /**
   * Fixed hexadecimal identifier; nothing here derives it from e(), so editing the document leaves
   * it unchanged.
   */
  override fun id(): String = "546ca16bace2806c40170bf8df1589c0642c4ccc867c49568ab35170e2ead26b"

  // GraphQL document of the operation
  override fun e(): String = "mutation AssignPicklistUser(\$picklistId: ID!, \$userId: ID!) { updatePicklist(input: { id: \$picklistId state: IN_PROGRESS userID: \$userId lineItems: [] } ) { __typename ...PicklistFragment } }  fragment PicklistFragment on Picklist { id type state note createdAt updatedAt pickable outlet { id name } user { id username displayName email } sale { id note status invoiceNumber saleDate priceTotalTaxInclusive { amountRounded } balanceTaxInclusive { amountRounded } outlet { name } customer { id firstName lastName code contact { email } } channelSale { channel { name channelType } } } lineItems { id quantity pickedQuantity note saleLineItem { id note product { id sku name variantName imageThumbnailURL skuImageThumbnailURL productCodes { type code } binLocations { id outletID sublevels { id outletId level name } } } } } }"

  /**
   * Must match the operation name declared in e(); the two are separate literals.
   */
  override fun name(): String = "AssignPicklistUser"

  /**
   * Calls c_2.c with UpdatePicklistDataAdapter and false on each call; the result is not stored.
   */
  override fun adapter(): Adapter<UpdatePicklistData2> = c_2.c(UpdatePicklistDataAdapter, false)

  // Root "data" field with the operation's selections
  override fun i(): CompiledField {
    // Read once so one value serves as the field type and as the last entry of the field list.
    val type = MutationInputs.type
    return m_2("data", type, ValueHelpers.newFieldList("data", "name", "type", type), emptyList<Any>(), UpdatePicklistInProgressMutation.root)
  }

  // Writes the operation variables
  override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Each key string must equal a \$-variable declared in e(), and each key is written just
    // before its own value.
    writer.y("picklistId")
    c_2.a.u(writer, customScalarAdapters, picklistId)
    writer.y("userId")
    c_2.a.u(writer, customScalarAdapters, userId)
  }
}
