/*
 * Converts a PromotionWithAmount to and from JSON, handing the promotion object to
 * PromoCodeAdapter and the amount object to LimitAmountAdapter, each wrapped by Adapters.nullable.
 * fromJson reads keys until selectName returns something other than 0 or 1, then passes any field
 * still null to c_2.w. toJson writes promotion, then amount.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

internal object PromotionAmountAdapter : Adapter<PromotionWithAmount> {
  val KEYS = listOf("promotion", "amount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionWithAmount {
    var promotion: PromotionDetails? = null
    var amount: Amount2? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        // A null result from the wrapped adapter leaves promotion unset, so at the end it goes to
        // c_2.w just like an absent key.
        0 -> promotion = Adapters.nullable(PromoCodeAdapter, false).fromJson(reader, customScalarAdapters)
        1 -> amount = Adapters.nullable(LimitAmountAdapter, false).fromJson(reader, customScalarAdapters)
        else -> return PromotionWithAmount(
            promotion = promotion ?: c_2.w(reader, "promotion"),
            amount = amount ?: c_2.w(reader, "amount")
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionWithAmount) {
    writer.name("promotion")
    Adapters.nullable(PromoCodeAdapter, false).toJson(writer, customScalarAdapters, value.promotion)
    writer.name("amount")
    Adapters.nullable(LimitAmountAdapter, false).toJson(writer, customScalarAdapters, value.amount)
  }
}
