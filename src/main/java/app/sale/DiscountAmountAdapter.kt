/*
 * Reads and writes the amount key of an AmountValue. The BigDecimal is stored as a JSON string, so
 * no floating-point number is involved in either direction.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DiscountAmountAdapter : Adapter<AmountValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AmountValue {
        var amount: BigDecimal? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This is the only branch. When selectName returns anything but 0, reading stops;
                // a null string fails at the !!.
                0 -> amount = reader.nextString()!!.toBigDecimal()

                else -> break
            }
        }

        return AmountValue(
            amount = amount ?: c_2.w(reader, "amount"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AmountValue) {
        writer.name("amount")
        // The text written is BigDecimal.toString, so the scale survives a round trip: "5.00" is
        // read and written back as "5.00".
        writer.value(value.amount.toString())
    }

    private val RESPONSE_NAMES = listOf("amount")
}
