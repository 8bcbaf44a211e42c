/*
 * Converts a sale line item between GraphQL response JSON and SaleLineItem. fromJson gathers id,
 * note and product in whatever order the reader yields them, and builds the item once the object's
 * names run out. toJson writes the three fields back in RESPONSE_NAMES order. The nested product
 * goes through ProductAdapter, wrapped by obj() for its object braces and by nullable() for a JSON
 * null.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NoteProductAdapter : Adapter<SaleLineItem> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "note",
        "product"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaleLineItem {
        var id: String? = null
        var note: String? = null
        var product: Product? = null
        while (true) {
            // The branch number is the name's position in RESPONSE_NAMES, so the list and the
            // branches must stay in step. At the end only id is required, and a missing id goes to
            // c_2.w.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> note = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> product = ProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> return SaleLineItem(
                    id = id ?: c_2.w(reader, "id"),
                    note = note,
                    product = product
                )
            }
        }
    }

    /**
     * Writes bare name/value pairs with no enclosing braces, so the caller, such as obj(), must
     * open the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaleLineItem) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("note")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
        writer.name("product")
        ProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
}
