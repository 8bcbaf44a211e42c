/*
 * Describes, as compiled selections, the summary fields fetched for a purchase order: its id,
 * order number, status, supplier invoice and timestamps, plus only the names of its outlet and
 * supplier. The two name lists are nested into purchaseOrderSelections. They must stay declared
 * above it, because an object's properties are initialised in declaration order. Every list here
 * is built once, when the object is first accessed.
 */
package app.graphql.inventory

import api.schema.IdScalar
import api.schema.OutletType
import api.schema.StringScalar
import api.schema.SupplierSchema
import api.schema.TimestampScalar
import api.types.Field2
import api.types.SchemaBuilder
import com.apollographql.apollo.api.CompiledSelection
import app.helpers.SelectionHelpers
import com.mitenex.apollogql.type.PurchaseOrderStatus

object PurchaseOrderFields {
  /**
   * Selects only the outlet's name. It has the same shape as supplierNameSelections but is a
   * separate list, so editing one leaves the other unchanged.
   */
  val outletNameSelections: List<CompiledSelection> =
    SelectionHelpers.fieldListFor(
      "name",
      SelectionHelpers.toNonNullType("name", "name", "type", StringScalar.type),
      emptyList(),
      emptyList(),
      emptyList(),
    )

  val supplierNameSelections: List<CompiledSelection> =
    SelectionHelpers.fieldListFor(
      "name",
      SelectionHelpers.toNonNullType("name", "name", "type", StringScalar.type),
      emptyList(),
      emptyList(),
      emptyList(),
    )

  /**
   * Unlike PurchaseOrderSelections.purchaseOrderSelections, this list has no dueAt, notes or
   * lineItems and adds createdAt and updatedAt. It therefore requests a lighter record that takes
   * no limit or offset values. The outlet and supplier entries pass their name list twice, once
   * wrapped by selectionsFor and once as-is, and both must refer to the same list.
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
        SelectionHelpers.selectionsFor("selections", outletNameSelections),
        outletNameSelections,
      ),
      Field2(
        "supplier",
        SupplierSchema.type,
        SelectionHelpers.emptyListForObject("supplier", "name", "type", SupplierSchema.type),
        SelectionHelpers.selectionsFor("selections", supplierNameSelections),
        supplierNameSelections,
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
    )
}
