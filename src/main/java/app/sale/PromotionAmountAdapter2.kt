/*
 * Reads and writes Promotion2 as a JSON object nesting two objects: promotion, delegated to
 * PromoCodeAdapter2, and amount, delegated to AmountAdapter8. Each nested value is parsed entirely
 * by its own adapter before the loop asks for the next key, and toJson writes promotion first,
 * then amount.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object PromotionAmountAdapter2: Adapter<Promotion2> {
  public val RESPONSE_NAMES: List<String> = listOf("promotion", "amount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Promotion2 {
    var promotion: Promotion? = null
    var amount: AmountTwo? = null
    while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> promotion = Adapters.obj(PromoCodeAdapter2, false).fromJson(reader, customScalarAdapters)
            1 -> amount = Adapters.obj(AmountAdapter8, false).fromJson(reader, customScalarAdapters)
            else -> break
          }
    }
    // A missing promotion or amount is supplied by c_2.w with the reader and the key instead of
    // staying null.
    return Promotion2(
      promotion = promotion ?: c_2.w(reader, "promotion"),
      amount = amount ?: c_2.w(reader, "amount")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Promotion2) {
    writer.name("promotion")
    Adapters.obj(PromoCodeAdapter2, false).toJson(writer, customScalarAdapters, value.promotion)
    writer.name("amount")
    Adapters.obj(AmountAdapter8, false).toJson(writer, customScalarAdapters, value.amount)
  }
}
