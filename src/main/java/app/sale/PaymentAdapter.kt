/*
 * Converts a payment between JSON and PaymentInfo2 through two companion functions, since the
 * class itself is abstract and implements neither Adapter method. readPayment collects the four
 * fields in whatever order they arrive and then builds the result. writePayment emits the same
 * four names in a fixed order. writePayment writes only name/value pairs and never opens or closes
 * an object, so its output joins whatever object the caller is writing. WrapperEntityAdapter
 * relies on this to merge payment fields into its own output.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

abstract class PaymentAdapter : Adapter<PaymentInfo2> {
  companion object {
  /**
   * A name's position in this list is the index selectName returns, so the order must match
   * branches 0 to 3 in readPayment.
   */
  val fieldNames: List<String> = listOf(
      "id",
      "amount",
      "paymentDate",
      "paymentType"
      )

 fun readPayment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentInfo2 {
        var id : kotlin.String? = null
        var amount : AmountValue? = null
        var paymentDate : kotlin.Any? = null
        var paymentType : PaymentType1? = null
        while(true) {
          // Each known name fills its slot, and a name seen twice keeps the later value. Any
          // result other than 0 to 3 reaches else and ends the loop.
          when(reader.selectName(fieldNames)) {
            0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            // amount and paymentType are nested objects with their own adapters, while paymentDate
            // is taken untyped through AnyAdapter.
            1 -> amount = Adapters.obj(DiscountAmountAdapter, false).fromJson(reader, customScalarAdapters)
            2 -> paymentDate = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
            3 -> paymentType = Adapters.obj(ItemAdapter, false).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // All four fields are required. A slot still null after the loop is replaced by whatever
        // c_2.w returns for that field name.
        return PaymentInfo2(
          id = id ?: c_2.w(reader, "id"),
          amount = amount ?: c_2.w(reader, "amount"),
          paymentDate = paymentDate ?: c_2.w(reader, "paymentDate"),
          paymentType = paymentType ?: c_2.w(reader, "paymentType"),
        )
      }

 /**
  * Uses the same adapter for each field as readPayment, so a change to one side must be made on
  * the other as well.
  */
 fun writePayment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentInfo2) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("amount")
        Adapters.obj(DiscountAmountAdapter, false).toJson(writer, customScalarAdapters,
            value.amount)

        writer.name("paymentDate")
        Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.paymentDate)

        writer.name("paymentType")
        Adapters.obj(ItemAdapter, false).toJson(writer, customScalarAdapters,
            value.paymentType)

      }
  }
}
