/*
 * Reads and writes the top-level payload, which has one key, paymentTypes, and hands its body to
 * PaymentTypesConnectionAdapter through a nullable wrapper.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.model.PaymentTypesConnection
import app.graphql.model.PaymentTypesData

public object PaymentTypesDataAdapter : Adapter<PaymentTypesData> {
  public val RESPONSE_NAMES: List<String> = listOf("paymentTypes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentTypesData {
    var paymentTypes: PaymentTypesConnection? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> paymentTypes =
            Adapters.nullable(Adapters.obj(PaymentTypesConnectionAdapter)).fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }

    // Unlike the nested adapters, this one has no required field: a missing paymentTypes key
    // leaves the local null, and PaymentTypesData is built with null.
    return PaymentTypesData(
      paymentTypes = paymentTypes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentTypesData,
  ) {
    // toJson always writes the paymentTypes name, and value.paymentTypes goes to the nullable
    // wrapper even when it is null.
    writer.name("paymentTypes")
    Adapters.nullable(Adapters.obj(PaymentTypesConnectionAdapter)).toJson(writer,
        customScalarAdapters, value.paymentTypes)
  }
}
