/*
 * Describes a mutation that sets the picked quantity of one line item and keeps the picklist
 * IN_PROGRESS: l() writes the picklist ID, line item ID and quantity, i() returns the root field
 * built from UpdatePicklistLineItemsMutation.root, and adapter() returns the Adapter for
 * UpdatePicklistWrapper. Each instance carries exactly one line item.
 */
package app.picklist

import com.apollographql.apollo.api.Adapter
import app.helpers.ValueHelpers
import app.picklist.adapters.UpdatePicklistWrapperAdapter
import app.picklist.query.UpdatePicklistLineItemsMutation
import api.schema.MutationInputs
import java.math.BigDecimal
import l2.I_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

/**
 * Equality uses BigDecimal.equals, which compares scale, so quantities 2.5 and 2.50 make two
 * unequal mutations.
 */
data class UpdatePicklistLineItemMutation(val picklistId: String, val lineItemId: String, val lineItemQuantity: BigDecimal) : I_2<UpdatePicklistWrapper> {
  /**
   * Fixed hexadecimal identifier that is not rebuilt from e().
   */
  override fun id(): String = "7bd93cfa5037b1b7ecd57c401761abf3c2bd08d051cc0001257c4621e6778446"

  // GraphQL document of the operation
  override fun e(): String = "mutation UpdatePicklistLineItem(\$picklistId: ID!, \$lineItemId: ID!, \$lineItemQuantity: Decimal!) { updatePicklist(input: { id: \$picklistId state: IN_PROGRESS lineItems: [{ id: \$lineItemId pickedQuantity: \$lineItemQuantity } ] } ) { __typename ...PicklistFragment } }  fragment PicklistFragment on Picklist { id type state note createdAt updatedAt pickable outlet { id name } user { id username displayName email } sale { id note status invoiceNumber saleDate priceTotalTaxInclusive { amountRounded } balanceTaxInclusive { amountRounded } outlet { name } customer { id firstName lastName code contact { email } } channelSale { channel { name channelType } } } lineItems { id quantity pickedQuantity note saleLineItem { id note product { id sku name variantName imageThumbnailURL skuImageThumbnailURL productCodes { type code } binLocations { id outletID sublevels { id outletId level name } } } } } }"

  override fun name(): String = "UpdatePicklistLineItem"

  /**
   * Calls c_2.c with UpdatePicklistWrapperAdapter and false on each call.
   */
  override fun adapter(): Adapter<UpdatePicklistWrapper> = c_2.c(UpdatePicklistWrapperAdapter, false)

  // Root "data" field with the operation's selections
  override fun i(): CompiledField {
    val type = MutationInputs.type
    // UpdatePicklistLineItemsMutation.root must stay in step with the PicklistFragment selection
    // in e().
    return m_2("data", type, ValueHelpers.newFieldList("data", "name", "type", type), emptyList<Any>(), UpdatePicklistLineItemsMutation.root)
  }

  // Writes the operation variables
  override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The keys must equal the three \$-variables in e(), and each key is written directly before
    // its value.
    writer.y("picklistId")
    c_2.a.u(writer, customScalarAdapters, picklistId)
    writer.y("lineItemId")
    c_2.a.u(writer, customScalarAdapters, lineItemId)
    writer.y("lineItemQuantity")
    // The quantity goes out as BigDecimal.toString(), which keeps the scale, so 2.50 is sent as
    // "2.50".
    writer.F(lineItemQuantity.toString())
  }
}
