/*
 * Reads and writes the product of a received purchase line. After the __typename scan, the reader
 * is rewound and VariantAdapter.readVariant reads the variant fragment from the same object. u
 * writes __typename and then calls VariantAdapter.writeVariant for the fragment's fields.
 * StockTransferProductAdapter follows these same steps for StockTransferProduct.
 */
package app.graphql.adapter

import app.inventory.VariantAdapter
import l2.a_2
import l2.c_2
import app.graphql2.ReceivedProduct
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object PurchaseOrderProductAdapter : a_2<ReceivedProduct> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ReceivedProduct {
        var __typename: String? = null
        reader@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.i(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        // The fragment fields are read from the same object again.
        reader.rewind()
        val receiveProductFragment = VariantAdapter.readVariant(reader, customScalarAdapters)

        // __typename is required: when the scan never stored one, the result of c_2.w(reader,
        // "__typename") takes its place.
        return ReceivedProduct(
            receiveProductFragment = receiveProductFragment,
            __typename = __typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ReceivedProduct) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.__typename)
        VariantAdapter.writeVariant(writer, customScalarAdapters, value.receiveProductFragment)
    }
}
