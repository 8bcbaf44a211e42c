/*
 * Converts a TaxComponent by handing its two nested objects to other adapters: totalTax to
 * AmountAdapter5 and taxRate to TaxRateAdapter3, each wrapped by l2.c_2.c with false. Reading and
 * writing use the same pairing, so both sides must change together.
 */
package app.sale

import com.apollographql.apollo.api.CustomScalarAdapters

object TaxInfoAdapter : l2.a_2<Sale_salesDetailsQuery.TaxComponent> {
    val RESPONSE_NAMES = listOf("totalTax", "taxRate")

    override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): Sale_salesDetailsQuery.TaxComponent {
        var totalTax: Sale_salesDetailsQuery.TotalTax? = null
        var taxRate: Sale_salesDetailsQuery.TaxRate3? = null

        while (true) {
            // Branch 0 selects totalTax and branch 1 selects taxRate, matching RESPONSE_NAMES; any
            // other result ends the loop.
            when (reader.W(RESPONSE_NAMES)) {
                0 -> totalTax = l2.c_2.c(
                    AmountAdapter5,
                    false,
                    ).i(reader, customScalarAdapters)

                1 -> taxRate = l2.c_2.c(
                    TaxRateAdapter3,
                    false,
                    ).i(reader, customScalarAdapters)

                else -> break
            }
        }

        // A field still null after the loop falls back to c_2.w with its name.
        return Sale_salesDetailsQuery.TaxComponent(
            totalTax = totalTax ?: com.google.common.util.concurrent.c_2.w(reader, "totalTax"),
            taxRate = taxRate ?: com.google.common.util.concurrent.c_2.w(reader, "taxRate")
        )
    }

    override fun u(
        writer: p2.f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Sale_salesDetailsQuery.TaxComponent,
    ) {
        writer.y("totalTax")
        l2.c_2.c(
            AmountAdapter5,
            false,
        ).u(writer, customScalarAdapters, value.totalTax)

        writer.y("taxRate")
        l2.c_2.c(
            TaxRateAdapter3,
            false,
        ).u(writer, customScalarAdapters, value.taxRate)
    }
}
