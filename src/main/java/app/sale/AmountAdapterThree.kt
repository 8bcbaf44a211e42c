/*
 * Maps a one-key JSON object, amount, to and from a TaxUnit2. The decimal travels as a string both
 * ways, so the scale read in is the scale written out.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AmountAdapterThree : Adapter<TaxUnit2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxUnit2 {
        var amount: BigDecimal? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any key other than amount ends the loop. A null string fails at the !!, and
                // unparsable text fails inside toBigDecimal.
                0 -> amount = reader.nextString()!!.toBigDecimal()

                else -> break
            }
        }

        return TaxUnit2(
            amount = amount ?: c_2.w(reader, "amount"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaxUnit2) {
        writer.name("amount")
        // For example, an amount read from "0.070" keeps scale 3 and is written back as "0.070",
        // not "0.07".
        writer.value(value.amount.toString())
    }

    private val RESPONSE_NAMES = listOf("amount")
}
