/*
 * Describes the PickList query, which fetches one picklist by ID with the full PicklistFragment.
 * That covers its outlet, user, sale with customer and channel, and line items down to product
 * codes and bin locations. l() writes the single variable, adapter() is built from
 * PicklistDataAdapter, and i() takes the selections from PickListQuerySelections on QueryType.
 */
package app.picklist

import com.apollographql.apollo.api.Adapter
import app.picklist.adapters.PicklistDataAdapter
import l2.Q_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2
import selections.PickListQuerySelections
import types.QueryType

data class PickListQuery(
    val picklistId: String
) : Q_2<PicklistData> {
  override fun id(): String = "e7f81da064b3fdcb0d23ed848ad01ded506aa0e6bd0308a773fcb4daf7dadffc"

  override fun name(): String = "PickList"

  override fun e(): String =
      "query PickList(\$picklistId: ID!) { picklist(id: \$picklistId) { __typename ...PicklistFragment } }  fragment PicklistFragment on Picklist { id type state note createdAt updatedAt pickable outlet { id name } user { id username displayName email } sale { id note status invoiceNumber saleDate priceTotalTaxInclusive { amountRounded } balanceTaxInclusive { amountRounded } outlet { name } customer { id firstName lastName code contact { email } } channelSale { channel { name channelType } } } lineItems { id quantity pickedQuantity note saleLineItem { id note product { id sku name variantName imageThumbnailURL skuImageThumbnailURL productCodes { type code } binLocations { id outletID sublevels { id outletId level name } } } } } }"

  override fun l(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // $picklistId is declared ID! with no default, so it is written on every call and
    // withDefaultValues is never checked.
    writer.y("picklistId")
    l2.c_2.a.u(writer, customScalarAdapters, picklistId)
  }

  override fun adapter(): Adapter<PicklistData> = l2.c_2.c(PicklistDataAdapter, false)

  override fun i(): CompiledField =
      m_2("data", QueryType.type, emptyList(), emptyList(), PickListQuerySelections.root)
}
