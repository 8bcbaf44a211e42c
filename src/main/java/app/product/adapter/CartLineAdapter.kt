/*
 * Converts a CartLine between JSON and its model. Reading takes __typename from the object,
 * rewinds the reader and lets CompositeProdSummaryAdapter.parse read the same object again for the
 * product. Writing emits __typename, then a nested product object through ComponentProductAdapter,
 * then the quantity as a string.
 */
package app.product.adapter

import app.product.model.ProductAdapter as ComponentProductAdapter
import app.product.model.CompositeProdSummaryAdapter
import app.products.CartLine
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CartLineAdapter : Adapter<CartLine> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartLine {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The product data sits in the same JSON object as __typename, so the reader is rewound to
        // the object's start; without this the parse would begin after the fields the loop has
        // already consumed.
        reader.rewind()
        val product = CompositeProdSummaryAdapter.parse(p2.e_2.of(reader), customScalarAdapters)
        return CartLine(
                typename ?: c_2.w(reader, "__typename"),
       product
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CartLine
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val product = value.product
        writer.name("product")
        Adapters.obj(ComponentProductAdapter, true).toJson(writer, customScalarAdapters, product.product)
        writer.name("quantity")
        // The quantity is written as its decimal string form
        val quantity: BigDecimal = product.quantity
        // BigDecimal.toString keeps the scale, so 2.50 is written as "2.50" and not "2.5", while a
        // value built as 1E+3 keeps its exponent form.
        writer.value(quantity.toString())
    }
}
