/*
 * Converts Product2 to and from a six-field record. i keeps one local per entry in FIELD_NAMES and
 * assigns whichever one matches the index reader.W(FIELD_NAMES) gives, leaving the loop on any
 * other result, so the branches do not rely on the order indices come in. id, name and sku go
 * through c_2.a and must be present; variantName and both thumbnail URLs go through c_2.e and may
 * stay null. u writes all six in list order.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object ProductAdapter : a_2<Product2> {

    /**
     * Positions in this list are the numbers matched by the when branches in i, so reordering it
     * means renumbering those branches.
     */
    private val FIELD_NAMES = listOf(
        "id", "name", "variantName", "sku", "imageThumbnailURL", "skuImageThumbnailURL"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Product2 {
        var id: String? = null
        var name: String? = null
        var variantName: String? = null
        var sku: String? = null
        var imageThumbnailURL: String? = null
        var skuImageThumbnailURL: String? = null
        while (true) {
            when (reader.W(FIELD_NAMES)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> name = c_2.a.i(reader, customScalarAdapters)
                2 -> variantName = c_2.e.i(reader, customScalarAdapters)
                3 -> sku = c_2.a.i(reader, customScalarAdapters)
                4 -> imageThumbnailURL = c_2.e.i(reader, customScalarAdapters)
                5 -> skuImageThumbnailURL = c_2.e.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run id, name, then sku, so when several are absent c_2.w gets id first.
        if (id == null) {
            com.google.common.util.concurrent.c_2.w(reader, "id")
            throw NullPointerException()
        }
        if (name == null) {
            com.google.common.util.concurrent.c_2.w(reader, "name")
            throw NullPointerException()
        }
        if (sku == null) {
            com.google.common.util.concurrent.c_2.w(reader, "sku")
            throw NullPointerException()
        }
        return Product2(
            id = id,
            name = name,
            variantName = variantName,
            sku = sku,
            imageThumbnailURL = imageThumbnailURL,
            skuImageThumbnailURL = skuImageThumbnailURL)
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Product2
    ) {
        // All six names are written, the three nullable ones included, in FIELD_NAMES order.
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
        writer.y("variantName")
        c_2.e.u(writer, customScalarAdapters, value.variantName)
        writer.y("sku")
        c_2.a.u(writer, customScalarAdapters, value.sku)
        writer.y("imageThumbnailURL")
        c_2.e.u(writer, customScalarAdapters, value.imageThumbnailURL)
        writer.y("skuImageThumbnailURL")
        c_2.e.u(writer, customScalarAdapters, value.skuImageThumbnailURL)
    }
}
