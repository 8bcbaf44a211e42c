/*
 * Converts an object holding one amount field to and from OnAccountLimit. The number travels as a
 * string so that BigDecimal keeps its exact digits and scale.
 */
package app.partner.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.search.OnAccountLimit
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.math.BigDecimal

// ─── AmountAdapter ────────────────────────────────────────────────────────────

object AmountAdapter : Adapter<OnAccountLimit> {
    val FIELD_NAMES = listOf("amount")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnAccountLimit {
        var amount: BigDecimal? = null
        while (true) { when (reader.selectName(FIELD_NAMES)) {
            // Text such as "10.50" becomes 10.50 with scale 2; non-numeric text makes the
            // BigDecimal constructor throw NumberFormatException, and a null from nextString fails
            // at !!.
            0    -> amount = BigDecimal(reader.nextString()!!)
            else -> break
        }}
        return OnAccountLimit(amount = amount ?: c_2.w(reader, "amount"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnAccountLimit) {
        // BigDecimal.toString can emit exponent form, e.g. 1E+3, which the BigDecimal constructor
        // in fromJson reads back to the same value.
        writer.name("amount"); writer.value(value.amount.toString())
    }
}
