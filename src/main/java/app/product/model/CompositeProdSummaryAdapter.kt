/*
 * Builds a CompositeProdSummary from a reader. parse loops over the fields by index, reading
 * product through ProductAdapter and quantity from a string. Any field still unset goes to c_2.w
 * with its name. The when indices must match the order of fieldNames.
 */
package app.product.model

import com.apollographql.apollo.api.CustomScalarAdapters
import java.math.BigDecimal

abstract class CompositeProdSummaryAdapter : l2.a_2<CompositeProdSummary> {
    companion object {
        @JvmField
        val fieldNames = listOf("product", "quantity")

        @JvmStatic
        fun parse(reader: p2.e_2,
            customScalarAdapters: CustomScalarAdapters): CompositeProdSummary {
            var product: Product? = null
            var quantity: BigDecimal? = null

            while (true) {
                when (reader.W(fieldNames)) {
                    0 -> product = l2.c_2.c(ProductAdapter,
                        true).i(reader, customScalarAdapters)
                    // The string is parsed as a BigDecimal, so "12.50" keeps scale 2. A null
                    // string fails at !!, and a non-numeric one throws NumberFormatException.
                    1 -> quantity = BigDecimal(reader.nextString()!!)
                    else -> break
                }
            }

            return CompositeProdSummary(
                product = product ?: com.google.common.util.concurrent.c_2.w(reader, "product"),
                quantity = quantity ?: com.google.common.util.concurrent.c_2.w(reader, "quantity")
            )
        }
    }
}
