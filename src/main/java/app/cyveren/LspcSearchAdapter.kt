/*
 * Reads and writes LspcSearchData, whose one key lspcSearch holds an LspcSearch. Despite its name,
 * SearchResultAdapter handles that nested value, wrapped by Adapters.c with false. i stops at the
 * first W result other than 0. u writes the key and then delegates.
 */
package app.cyveren

import app.bravilio.LspcSearchData
import app.bravilio.LspcSearch
import com.google.common.util.concurrent.c_2
import l2.a_2
import app.adapter.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object LspcSearchAdapter : a_2<LspcSearchData> {
  public val fieldNames = listOf("lspcSearch")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): LspcSearchData {
    var lspcSearch: LspcSearch? = null
    while (true) {
      when (reader.W(fieldNames)) {
        0 -> lspcSearch = Adapters.c(SearchResultAdapter, false).i(reader, customScalarAdapters) as
            LspcSearch
        else -> break
      }
    }
    // The result is non-null only when key 0 was read; otherwise c_2.w receives the reader and the
    // name lspcSearch.
    return LspcSearchData(
      lspcSearch = lspcSearch ?: c_2.w(reader, "lspcSearch")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: LspcSearchData
  ) {
    writer.y("lspcSearch")
    Adapters.c(SearchResultAdapter, false).u(writer, customScalarAdapters, value.lspcSearch)
  }
}
