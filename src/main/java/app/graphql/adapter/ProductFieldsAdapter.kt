/*
 * Reads and writes ProductFields, which is a __typename together with a ReceiveProductFragment.
 * Both functions sit in a companion object, so callers such as SearchResultAdapter call
 * ProductFieldsAdapter.read and write without an instance. read takes __typename in a first pass,
 * rewinds, and lets VariantAdapter.readVariant parse the same object into the fragment. write
 * emits __typename and then lets VariantAdapter.writeVariant add the fragment's fields to the same
 * object.
 */
package app.graphql.adapter

import app.graphql2.ProductFields
import app.inventory.ReceiveProductFragment
import app.inventory.VariantAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

abstract class ProductFieldsAdapter : Adapter<ProductFields> {
    companion object {

        /**
         * Expects a reader positioned in a rewindable object; SearchResultAdapter calls this right
         * after its own rewind, on elements that ScanQueryAdapter buffers with obj(true).
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductFields {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment fields are read from the same object again
            reader.rewind()
            val receiveProductFragment: ReceiveProductFragment = VariantAdapter.readVariant(reader, customScalarAdapters)
            if (typename == null) {
                c_2.w(reader, "__typename")
            }

            return ProductFields(
                typename = typename,
                receiveProductFragment = receiveProductFragment
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFields)     {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            VariantAdapter.writeVariant(writer, customScalarAdapters, value.receiveProductFragment)
        }

        internal val RESPONSE_NAMES = listOf(
            "__typename",
        )
    }
}
