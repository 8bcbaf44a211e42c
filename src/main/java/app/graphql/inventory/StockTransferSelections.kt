/*
 * Builds the compiled selection tree for a stock transfer: its id, timestamps, transfer number and
 * status, both outlets with id and name, and a page of line items with product, quantities and
 * cost amount. The leaf lists feed the outlet entries and lineItemSelections, which all feed
 * stockTransferSelections, so they stay declared above it for top-to-bottom initialisation. Much
 * of this mirrors PurchaseOrderSelections, but each object keeps its own copies, so a change to
 * one leaves the other as it was.
 */
package app.graphql.inventory

import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.MoneyType
import api.schema.OutletType
import api.schema.ProductType
import api.schema.StockTransferLineItemType
import api.schema.StockTransferType
import api.schema.StringScalar
import api.schema.TimestampScalar
import api.types.Field2
import api.types.FieldArgument
import api.types.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import api.types.SchemaBuilder
import com.apollographql.apollo.api.CompiledSelection
import app.helpers.SelectionHelpers
import app.graphql.fragments.ProductFields as ProductSelections
import com.mitenex.apollogql.type.StockTransferStatus

/**
 * All properties are plain vals on an object, built together when the object is first accessed,
 * and later lists reference earlier ones.
 */
object StockTransferSelections {
  /**
   * Fetches id and name for the destination outlet. Its content is identical to
   * sourceOutletSelections, but the two are separate lists, so each outlet's selection can change
   * on its own. Unlike the purchase-order outlet, these lists include id.
   */
  val destinationOutletSelections: List<CompiledSelection> =
    listOf(
      Field2(
        "id",
        SelectionHelpers.toNonNullType("id", "name", "type", IdScalar.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "name",
        SelectionHelpers.toNonNullType("name", "name", "type", StringScalar.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

  /**
   * Feeds the srcOutlet entry in stockTransferSelections, both through selectionsFor and directly.
   */
  val sourceOutletSelections: List<CompiledSelection> =
    listOf(
      Field2(
        "id",
        SelectionHelpers.toNonNullType("id", "name", "type", IdScalar.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "name",
        SelectionHelpers.toNonNullType("name", "name", "type", StringScalar.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
    )

  /**
   * Same shape as the product lists in ProductsQuery and PurchaseOrderSelections: __typename, then
   * an inline fragment on Product carrying the shared product fragment's fields. It is still a
   * separate copy.
   */
  val productSelections: List<CompiledSelection> =
    listOf<CompiledSelection>(
      Field2(
        "__typename",
        SelectionHelpers.toNonNullType("__typename", "name", "type", StringScalar.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      InlineFragment(
        "Product",
        com.stripe.bbpos.sdk.a_2.s(
          "Product",
          "Product",
          "typeCondition",
          "possibleTypes",
        ),
        emptyList(),
        ProductSelections.selections,
      ),
    )

  /**
   * Attached below to costPrice, not to a field named supplyPrice. It selects only amount from the
   * money object.
   */
  val supplyPriceSelections: List<CompiledSelection> =
    SelectionHelpers.fieldListFor(
      "amount",
      SelectionHelpers.toNonNullType("amount", "name", "type", DecimalScalar.type),
      emptyList(),
      emptyList(),
      emptyList(),
    )

  /**
   * Line items here expose receivedQuantity and costPrice. costPrice passes MoneyType.type
   * directly, with the object helper's list in the third position. The purchase-order supplyPrice
   * entry is built through a_2.v instead, so the two money fields take different routes.
   */
  val lineItemSelections: List<CompiledSelection> =
    listOf(
      Field2(
        "id",
        SelectionHelpers.toNonNullType("id", "name", "type", IdScalar.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "product",
        com.stripe.bbpos.sdk.a_2.v(
          "product",
          "name",
          "type",
          ProductType.type,
        ),
        emptyList(),
        SelectionHelpers.selectionsFor("selections", productSelections),
        productSelections,
      ),
      Field2(
        "quantity",
        SelectionHelpers.toNonNullType("quantity", "name", "type", DecimalScalar.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "receivedQuantity",
        DecimalScalar.type,
        SelectionHelpers.emptyListForScalar("receivedQuantity", "name", "type", DecimalScalar.type),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "costPrice",
        MoneyType.type,
        SelectionHelpers.emptyListForObject("costPrice", "name", "type", MoneyType.type),
        SelectionHelpers.selectionsFor("selections", supplyPriceSelections),
        supplyPriceSelections,
      ),
    )

  /**
   * lineItems is the only entry with arguments. Unlike the purchase-order version, both limit and
   * offset go through the same a_2.w call, each with its own definition from StockTransferType, so
   * each FieldArgument must pair limitArg with limitArg and offsetArg with offsetArg. destOutlet
   * and srcOutlet use destinationOutletSelections and sourceOutletSelections respectively.
   */
  val stockTransferSelections: List<CompiledSelection> =
    listOf(
      Field2(
        "id",
        SelectionHelpers.toNonNullType("id", "name", "type", IdScalar.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "destOutlet",
        com.stripe.bbpos.sdk.a_2.v(
          "destOutlet",
          "name",
          "type",
          OutletType.type,
        ),
        emptyList(),
        SelectionHelpers.selectionsFor("selections", destinationOutletSelections),
        destinationOutletSelections,
      ),
      Field2(
        "srcOutlet",
        com.stripe.bbpos.sdk.a_2.v("srcOutlet", "name", "type", OutletType.type),
        emptyList(),
        SelectionHelpers.selectionsFor("selections", sourceOutletSelections),
        sourceOutletSelections,
      ),
      Field2(
        "dueAt",
        TimestampScalar.type,
        SelectionHelpers.emptyListForScalar("dueAt", "name", "type", TimestampScalar.type),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "createdAt",
        SelectionHelpers.toNonNullType("createdAt", "name", "type", TimestampScalar.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "updatedAt",
        SelectionHelpers.toNonNullType("updatedAt", "name", "type", TimestampScalar.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "transferNumber",
        SelectionHelpers.toNonNullType(
          "transferNumber",
          "name",
          "type",
          StringScalar.type,
        ),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "status",
        SchemaBuilder.notNull(StockTransferStatus.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "lineItems",
        SelectionHelpers.toNullableType(
          "lineItems",
          "name",
          "type",
          StockTransferLineItemType.type,
        ),
        com.stripe.bbpos.sdk.a_2.r(),
        com.stripe.bbpos.sdk.a_2.t(
          arrayOf(
            FieldArgument(
              StockTransferType.limitArg,
              Present(
                com.stripe.bbpos.sdk.a_2.w(
                  StockTransferType.limitArg,
                  "definition",
                  "limit",
                ),
              ),
            ),
            FieldArgument(
              StockTransferType.offsetArg,
              Present(
                com.stripe.bbpos.sdk.a_2.w(
                  StockTransferType.offsetArg,
                  "definition",
                  "offset",
                ),
              ),
            ),
          ),
          "arguments",
          lineItemSelections,
          "selections",
        ),
        lineItemSelections,
      ),
    )
}
