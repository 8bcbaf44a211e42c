package fragment

import app.inventory.ReceiveProductFragment
import app.inventory.VariantAdapter
import app.product.graphql.ProductSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * ReceiveProductFragment on Product as the normalized cache reads and writes it: the fragment's
 * adapter and its selections, with no variables.
 */
class ReceiveProductFragmentImpl : Fragment<ReceiveProductFragment> {
    override fun adapter(): Adapter<ReceiveProductFragment> = object : Adapter<ReceiveProductFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiveProductFragment =
            VariantAdapter.readVariant(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceiveProductFragment) {
            VariantAdapter.writeVariant(writer, customScalarAdapters, value)
        }
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Product").build())
            .selections(ProductSelections.selections)
            .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = Unit
}
