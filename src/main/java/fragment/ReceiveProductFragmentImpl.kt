/*
 * Connects the receive-product fragment to Apollo. Its JSON passes through VariantAdapter's read
 * and write pair, and its field tree is a Product-typed data root carrying ProductFields'
 * selections.
 */
package fragment

import app.inventory.ReceiveProductFragment
import app.inventory.VariantAdapter
import app.graphql.fragments.ProductFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * ReceiveProductFragment on Product as the normalized cache reads and writes it: the fragment's
 * adapter (its fields inside the product's object) and its selections, with no variables.
 */
class ReceiveProductFragmentImpl : Fragment<ReceiveProductFragment> {
    /**
     * obj() makes the adapter open and close the surrounding JSON object, so VariantAdapter reads
     * and writes only the fields inside it.
     */
    override fun adapter(): Adapter<ReceiveProductFragment> = object : Adapter<ReceiveProductFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiveProductFragment =
            VariantAdapter.readVariant(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceiveProductFragment) {
            VariantAdapter.writeVariant(writer, customScalarAdapters, value)
        }
    }.obj()

    /**
     * The selections belong to ProductFields, so changing that list changes what this fragment
     * reads from and writes to the cache.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Product").build())
            .selections(ProductFields.selections)
            .build()

    /**
     * The fragment takes no variables, so nothing is written whatever withDefaultValues is.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit
}
