/*
 * Parses one stock transfer with nine fields into a PagedStockTransfer. parse walks the reader,
 * sending each returned index to the branch for the field at that position in fieldNames, then
 * checks the required fields and builds the result. Outlets use DestOutletAdapter and
 * SrcOutletAdapter under local aliases, while line items go through StockTransferLineItemAdapter.
 */
package app.order.graphql

import app.graphql.adapter.StockTransferLineItemAdapter as LineItemAdapter3
import app.graphql.runtime.SalesHelpers
import app.graphql2.StockTransferLineItem as LineItem
import app.order.graphql.DestOutlet as DetailDestOutlet
import app.order.graphql.DestOutletAdapter as DestOutletAdapter2
import app.order.graphql.SrcOutlet as DetailSrcOutlet
import app.order.graphql.SrcOutletAdapter as SrcOutletAdapter2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.mitenex.apollogql.type.StockTransferStatus

abstract class StockTransferDetailAdapter : l2.a_2<PagedStockTransfer> {
  companion object {
    /**
     * Branch numbers in parse are positions in this list, e.g. index 7 is status and 8 is
     * lineItems, so reordering it requires renumbering the when branches.
     */
    val fieldNames: List<String> = listOf("id", "destOutlet", "srcOutlet", "dueAt", "createdAt",
        "updatedAt", "transferNumber", "status", "lineItems")

    fun parse(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): PagedStockTransfer {
      var _id: String? = null
      var _destOutlet: DetailDestOutlet? = null
      var _srcOutlet: DetailSrcOutlet? = null
      var _dueAt: Any? = null
      var _createdAt: Any? = null
      var _updatedAt: Any? = null
      var _transferNumber: String? = null
      var _status: StockTransferStatus? = null
      // LineItem here is the imported alias for StockTransferLineItem, not the LineItem class of
      // this package.
      var _lineItems: List<LineItem>? = null
      // Keeps the raw status string from the last status field read; only the status branch uses
      // it.
      var name: String? = null
      loop@ while (true) {
        when (reader.W(fieldNames)) {
          0 -> _id = l2.c_2.a.i(reader, customScalarAdapters)
          1 -> _destOutlet = l2.c_2.c(DestOutletAdapter2, false).i(reader, customScalarAdapters)
          2 -> _srcOutlet = l2.c_2.c(SrcOutletAdapter2, false).i(reader, customScalarAdapters)
          3 -> _dueAt = l2.c_2.i.i(reader, customScalarAdapters)
          4 -> _createdAt = l2.c_2.d.i(reader, customScalarAdapters)
          5 -> _updatedAt = l2.c_2.d.i(reader, customScalarAdapters)
          6 -> _transferNumber = l2.c_2.a.i(reader, customScalarAdapters)
          7 -> {
              name = SalesHelpers.readNonNullString(
                  reader = reader, customScalarAdapters = customScalarAdapters)
              // Raw values without a matching entry map to UNKNOWN__
              _status = StockTransferStatus.entries.find { it.rawValue == name }
                  ?: StockTransferStatus.UNKNOWN__
            }
          // Each element goes through StockTransferLineItemAdapter, wrapped by further l2.c_2
          // calls before the list is read.
          8 -> _lineItems = l2.c_2.b(l2.c_2.a(l2.c_2.c(LineItemAdapter3, false))).i(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // dueAt and lineItems have no check here, so both can reach the result as null.
      if(_id == null) com.google.common.util.concurrent.c_2.w(reader, "id")
      if(_destOutlet == null) com.google.common.util.concurrent.c_2.w(reader, "destOutlet")
      if(_srcOutlet == null) com.google.common.util.concurrent.c_2.w(reader, "srcOutlet")
      if(_createdAt == null) com.google.common.util.concurrent.c_2.w(reader, "createdAt")
      if(_updatedAt == null) com.google.common.util.concurrent.c_2.w(reader, "updatedAt")
      if(_transferNumber == null) com.google.common.util.concurrent.c_2.w(reader, "transferNumber")
      // The status branch never leaves _status null, so this fires only when the reader never
      // returned index 7.
      if(_status == null) com.google.common.util.concurrent.c_2.w(reader, "status")
      return PagedStockTransfer(id = _id, destOutlet = _destOutlet, srcOutlet = _srcOutlet,
          dueAt = _dueAt, createdAt = _createdAt, updatedAt = _updatedAt, transferNumber =
          _transferNumber, status = _status, lineItems = _lineItems)
    }
  }
}
