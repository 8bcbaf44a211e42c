/*
 * Reads and writes a Payment2 as JSON. id is a string, amount goes through DiscountUnitAdapter,
 * paymentType goes through ItemAdapter2, and paymentDate goes through anyAdapter as an untyped
 * value. fromJson fills nullable locals in a name loop and assembles the payment when the loop
 * ends. toJson writes the four fields in the same order.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import l2.Adapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PaymentAdapter5 : Adapter<Payment2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Payment2 {
    var id: String? = null
    var amount: BigDecimalAmount? = null
    var paymentDate: Any? = null
    var paymentType: PaymentType22? = null
    while (true) {
      // selectName gives the name's index in fieldNames, and any result outside 0 to 3 ends the
      // loop, so the branch numbers must track that list.
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> amount = Adapters.adapterOf(DiscountUnitAdapter, false).fromJson(reader, customScalarAdapters)
        2 -> paymentDate = Adapters.anyAdapter.fromJson(reader, customScalarAdapters)
        3 -> paymentType = Adapters.adapterOf(ItemAdapter2, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All four fields are required. Each one still null is replaced by a c_2.w call naming it.
    return Payment2(
      id = id ?: c_2.w(reader, "id"),
      amount = amount ?: c_2.w(reader, "amount"),
      paymentDate = paymentDate ?: c_2.w(reader, "paymentDate"),
      paymentType = paymentType ?: c_2.w(reader, "paymentType")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Payment2) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("amount")
    Adapters.adapterOf(DiscountUnitAdapter, false).toJson(writer, customScalarAdapters, value.amount)

    writer.name("paymentDate")
    Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.paymentDate)

    writer.name("paymentType")
    Adapters.adapterOf(ItemAdapter2, false).toJson(writer, customScalarAdapters, value.paymentType)
  }

  val fieldNames = listOf(
    "id",
    "amount",
    "paymentDate",
    "paymentType"
  )
}
