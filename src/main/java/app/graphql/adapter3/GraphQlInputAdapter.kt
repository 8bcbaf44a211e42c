/*
 * Writes GraphQL input objects field by field and reads back two enums, with a single class
 * serving many input types: the index given at construction picks one branch in u for writing and
 * one in i for reading. Callers use the shared instances in the companion object, and nested list
 * fields reuse those same instances. For example, a stock transfer's line items are laid out by
 * branch 6. Within a branch, each field name is passed to writer.y and then its value to a value
 * adapter. Fields held in Apollo's Optional are emitted only when Present.
 */
package app.graphql.adapter3

import api.schema.AssignProductToBinLocationBySublevelsInput
import api.schema.BinLocationSublevelCreateInput
import api.schema.CreateStockAdjustmentData
import api.schema.CreateStockTransferData
import api.schema.CreateStockTransferLineItemData
import api.schema.CustomerCreateOrUpdateInput
import api.schema.OutletSalesCountInput
import api.schema.PaymentTypeFilter
import api.schema.ProductFromLSPCDetail
import api.schema.ProductFromLSPCProductCode
import api.schema.ProductFromLSPCProductSupplier
import api.schema.ProductFromLSPCVariantAttribute
import api.schema.PurchaseOrderCreateInput
import api.schema.PurchaseOrderFilter
import api.schema.PurchaseOrderLineItemAddInput
import api.schema.PurchaseOrderLineItemCreateData
import api.schema.PurchaseOrderLineItemUpdateData
import api.schema.ReassignBinLocationInput
import app.graphql.scalar.BigDecimalAdapter
import app.graphql.adapter3.GraphqlTypeAdapter as InputObjectAdapter
import com.mitenex.apollogql.type.PicklistsOrderDirection
import com.mitenex.apollogql.type.PurchaseOrderStatus
import com.apollographql.apollo.api.Optional
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2
import app.graphql.runtime.SalesHelpers as AdapterChecks

// Adapter for GraphQL input objects and enums; index selects the type that is written.
// Input objects cannot be read; only the two enums support reading.
class GraphQlInputAdapter(@JvmField val index: Int) : a_2<Any?> {
  /**
   * Reading is defined only for indices 13 and 28. Every other index throws what
   * AdapterChecks.illegalState returns, with a message saying an input type was used in output
   * position.
   */
  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Any? {
    when (index) {
      13 -> {
        val value = AdapterChecks.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        // The string read is compared with each entry's rawValue. A string that matches no entry
        // maps to UNKNOWN__ rather than throwing.
        return PicklistsOrderDirection.entries.find { it.rawValue == value } ?: PicklistsOrderDirection.UNKNOWN__
      }
      28 -> {
        val value = AdapterChecks.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        // This is the same lookup as index 13, over the PurchaseOrderStatus entries. find returns
        // the first entry whose rawValue matches.
        return PurchaseOrderStatus.entries.find { it.rawValue == value } ?: PurchaseOrderStatus.UNKNOWN__
      }
      else -> throw AdapterChecks.illegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }
  }

