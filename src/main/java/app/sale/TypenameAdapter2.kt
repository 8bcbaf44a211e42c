/*
 * Builds a Customer2 from one JSON object: a first pass picks out __typename, then
 * SalesHistoryCustomerAdapter reads the fragment fields through p2.e_2.of(reader). The typename
 * loop stops at the first key other than __typename, so the rewind is what lets the fragment see
 * every key, including any already passed.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object TypenameAdapter2: Adapter<Customer2> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Customer2 {
    var typename: String? = null
    while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
    }
    // The fragment adapter reads the same object again from its start.
    reader.rewind()
    val customerFragment = SalesHistoryCustomerAdapter.fromJson(p2.e_2.of(reader), customScalarAdapters)

    return Customer2(
      typename = typename ?: c_2.w(reader, "__typename"),
      customerFragment = customerFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Customer2) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The fragment's fields are written straight after __typename, through p2.f_2.of(writer), into
    // the same object rather than a nested one.
    SalesHistoryCustomerAdapter.toJson(p2.f_2.of(writer), customScalarAdapters,
        value.customerFragment)
  }
}
