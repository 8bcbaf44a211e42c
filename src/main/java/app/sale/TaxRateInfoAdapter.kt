/*
 * Converts TaxRateInfo to and from the fields id, name and rate, writing them in the same order as
 * FIELD_NAMES. id and name go through c_2.a, while rate is parsed from and printed to a string
 * directly as a BigDecimal. After reading, any of the three still null is replaced by the value of
 * the c_2.w call with that field's name.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2
import java.math.BigDecimal

object TaxRateInfoAdapter : a_2<TaxRateInfo> {
    val FIELD_NAMES = listOf("id", "name", "rate")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): TaxRateInfo {
        var _id: String? = null
        var _name: String? = null
        // Parsing uses BigDecimal(String), so "0.15" becomes 0.15 with scale 2; a null string
        // fails at !!, and non-numeric text throws NumberFormatException.
        var _rate: BigDecimal? = null

        // The when result picks which variable is set, so results may arrive in any order; repeats
        // overwrite, and any result outside 0 to 2 ends the loop.
        loop@ while (true) {
            when (reader.W(FIELD_NAMES)) {
                0 -> _id = c_2.a.i(
                        reader,
                        customScalarAdapters
                )
                1 -> _name = c_2.a.i(
                        reader,
                        customScalarAdapters
                )
                // the rate is a decimal scalar carried as a string
                2 -> _rate = BigDecimal(reader.nextString()!!)
                else -> break@loop
            }
        }

        return TaxRateInfo(
                id = _id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
                name = _name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
                rate = _rate ?: com.google.common.util.concurrent.c_2.w(reader, "rate")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: TaxRateInfo) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
        writer.y("rate")
        // toString keeps the scale, so 0.150 is written as "0.150"; a value such as 1E+3 is
        // written in that exponent form.
        writer.F(value.rate.toString())
    }
}
