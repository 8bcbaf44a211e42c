/*
 * Converts a Brand to and from a response object with a single "name" key. i loops over matched
 * keys into a local, then builds the Brand; u passes "name" to writer.y and then writes the value.
 */
package app.product.model

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object BrandAdapter : a_2<Brand> {
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Brand {
        var brandName: String? = null

        while (true) {
            when (reader.W(responseNames)) {
                0 -> brandName = c_2.a.i(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // If the loop never matched "name", brandName is still null here, and the Brand takes
        // whatever c_2.w(reader, "name") yields instead.
        return Brand(brandName ?: com.google.common.util.concurrent.c_2.w(reader, "name"))
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Brand) {
        writer.y("name")
        c_2.a.u(
            writer,
            customScalarAdapters,
            value.name
        )
    }

    /**
     * The when branches in i assume position 0 is "name", so a new key needs a matching branch.
     */
    internal val responseNames = listOf("name")
}
