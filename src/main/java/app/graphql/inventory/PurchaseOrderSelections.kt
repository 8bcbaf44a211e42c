/*
 * Builds the compiled selection tree for a detailed purchase order: the order's own scalars, the
 * outlet and supplier names, and a page of line items, each with its product, quantities and
 * supply-price amount. The leaf lists are nested into lineItemSelections, which is nested into
 * purchaseOrderSelections. Declaration order therefore runs from the bottom of the tree up, and it
 * must stay that way because object properties initialise top to bottom. Every list is built once,
 * when the object is first accessed.
 */
package app.graphql.inventory

import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.MoneyType
import api.schema.OutletType
import api.schema.ProductType
import api.schema.PurchaseOrderLineItemSchema
import api.schema.PurchaseOrderSchema
import api.schema.StringScalar
import api.schema.SupplierSchema
import api.schema.TimestampScalar
import com.apollographql.apollo.api.CompiledVariable
import api.types.Field2
import api.types.FieldArgument
import api.types.InlineFragment
import com.apollographql.apollo.api.Optional.Present
import api.types.SchemaBuilder
import com.apollographql.apollo.api.CompiledSelection
import app.helpers.SelectionHelpers
import app.graphql.fragments.ProductFields as ProductSelections
import com.mitenex.apollogql.type.PurchaseOrderStatus

/**
 * Compared with StockTransferSelections, lineItems here takes its limit from the operation
 * variable named limit, so any operation using this set has to declare that variable. The line
 * items here are also read as received and supplyPrice rather than receivedQuantity and costPrice.
 */
object PurchaseOrderSelections {
  /**
   * Requests only the outlet's name. It is an independent copy with the same shape as
   * supplierSelections and PurchaseOrderFields.outletNameSelections, so editing it changes none of
   * them.
   */
  val outletSelections: List<CompiledSelection> =
    SelectionHelpers.fieldListFor(
      "name",
      SelectionHelpers.toNonNullType("name", "name", "type", StringScalar.type),
      emptyList(),
      emptyList(),
      emptyList(),
    )

  /**
   * Selects only the supplier's name. The supplier entry in purchaseOrderSelections passes
   * SupplierSchema.type directly, with the object helper's list in the third position, while the
   * outlet entry is built through a_2.v.
   */
  val supplierSelections: List<CompiledSelection> =
    SelectionHelpers.fieldListFor(
      "name",
      SelectionHelpers.toNonNullType("name", "name", "type", StringScalar.type),
      emptyList(),
      emptyList(),
      emptyList(),
    )

  /**
   * Same __typename-plus-Product-fragment shape as ProductsQuery.productSelections, but a separate
   * instance. The product fields themselves come from the shared product fragment, so a field
   * added there reaches every line item without changes here.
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
   * Selects only amount from the money object attached to supplyPrice, so no other field of that
   * object is read for a line item.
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
   * The product and supplyPrice entries each pass their nested list twice, once wrapped by
   * selectionsFor and once as-is. Both must refer to the same list, or the two descriptions of the
   * same subtree disagree. The order of entries here is the order of fields in the compiled set.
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
        "received",
        DecimalScalar.type,
        SelectionHelpers.emptyListForScalar("received", "name", "type", DecimalScalar.type),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "supplyPrice",
        com.stripe.bbpos.sdk.a_2.v(
          "supplyPrice",
          "name",
          "type",
          MoneyType.type,
        ),
        emptyList(),
        SelectionHelpers.selectionsFor("selections", supplyPriceSelections),
        supplyPriceSelections,
      ),
    )

  /**
   * lineItems carries limit and offset arguments, so one fetch returns at most one page of line
   * items rather than the whole order. limit is built from CompiledVariable("limit") while offset
   * goes through the same helper call used for stock transfers; keep the two argument definitions
   * from PurchaseOrderSchema paired with their own values.
   */
  val purchaseOrderSelections: List<CompiledSelection> =
    listOf(
      Field2(
        "id",
        SelectionHelpers.toNonNullType("id", "name", "type", IdScalar.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "outlet",
        com.stripe.bbpos.sdk.a_2.v("outlet", "name", "type", OutletType.type),
        emptyList(),
        SelectionHelpers.selectionsFor("selections", outletSelections),
        outletSelections,
      ),
      Field2(
        "supplier",
        SupplierSchema.type,
        SelectionHelpers.emptyListForObject("supplier", "name", "type", SupplierSchema.type),
        SelectionHelpers.selectionsFor("selections", supplierSelections),
        supplierSelections,
      ),
      Field2(
        "dueAt",
        TimestampScalar.type,
        SelectionHelpers.emptyListForScalar("dueAt", "name", "type", TimestampScalar.type),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "orderNumber",
        StringScalar.type,
        SelectionHelpers.emptyListForScalar("orderNumber", "name", "type", StringScalar.type),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "status",
        SchemaBuilder.notNull(PurchaseOrderStatus.type),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "supplierInvoice",
        StringScalar.type,
        SelectionHelpers.emptyListForScalar("supplierInvoice", "name", "type", StringScalar.type),
        emptyList(),
        emptyList(),
      ),
      Field2(
        "notes",
        SelectionHelpers.toNonNullType("notes", "name", "type", StringScalar.type),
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
          PurchaseOrderLineItemSchema.type,
        ),
        com.stripe.bbpos.sdk.a_2.r(),
        com.stripe.bbpos.sdk.a_2.t(
          arrayOf(
            FieldArgument(
              PurchaseOrderSchema.limitArgument,
              Present(CompiledVariable("limit")),
            ),
            FieldArgument(
              PurchaseOrderSchema.offsetArgument,
              Present(
                com.stripe.bbpos.sdk.a_2.w(
                  PurchaseOrderSchema.offsetArgument,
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
