/*
 * Converts a TaxUnit that holds one decimal amount to and from JSON, reading the amount from its
 * string form and writing it back the same way.
 */
package app.sale

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal

public object ChargeAmountAdapter : a_2<TaxUnit> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxUnit {
        var amount: BigDecimal? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // BigDecimal keeps the scale of the text, so "12.50" reads as 12.50 and not
                    // 12.5; text that is not a number throws NumberFormatException.
                    amount = BigDecimal(reader.nextString()!!)
                }
                else -> break
            }
        }
        if (amount == null) {
            c_2.w(reader, "amount")
        }
        return TaxUnit(amount)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TaxUnit,
    ) {
        writer.name("amount")
        writer.value(value.amount.toString())
    }

    private val FIELD_NAMES: List<String> = listOf("amount")
}
