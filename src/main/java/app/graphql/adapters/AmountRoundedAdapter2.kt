/*
 * Converts a BalanceTaxInclusive to and from a JSON object that holds only the decimal
 * amountRounded, writing it as a string and parsing it back with BigDecimal.
 */
package app.graphql.adapters

import java.math.BigDecimal

object AmountRoundedAdapter2 : com.apollographql.apollo.api.Adapter<BalanceTaxInclusive> {
    val FIELD_NAMES = listOf("amountRounded")
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: BalanceTaxInclusive) {
        writer.name("amountRounded")
        // Decimal scalars are written as their string form
        writer.value(value.amountRounded.toString())
    }
    /**
     * Reading stops at the first selectName result other than 0, and a JSON null makes
     * nextString()!! fail. If amountRounded was never read, c_2.w is called with the reader and
     * the field name in its place.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): BalanceTaxInclusive {
        var amountRounded: java.math.BigDecimal? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> amountRounded = BigDecimal(reader.nextString()!!)
                else -> break@loop
            }
        }
        return BalanceTaxInclusive(
            amountRounded = amountRounded ?: com.google.common.util.concurrent.c_2.w(reader,"amountRounded")
        )
    }
}
