/*
 * Maps a page of sales between JSON and SalesConnection: the list of sales, its PageInfo and
 * __typename. Each sale is read by SaleAdapter inside obj(false) and the page data by
 * PageInfoAdapter, so an exception thrown inside any one sale stops the whole connection read. All
 * three fields are required, and an empty sales array still counts as present.
 */
package app.sales.adapter

import app.sales.api.PageInfo
import app.sales.api.Sale
import app.sales.api.SalesConnection
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

object SalesConnectionAdapter : Adapter<SalesConnection> {
    val RESPONSE_NAMES: List<String> = listOf("sales", "pageInfo", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SalesConnection {
      var sales: List<Sale>? = null
      var pageInfo: PageInfo? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike picklists in SaleAdapter, neither the sales array nor its elements get a
          // nullable() wrapper.
          0 -> sales = SaleAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
          2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SalesConnection(
        sales = sales ?: c_2.w(reader, "sales"),
        pageInfo = pageInfo ?: c_2.w(reader, "pageInfo"),
        typename = typename ?: c_2.w(reader, "__typename")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SalesConnection) {
      writer.name("sales")
      // Sales are written in list order, each as its own object through SaleAdapter.
      SaleAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.sales)
      writer.name("pageInfo")
      PageInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }
}
