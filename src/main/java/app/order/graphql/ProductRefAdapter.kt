/*
 * Converts a Product made of its __typename plus the fragment that VariantAdapter reads and
 * writes. i first collects __typename, rewinds the reader and lets VariantAdapter.readVariant
 * parse the same object, and only then checks the typename.
 */
package app.order.graphql

import app.inventory.VariantAdapter
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductRefAdapter : a_2<Product> {
    val FIELD_NAMES = listOf("__typename")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Product {
        var typename: String? = null
        while (reader.W(FIELD_NAMES) == 0) {
            typename = c_2.a.i(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val receiveProductFragment = VariantAdapter.readVariant(reader, customScalarAdapters)
        if (typename == null) {
            com.google.common.util.concurrent.c_2.w(reader, "__typename")
        }
        return Product(
            receiveProductFragment = receiveProductFragment,
            typename = typename,
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Product) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.typename)
        // The fragment goes out after __typename on the same writer, mirroring the two passes in
        // i.
        VariantAdapter.writeVariant(writer, customScalarAdapters, value.receiveProductFragment)
    }
}
