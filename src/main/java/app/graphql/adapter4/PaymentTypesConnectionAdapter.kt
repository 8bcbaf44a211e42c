/*
 * Converts a connection object that holds a list of payment types and its page info. Each list
 * element goes to PaymentTypeAdapter and the page info goes to PageInfoAdapter, both wrapped in
 * Adapters.obj. Both fields are required: fromJson passes a still-null one to c_2.w, and toJson
 * writes both in list order.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.model.PageInfo
import app.graphql.model.PaymentType
import app.graphql.model.PaymentTypesConnection
import com.google.common.util.concurrent.c_2

public object PaymentTypesConnectionAdapter : Adapter<PaymentTypesConnection> {
  public val RESPONSE_NAMES: List<String> = listOf("paymentTypes", "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentTypesConnection {
    var paymentTypes: List<PaymentType>? = null
    var pageInfo: PageInfo? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each element goes through Adapters.obj(PaymentTypeAdapter), so an element's keys are
        // read by the loop in PaymentTypeAdapter.fromJson.
        0 -> paymentTypes =
            Adapters.list(Adapters.obj(PaymentTypeAdapter)).fromJson(reader,
                customScalarAdapters)
        // pageInfo gets no nullable wrapper, so its absence is caught only by the fallback at
        // construction.
        1 -> pageInfo = Adapters.obj(PageInfoAdapter).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return PaymentTypesConnection(
      paymentTypes = paymentTypes ?: c_2.w(reader, "paymentTypes"),
      pageInfo = pageInfo ?: c_2.w(reader, "pageInfo")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentTypesConnection,
  ) {
    writer.name("paymentTypes")
    Adapters.list(Adapters.obj(PaymentTypeAdapter)).toJson(writer, customScalarAdapters,
        value.paymentTypes)
    writer.name("pageInfo")
    Adapters.obj(PageInfoAdapter).toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
