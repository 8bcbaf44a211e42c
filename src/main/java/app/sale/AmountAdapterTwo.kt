/*
 * Maps a JSON object holding one amount key to and from a TaxTotal2. The decimal is parsed from
 * text on the way in and turned back into text on the way out.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AmountAdapterTwo : Adapter<TaxTotal2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxTotal2 {
        var amount: BigDecimal? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If amount appears twice, the later value wins. If it never appears, the loop
                // ends with amount still null and the c_2.w fallback below is used.
                0 -> amount = reader.nextString()!!.toBigDecimal()

                else -> break
            }
        }

        return TaxTotal2(
            amount = amount ?: c_2.w(reader, "amount"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaxTotal2) {
        writer.name("amount")
        // Only the name/value pair is written, so the surrounding object must be opened and closed
        // by the caller.
        writer.value(value.amount.toString())
    }

    private val RESPONSE_NAMES = listOf("amount")
}
