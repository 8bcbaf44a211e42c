/*
 * Describes the PicklistsPaged query, which lists an outlet's picklists a page at a time. Each
 * picklist comes back with the full PicklistFragment, alongside startCursor, endCursor and
 * hasNextPage. l() writes outletId and whichever filter, sort, limit and cursor variables are
 * given. adapter() is built from PicklistsPagedDataAdapter, and i() takes the selections from
 * PicklistsPagedQuerySelections on QueryType.
 */
package app.picklist

import com.apollographql.apollo.api.Adapter
import api.schema.SchemaAdapters
import app.picklist.adapters.PicklistsPagedDataAdapter
import com.apollographql.apollo.api.Optional
import l2.Q_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2
import selections.PicklistsPagedQuerySelections
import types.QueryType

/**
 * outletId is the only plain field. Because orderBy is typed Optional.Present, a caller cannot
 * construct the query without supplying an orderBy value.
 */
data class PicklistsPagedQuery(
  val outletId: String,
  val pickable: Optional<*>,
  val orderBy: Optional.Present<*>,
  val direction: Optional<*>,
  val limit: Optional<*>,
  val after: Optional<*>
) : Q_2<PicklistsPagedData> {
  override fun id(): String = "aa26d68652f9d818a339d578cd344bab80d71b908fa88023b3686a3035ebe855"

  override fun name(): String = "PicklistsPaged"

  /**
   * Every variable except $outletId is nullable with no default. The Kotlin outletId feeds the
   * outletID argument, and direction is typed as the PicklistsOrderDirection enum.
   */
  override fun e(): String =
      "query PicklistsPaged(\$outletId: ID!, \$pickable: Boolean, \$orderBy: String, \$direction: PicklistsOrderDirection, \$limit: Int, \$after: String) { picklistsPaged(outletID: \$outletId, pickable: \$pickable, orderBy: \$orderBy, direction: \$direction, limit: \$limit, after: \$after) { picklists { __typename ...PicklistFragment } pageInfo { startCursor endCursor hasNextPage } } }  fragment PicklistFragment on Picklist { id type state note createdAt updatedAt pickable outlet { id name } user { id username displayName email } sale { id note status invoiceNumber saleDate priceTotalTaxInclusive { amountRounded } balanceTaxInclusive { amountRounded } outlet { name } customer { id firstName lastName code contact { email } } channelSale { channel { name channelType } } } lineItems { id quantity pickedQuantity note saleLineItem { id note product { id sku name variantName imageThumbnailURL skuImageThumbnailURL productCodes { type code } binLocations { id outletID sublevels { id outletId level name } } } } } }"

  override fun l(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // outletId is ID! and is always written; the optional variables below go out only when they
    // are an Optional.Present, and withDefaultValues is ignored because the query declares no defaults.
    writer.y("outletId")
    l2.c_2.a.u(writer, customScalarAdapters, outletId)
    if (pickable is Optional.Present<*>) {
      writer.y("pickable")
      l2.c_2.d(l2.c_2.h).j(writer, customScalarAdapters, pickable)
    }
    // orderBy is typed Optional.Present rather than Optional, so it is written on every call even though $orderBy
    // is nullable in the query.
    writer.y("orderBy")
    l2.c_2.d(l2.c_2.e).j(writer, customScalarAdapters, orderBy)
    if (direction is Optional.Present<*>) {
      writer.y("direction")
      // direction is the only variable passed through SchemaAdapters.picklistsOrderDirection; the
      // others use the adapters in l2.c_2.
      l2.c_2.d(l2.c_2.b(SchemaAdapters.picklistsOrderDirection)).j(writer, customScalarAdapters, direction)
    }
    if (limit is Optional.Present<*>) {
      writer.y("limit")
      l2.c_2.d(l2.c_2.g).j(writer, customScalarAdapters, limit)
    }
    if (after is Optional.Present<*>) {
      // Example: with outletId "7", orderBy present and the rest Optional.Absent, only outletId
      // and then orderBy are written, in that order.
      writer.y("after")
      l2.c_2.d(l2.c_2.e).j(writer, customScalarAdapters, after)
    }
  }

  override fun adapter(): Adapter<PicklistsPagedData> =
      l2.c_2.c(PicklistsPagedDataAdapter, false)

  override fun i(): CompiledField =
      m_2("data", QueryType.type, emptyList(), emptyList(), PicklistsPagedQuerySelections.root)
}
