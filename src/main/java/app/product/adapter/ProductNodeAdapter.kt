/*
 * Maps an object carrying "__typename" plus the ProductImagesAdapter fields to SkuImageNode and
 * back. Reading takes two passes over the same object: the first picks out only "__typename", then
 * the rewind lets ProductImagesAdapter read the whole object again. Writing emits the
 * "__typename", "id" and "images" pairs itself, without opening or closing an object, so the
 * caller must already have begun the enclosing one.
 */
package app.product.adapter

import app.product.model.ImageAdapter
import app.product.model.ProductImagesAdapter
import app.products.SkuImageNode
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductNodeAdapter : Adapter<SkuImageNode> {
    val TYPENAME_FIELD = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkuImageNode {
        var typename: String? = null

        // Every key other than "__typename" is skipped in this pass, so the loop ends at the
        // object's end, and the fragment fields can only be reached after the rewind.
        while (reader.selectName(TYPENAME_FIELD) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }

        // The fragment reads the same object again from the start
        reader.rewind()
        val imageFragment = ProductImagesAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) c_2.w(reader, "__typename")

        return SkuImageNode(typename, imageFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SkuImageNode
    ) {
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

        val fieldNames = ProductImagesAdapter.RESPONSE_NAMES
        val imageFragment = value.imageFragment

        writer.name("id")
        Adapters.a.toJson(writer, customScalarAdapters, imageFragment.id)

        writer.name("images")
        Adapters.a(
            Adapters.b(Adapters.c(ImageAdapter, false))
        ).toJson(writer, customScalarAdapters, imageFragment.images)
    }

}
