/*
 * Reads and writes one scan result as Scan: its __typename and, only when the type condition on
 * Product holds, a ProductFields parsed from the same object. The type name decides that branch,
 * so it is read first and is required. ProductFieldsAdapter then rewinds the buffered object and
 * reads it again for the product fields.
 */
package app.graphql.adapter

import app.graphql2.ProductFields
import app.graphql2.Scan
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import k0.c_2
import l2.a
import l2.b

object SearchResultAdapter : Adapter<Scan> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Scan {
        var typename: String? = null
        var onProduct: ProductFields? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the other adapters here, a missing __typename throws at once, because the type
        // condition below needs the name as its input.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // The Product fields are only read when the type condition on "Product" holds
        if (c_2.u(c_2.U("Product"), customScalarAdapters.a, typename,
                customScalarAdapters.b)) {
            // Returns to the object's start before ProductFieldsAdapter.read, which rewinds once
            // more itself before its fragment pass.
            reader.rewind()
            onProduct = ProductFieldsAdapter.read(reader, customScalarAdapters)
        }

        return Scan(
            __typename = typename,
            onProduct = onProduct
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Scan) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val onProduct = value.onProduct
        // For results that did not match Product, only __typename is written.
        if (onProduct != null) {
            ProductFieldsAdapter.write(writer, customScalarAdapters, onProduct)
        }
    }

    internal val RESPONSE_NAMES = listOf(
        "__typename",
    )
}
