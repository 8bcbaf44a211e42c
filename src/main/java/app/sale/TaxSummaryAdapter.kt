/*
 * Converts TaxComponent to and from its totalTax and taxRate fields by handing each to a nested
 * adapter, AmountFieldAdapter6 and TaxRateAdapter2. Each of these is wrapped by c_2.c with false.
 * Read and write use the same wrapping, so both directions pass through matching adapters.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object TaxSummaryAdapter : a_2<TaxComponent> {
    val FIELD_NAMES = listOf("totalTax", "taxRate")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): TaxComponent {
        var _totalTax: TotalTax? = null
        var _taxRate: TaxRate? = null

        // Result 0 reads totalTax and 1 reads taxRate, in either order; any other result ends the
        // loop, because a break inside when leaves the while.
        while (true) {
            when (reader.W(FIELD_NAMES)) {
                0 -> _totalTax = c_2.c(AmountFieldAdapter6, false).i(reader, customScalarAdapters)
                1 -> _taxRate = c_2.c(TaxRateAdapter2, false).i(reader, customScalarAdapters)
                else -> break
            }
        }

        // Either field left null is replaced by the value of the c_2.w call with its name.
        return TaxComponent(
                totalTax = _totalTax ?: com.google.common.util.concurrent.c_2.w(reader, "totalTax"),
                taxRate = _taxRate ?: com.google.common.util.concurrent.c_2.w(reader, "taxRate")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: TaxComponent) {
        writer.y("totalTax")
        // c_2.c is called again for each field on every write, just as it is on every read in i.
        c_2.c(AmountFieldAdapter6, false).u(writer, customScalarAdapters, value.totalTax)
        writer.y("taxRate")
        c_2.c(TaxRateAdapter2, false).u(writer, customScalarAdapters, value.taxRate)
    }
}
