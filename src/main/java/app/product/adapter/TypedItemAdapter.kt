/*
 * Converts a ProductOutletsModel: the loop reads __typename, the reader is rewound, and
 * CustomFieldFragmentAdapter.parse rereads the same object to build customFieldFragment. toJson
 * writes __typename and then the fragment through CustomFieldFragmentAdapter.write.
 */
package app.product.adapter

import app.product.model.CustomFieldFragmentAdapter
import app.products.ProductOutletsModel
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypedItemAdapter : Adapter<ProductOutletsModel> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOutletsModel {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding lets the fragment parse see the whole object again, since the loop lists only
        // __typename.
        reader.rewind()
        val customFieldFragment = CustomFieldFragmentAdapter.parse(p2.e_2.of(reader), customScalarAdapters)
        // The two arguments are positional; an absent __typename is replaced by the c_2.w result
        // only after the fragment parse.
        return ProductOutletsModel(
                typename ?: c_2.w(reader, "__typename"),
                customFieldFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductOutletsModel) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CustomFieldFragmentAdapter.write(p2.f_2.of(writer), customScalarAdapters, value.customFieldFragment)
    }
}
