/*
 * Converts an OldEntity between JSON and Kotlin. Reading takes __typename, rewinds, and lets
 * PaymentSaleAdapter.read decode the entity from the same object. Writing emits the outer
 * __typename, then the inner entity's __typename, then whichever of its payment or sale variants
 * is non-null.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object WrapperEntityAdapter : Adapter<OldEntity> {
  val typenameOnly: List<String> = listOf("__typename")

override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OldEntity {
        var typename : kotlin.String? = null
        while (reader.selectName(typenameOnly) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // the fragment fields are read from the same object again
        reader.rewind()
        // After the rewind, PaymentSaleAdapter.read sees the whole object, including __typename.
        val onSaleChangeEntity = PaymentSaleAdapter.read(reader, customScalarAdapters)
        
        return OldEntity(
          typename = typename ?: c_2.w(reader, "__typename"),
          onSaleChangeEntity = onSaleChangeEntity,
        )
      }

override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OldEntity) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        val onSaleChangeEntity = value.onSaleChangeEntity
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, onSaleChangeEntity.__typename)

        // A null variant writes nothing. A present variant's helper emits bare name/value pairs,
        // so its fields land beside __typename in this same object.
        onSaleChangeEntity.onPayment?.let { PaymentAdapter.writePayment(writer, customScalarAdapters, it) }
        onSaleChangeEntity.onSale?.let { OnSaleAdapter.writeSale(writer, customScalarAdapters, it) }
      }
}
