/*
 * Parses a StockTransferListFragment through the companion's parse: each index the reader returns
 * picks the branch for that position in fieldNames, outlets use DestOutletAdapter and
 * SrcOutletAdapter, and all seven fields are checked before the object is built. The field order
 * differs from StockTransferDetailAdapter, so branch numbers are not shared between the two.
 */
package app.order.graphql

import app.graphql.runtime.SalesHelpers
import com.apollographql.apollo.api.CustomScalarAdapters
import com.mitenex.apollogql.type.StockTransferStatus

abstract class StockTransferListFragmentAdapter : l2.a_2<StockTransferListFragment> {
  companion object {
    /**
     * Positions here drive the when branches in parse, e.g. status is 4 and createdAt is 5, unlike
     * the detail adapter's 7 and 4.
     */
    val fieldNames: List<String> = listOf("id", "destOutlet", "srcOutlet", "transferNumber",
        "status", "createdAt", "updatedAt")

    fun parse(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters):
        StockTransferListFragment {
      var _id: String? = null
      var _destOutlet: DestOutlet? = null
      var _srcOutlet: SrcOutlet? = null
      var _transferNumber: String? = null
      var _status: StockTransferStatus? = null
      var _createdAt: Any? = null
      var _updatedAt: Any? = null
      // Holds the raw status string last read; only the status branch sets it.
      var name: String? = null
      loop@ while (true) {
        when (reader.W(fieldNames)) {
          0 -> _id = l2.c_2.a.i(reader, customScalarAdapters)
          1 -> _destOutlet = l2.c_2.c(DestOutletAdapter, false).i(reader, customScalarAdapters)
          2 -> _srcOutlet = l2.c_2.c(SrcOutletAdapter, false).i(reader, customScalarAdapters)
          3 -> _transferNumber = l2.c_2.a.i(reader, customScalarAdapters)
          4 -> {
              name = SalesHelpers.readNonNullString(
                  reader = reader, customScalarAdapters = customScalarAdapters)
              // Raw values without a matching entry map to UNKNOWN__
              _status = StockTransferStatus.entries.find { it.rawValue == name }
                  ?: StockTransferStatus.UNKNOWN__
            }
          5 -> _createdAt = l2.c_2.d.i(reader, customScalarAdapters)
          6 -> _updatedAt = l2.c_2.d.i(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if(_id == null) com.google.common.util.concurrent.c_2.w(reader, "id")
      if(_destOutlet == null) com.google.common.util.concurrent.c_2.w(reader, "destOutlet")
      if(_srcOutlet == null) com.google.common.util.concurrent.c_2.w(reader, "srcOutlet")
      if(_transferNumber == null) com.google.common.util.concurrent.c_2.w(reader, "transferNumber")
      // Since the status branch always assigns a value, this only fires when index 4 never came
      // back from the reader.
      if(_status == null) com.google.common.util.concurrent.c_2.w(reader, "status")
      if(_createdAt == null) com.google.common.util.concurrent.c_2.w(reader, "createdAt")
      if(_updatedAt == null) com.google.common.util.concurrent.c_2.w(reader, "updatedAt")
      // Every field passed here was checked above; neither dueAt nor lineItems is part of this
      // fragment.
      return StockTransferListFragment(id = _id, destOutlet = _destOutlet, srcOutlet = _srcOutlet,
          transferNumber = _transferNumber, status = _status, createdAt = _createdAt,
          updatedAt = _updatedAt)
    }
  }
}
