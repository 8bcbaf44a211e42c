/*
 * Reads and writes a Scan entry whose content depends on its __typename. ProductAdapter reads or
 * writes the product part only when the typename check passes.
 */
package app.graphql6

import app.selling.Scan
import l2.a
import l2.a_2
import l2.b
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ScanEntryAdapter : a_2<Scan> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Scan {
        var typename: String? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the other adapters here, a missing __typename throws IllegalStateException
        // directly, because the value is needed for the onProduct decision below.
        val __typename = typename ?: throw IllegalStateException("__typename was not found")
        return Scan(
                __typename = __typename,
                onProduct = if (k0.c_2.u(k0.c_2.U("Product"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
                    reader.rewind()
                    ProductAdapter.readProduct(reader, customScalarAdapters)
                } else null
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Scan) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.__typename)
        // A null onProduct means only __typename is written for this entry.
        value.onProduct?.let {
            ProductAdapter.writeProduct(writer, customScalarAdapters, it)
        }
    }
}