  /**
   * The cast at the top of each branch runs before anything is written, so the object passed in
   * must be of the class that the index expects. A mismatched object fails with ClassCastException
   * and leaves no partial field behind. Fields without a Present check are written every time, in
   * the order shown.
   */
  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Any?) {
    when (index) {
      0 -> {
        value as AssignProductToBinLocationBySublevelsInput
        writer.y("productID")
        c_2.a.u(writer, customScalarAdapters, value.productID)
        writer.y("outletID")
        c_2.a.u(writer, customScalarAdapters, value.outletID)
        writer.y("sublevels")
        // sublevels goes to A with no Present check, so its key appears even when the list is
        // empty. The same adapter from InputObjectAdapter is reused for destinationSublevels in
        // the final branch.
        c_2.a(c_2.c(InputObjectAdapter.productLevelInputAdapter, false)).A(writer, customScalarAdapters, value.sublevels)
      }
      1 -> {
        value as BinLocationSublevelCreateInput
        writer.y("outletID")
        c_2.a.u(writer, customScalarAdapters, value.outletID)
        writer.y("level")
        // level is handed to c_2.b, while outletID and name go to c_2.a, so it does not share
        // their value adapter.
        c_2.b.u(writer, customScalarAdapters, value.level)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
      }
      2 -> {
        value as Nothing
      }
      3 -> {
        value as Nothing
      }
      4 -> {
        value as CreateStockAdjustmentData
        writer.y("productID")
        c_2.a.u(writer, customScalarAdapters, value.productID)
        writer.y("outletID")
        c_2.a.u(writer, customScalarAdapters, value.outletID)
        writer.y("quantity")
        val quantity = value.quantity
        // quantity is converted with toString and passed to writer.F, the call that the enum
        // branches use for raw values. It therefore goes out as text rather than through
        // BigDecimalAdapter like the line item quantities.
        writer.F(quantity.toString())
        writer.y("reason")
        val reason = value.reason
        // reason is written as its rawValue text, the same way branches 13 and 28 write a whole
        // enum value.
        writer.F(reason.rawValue)
      }
      5 -> {
        value as CreateStockTransferData
        writer.y("destOutletId")
        c_2.a.u(writer, customScalarAdapters, value.destOutletId)
        writer.y("srcOutletId")
        c_2.a.u(writer, customScalarAdapters, value.srcOutletId)
        writer.y("transferNumber")
        c_2.a.u(writer, customScalarAdapters, value.transferNumber)
        // Under Apollo's Optional, Absent is distinct from Present(null). Here an Absent dueAt or
        // lineItems leaves its key out entirely. The two outlet IDs and transferNumber are always
        // written.
        if (value.dueAt is Optional.Present) {
          writer.y("dueAt")
          // The Optional itself, not its unwrapped value, is passed to j on the adapter that c_2.d
          // builds around c_2.i.
          c_2.d(c_2.i).j(writer, customScalarAdapters, value.dueAt)
        }
        if (value.lineItems is Optional.Present) {
          writer.y("lineItems")
          // The innermost adapter is ADAPTER_6, which is this class at index 6, so each line item
          // takes the layout of the next branch.
          c_2.d(c_2.b(c_2.a(c_2.c(ADAPTER_6, false)))).j(writer, customScalarAdapters, value.lineItems)
        }
      }
      6 -> {
        value as CreateStockTransferLineItemData
        writer.y("productId")
        c_2.a.u(writer, customScalarAdapters, value.productId)
        writer.y("quantity")
        // quantity is required here and goes straight to BigDecimalAdapter.toJson. costPrice,
        // below, is passed through c_2.b and c_2.d first.
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.quantity)
        // costPrice has no Optional.Present check, unlike dueAt and lineItems in the stock transfer branch, so
        // this key is written for every line item.
        val costPrice = value.costPrice
        writer.y("costPrice")
        c_2.d(c_2.b(BigDecimalAdapter)).j(writer, customScalarAdapters, costPrice)
      }
      7 -> {
        value as Nothing
      }
      8 -> {
        value as CustomerCreateOrUpdateInput
        // Each Optional field is tested on its own. A customer value with only firstName Present
        // therefore produces just the firstName and doNotEmail keys.
        if (value.firstName is Optional.Present) {
          writer.y("firstName")
          c_2.d(c_2.e).j(writer, customScalarAdapters, value.firstName)
        }
        if (value.lastName is Optional.Present) {
          writer.y("lastName")
          c_2.d(c_2.e).j(writer, customScalarAdapters, value.lastName)
        }
        // doNotEmail is the only customer field without an Optional.Present check, so its key is always present
        // while the name, email and mobile keys may be absent.
        writer.y("doNotEmail")
        c_2.d(c_2.h).j(writer, customScalarAdapters, value.doNotEmail)
        if (value.email is Optional.Present) {
          writer.y("email")
          c_2.d(c_2.e).j(writer, customScalarAdapters, value.email)
        }
        if (value.mobile is Optional.Present) {
          writer.y("mobile")
          c_2.d(c_2.e).j(writer, customScalarAdapters, value.mobile)
        }
      }
      9 -> {
        value as Nothing
      }
      10 -> {
        value as Nothing
      }
      11 -> {
        value as OutletSalesCountInput
        writer.y("productID")
        c_2.a.u(writer, customScalarAdapters, value.productID)
        writer.y("dateFrom")
        // All three keys are always written, and dateFrom and dateTo both go through c_2.d.u.
        c_2.d.u(writer, customScalarAdapters, value.dateFrom)
        writer.y("dateTo")
        c_2.d.u(writer, customScalarAdapters, value.dateTo)
      }
      12 -> {
        value as PaymentTypeFilter
        writer.y("includeDeleted")
        // Both flags use the c_2.d(...).j form that other branches apply to Optional fields.
        // Neither has a Present check here, so both keys are always written.
        c_2.d(c_2.c).j(writer, customScalarAdapters, value.includeDeleted)
        writer.y("includeInternal")
        c_2.d(c_2.c).j(writer, customScalarAdapters, value.includeInternal)
      }
      13 -> {
        value as PicklistsOrderDirection
        // No field name precedes the value, so this branch writes a bare rawValue rather than an
        // object. That shape is what a field holding this enum needs.
        writer.F(value.rawValue)
      }
      14 -> {
        value as ProductFromLSPCDetail
        // lspcID is the only required field. Each of the six fields after it is omitted when
        // Absent.
        writer.y("lspcID")
        c_2.a.u(writer, customScalarAdapters, value.lspcID)
        if (value.priceIncludingTax is Optional.Present) {
          writer.y("priceIncludingTax")
          c_2.d(c_2.e).j(writer, customScalarAdapters, value.priceIncludingTax)
        }
        if (value.priceExcludingTax is Optional.Present) {
          writer.y("priceExcludingTax")
          c_2.d(c_2.e).j(writer, customScalarAdapters, value.priceExcludingTax)
        }
        if (value.imageURLs is Optional.Present) {
          writer.y("imageURLs")
          // imageURLs nests c_2.a rather than an instance of this class, so its elements use the
          // same adapter as lspcID.
          c_2.d(c_2.b(c_2.a(c_2.a))).j(writer, customScalarAdapters, value.imageURLs)
        }
        if (value.productCodes is Optional.Present) {
          writer.y("productCodes")
          // productCodes, productSuppliers and variantAttributes nest ADAPTER_15, ADAPTER_16 and
          // ADAPTER_17, which are the three branches right after this one.
          c_2.d(c_2.b(c_2.a(c_2.c(ADAPTER_15, false)))).j(writer, customScalarAdapters, value.productCodes)
        }
        if (value.productSuppliers is Optional.Present) {
          writer.y("productSuppliers")
          c_2.d(c_2.b(c_2.a(c_2.c(ADAPTER_16, false)))).j(writer, customScalarAdapters, value.productSuppliers)
        }
        if (value.variantAttributes is Optional.Present) {
          writer.y("variantAttributes")
          c_2.d(c_2.b(c_2.a(c_2.c(ADAPTER_17, false)))).j(writer, customScalarAdapters, value.variantAttributes)
        }
      }
      15 -> {
        value as ProductFromLSPCProductCode
        writer.y("type")
        val type = value.type
        // type is written as its rawValue text. value is a required field passed to c_2.a.
        writer.F(type.rawValue)
        writer.y("value")
        c_2.a.u(writer, customScalarAdapters, value.value)
      }
      16 -> {
        value as ProductFromLSPCProductSupplier
        // price is the only field this branch handles. For a supplier whose price is Absent, the
        // branch itself writes nothing.
        if (value.price is Optional.Present) {
          writer.y("price")
          c_2.d(c_2.e).j(writer, customScalarAdapters, value.price)
        }
      }
      17 -> {
        value as ProductFromLSPCVariantAttribute
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
        writer.y("value")
        c_2.a.u(writer, customScalarAdapters, value.value)
      }
      18 -> {
        value as Nothing
      }
      19 -> {
        value as Nothing
      }
      20 -> {
        value as PurchaseOrderCreateInput
        writer.y("outletID")
        c_2.a.u(writer, customScalarAdapters, value.outletID)
        // Only outletID is required. supplierID, dueAt, orderNumber, supplierInvoice, notes and
        // lineItems are each left out when Absent.
        if (value.supplierID is Optional.Present) {
          writer.y("supplierID")
          c_2.d(c_2.e).j(writer, customScalarAdapters, value.supplierID)
        }
        if (value.dueAt is Optional.Present) {
          writer.y("dueAt")
          // dueAt uses the same c_2.d(c_2.i) adapter as the stock transfer's dueAt.
          c_2.d(c_2.i).j(writer, customScalarAdapters, value.dueAt)
        }
        if (value.orderNumber is Optional.Present) {
          writer.y("orderNumber")
          c_2.d(c_2.e).j(writer, customScalarAdapters, value.orderNumber)
        }
        if (value.supplierInvoice is Optional.Present) {
          writer.y("supplierInvoice")
          c_2.d(c_2.e).j(writer, customScalarAdapters, value.supplierInvoice)
        }
        if (value.notes is Optional.Present) {
          writer.y("notes")
          c_2.d(c_2.e).j(writer, customScalarAdapters, value.notes)
        }
        if (value.lineItems is Optional.Present) {
          writer.y("lineItems")
          // lineItems nests ADAPTER_23, so each item takes the PurchaseOrderLineItemAddInput
          // layout, not the PurchaseOrderLineItemCreateData layout of index 25.
          c_2.d(c_2.b(c_2.a(c_2.c(ADAPTER_23, false)))).j(writer, customScalarAdapters, value.lineItems)
        }
      }
      21 -> {
        value as Nothing
      }
      22 -> {
        value as PurchaseOrderFilter
        if (value.statuses is Optional.Present) {
          writer.y("statuses")
          // Each status goes through PURCHASE_ORDER_STATUS_ADAPTER, which is index 28, so it is
          // written as its bare rawValue. A filter whose three fields are all Absent writes no
          // keys.
          c_2.d(c_2.b(c_2.a(PURCHASE_ORDER_STATUS_ADAPTER))).j(writer, customScalarAdapters, value.statuses)
        }
        if (value.outletID is Optional.Present) {
          writer.y("outletID")
          c_2.d(c_2.e).j(writer, customScalarAdapters, value.outletID)
        }
        if (value.filterSupplier is Optional.Present) {
          writer.y("filterSupplier")
          c_2.d(c_2.h).j(writer, customScalarAdapters, value.filterSupplier)
        }
      }
      23 -> {
        value as PurchaseOrderLineItemAddInput
        writer.y("productID")
        c_2.a.u(writer, customScalarAdapters, value.productID)
        writer.y("quantity")
        // productID, quantity and supplyPrice are always written. The two amounts go directly to
        // BigDecimalAdapter.toJson with no c_2 wrapper.
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.y("supplyPrice")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.supplyPrice)
        if (value.compositeComponents is Optional.Present) {
          writer.y("compositeComponents")
          c_2.d(c_2.b(c_2.a(c_2.c(ADAPTER_18, false)))).j(writer, customScalarAdapters, value.compositeComponents)
        }
        if (value.customFields is Optional.Present) {
          writer.y("customFields")
          c_2.d(c_2.b(c_2.a(c_2.c(ADAPTER_7, false)))).j(writer, customScalarAdapters, value.customFields)
        }
      }
      24 -> {
        value as Nothing
      }
      25 -> {
        value as PurchaseOrderLineItemCreateData
        writer.y("productID")
        c_2.a.u(writer, customScalarAdapters, value.productID)
        writer.y("quantity")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.y("costPrice")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.costPrice)
        if (value.receivedQuantity is Optional.Present) {
          writer.y("receivedQuantity")
          // receivedQuantity is optional, so BigDecimalAdapter is wrapped in c_2.b and c_2.d. The
          // required quantity and costPrice above do not need those wrappers.
          c_2.d(c_2.b(BigDecimalAdapter)).j(writer, customScalarAdapters, value.receivedQuantity)
        }
        if (value.compositeComponents is Optional.Present) {
          writer.y("compositeComponents")
          c_2.d(c_2.b(c_2.a(c_2.c(ADAPTER_3, false)))).j(writer, customScalarAdapters, value.compositeComponents)
        }
        if (value.customFields is Optional.Present) {
          writer.y("customFields")
          c_2.d(c_2.b(c_2.a(c_2.c(ADAPTER_7, false)))).j(writer, customScalarAdapters, value.customFields)
        }
      }
      26 -> {
        value as PurchaseOrderLineItemUpdateData
        // Only id is required. An update carrying just a Present quantity sends id and quantity
        // alone, and costPrice, receivedQuantity and customFields are left out.
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        if (value.costPrice is Optional.Present) {
          writer.y("costPrice")
          c_2.d(c_2.b(BigDecimalAdapter)).j(writer, customScalarAdapters, value.costPrice)
        }
        if (value.receivedQuantity is Optional.Present) {
          writer.y("receivedQuantity")
          c_2.d(c_2.b(BigDecimalAdapter)).j(writer, customScalarAdapters, value.receivedQuantity)
        }
        if (value.quantity is Optional.Present) {
          writer.y("quantity")
          c_2.d(c_2.b(BigDecimalAdapter)).j(writer, customScalarAdapters, value.quantity)
        }
        if (value.customFields is Optional.Present) {
          writer.y("customFields")
          c_2.d(c_2.b(c_2.a(c_2.c(ADAPTER_7, false)))).j(writer, customScalarAdapters, value.customFields)
        }
      }
      27 -> {
        value as Nothing
      }
      28 -> {
        value as PurchaseOrderStatus
        // Like branch 13, this writes a bare rawValue with no field name, and it is the form that
        // the statuses list in branch 22 relies on.
        writer.F(value.rawValue)
      }
      else -> {
        // Every index not matched above lands here, and among the companion instances that is only
        // 29. The value is then cast to ReassignBinLocationInput.
        value as ReassignBinLocationInput
        writer.y("productID")
        c_2.a.u(writer, customScalarAdapters, value.productID)
        writer.y("outletID")
        c_2.a.u(writer, customScalarAdapters, value.outletID)
        writer.y("originBinLocationID")
        c_2.a.u(writer, customScalarAdapters, value.originBinLocationID)
        writer.y("destinationSublevels")
        // destinationSublevels is always written, even when empty, because there is no Present
        // check.
        c_2.a(c_2.c(InputObjectAdapter.productLevelInputAdapter, false)).A(writer, customScalarAdapters, value.destinationSublevels)
      }
    }
  }

  /**
   * Each instance holds nothing but its index, so a single instance can be shared by any number of
   * callers. Indices 13 and 28 appear only under their enum names, and there is no ADAPTER_13 or
   * ADAPTER_28.
   */
  companion object {
    @JvmField val PICKLISTS_ORDER_DIRECTION_ADAPTER = GraphQlInputAdapter(13)
    @JvmField val ADAPTER_0 = GraphQlInputAdapter(0)
    @JvmField val ADAPTER_1 = GraphQlInputAdapter(1)
    @JvmField val ADAPTER_2 = GraphQlInputAdapter(2)
    @JvmField val ADAPTER_3 = GraphQlInputAdapter(3)
    @JvmField val ADAPTER_4 = GraphQlInputAdapter(4)
    @JvmField val ADAPTER_5 = GraphQlInputAdapter(5)
    @JvmField val ADAPTER_6 = GraphQlInputAdapter(6)
    @JvmField val ADAPTER_7 = GraphQlInputAdapter(7)
    @JvmField val ADAPTER_8 = GraphQlInputAdapter(8)
    @JvmField val ADAPTER_9 = GraphQlInputAdapter(9)
    @JvmField val ADAPTER_10 = GraphQlInputAdapter(10)
    @JvmField val ADAPTER_11 = GraphQlInputAdapter(11)
    @JvmField val ADAPTER_12 = GraphQlInputAdapter(12)
    @JvmField val ADAPTER_14 = GraphQlInputAdapter(14)
    @JvmField val ADAPTER_15 = GraphQlInputAdapter(15)
    @JvmField val ADAPTER_16 = GraphQlInputAdapter(16)
    @JvmField val ADAPTER_17 = GraphQlInputAdapter(17)
    @JvmField val ADAPTER_18 = GraphQlInputAdapter(18)
    @JvmField val ADAPTER_19 = GraphQlInputAdapter(19)
    @JvmField val PURCHASE_ORDER_STATUS_ADAPTER = GraphQlInputAdapter(28)
    @JvmField val ADAPTER_20 = GraphQlInputAdapter(20)
    @JvmField val ADAPTER_21 = GraphQlInputAdapter(21)
    @JvmField val ADAPTER_22 = GraphQlInputAdapter(22)
    @JvmField val ADAPTER_23 = GraphQlInputAdapter(23)
    @JvmField val ADAPTER_24 = GraphQlInputAdapter(24)
    @JvmField val ADAPTER_25 = GraphQlInputAdapter(25)
    @JvmField val ADAPTER_26 = GraphQlInputAdapter(26)
    @JvmField val ADAPTER_27 = GraphQlInputAdapter(27)
    @JvmField val ADAPTER_29 = GraphQlInputAdapter(29)

    // The same adapters under the names their callers use.
    @JvmField val assignProductToBinLocationBySublevelsInput = ADAPTER_0
    @JvmField val binLocationSublevelCreateInput = ADAPTER_1
    @JvmField val CUSTOMER_CREATE_OR_UPDATE_INPUT = ADAPTER_8
    /**
     * This alias points at index 11, the OutletSalesCountInput branch.
     */
    @JvmField val productGetItemsSoldByOutletQueryQueryDataInput = ADAPTER_11
    @JvmField val PRODUCT_FROM_LSPC_DETAIL = ADAPTER_14
    @JvmField val purchaseOrderFilter = ADAPTER_22
    /**
     * This alias is index 25, the PurchaseOrderLineItemCreateData branch, not the index 23 branch
     * that purchase order creation nests for its line items.
     */
    @JvmField val purchaseOrderLineInputAdapter = ADAPTER_25
    @JvmField val purchaseOrderLineItemUpdateDataAdapter = ADAPTER_26
    /**
     * Index 29 has no case of its own and is served by the else branch of u.
     */
    @JvmField val reassignProductBinLocationBySublevelsInput = ADAPTER_29
  }
}
