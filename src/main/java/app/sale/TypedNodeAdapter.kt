/*
 * Reads and writes NewEntity, which is a __typename plus a SaleChangeEntity1 built by
 * PaymentSaleAlternateAdapter. fromJson first scans only for __typename, then rewinds the reader
 * and hands the whole object to the nested adapter. The reader must therefore support rewind.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypedNodeAdapter : Adapter<NewEntity> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewEntity {
        var typename: String? = null
        while (true) {
            // Any name other than __typename stops the scan. The remaining fields are read by the
            // nested pass after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Read the same object again for the nested entity
        reader.rewind()
        val onSaleChangeEntity: SaleChangeEntity1 = PaymentSaleAlternateAdapter.read(reader, customScalarAdapters)
        return NewEntity(
            __typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
            onSaleChangeEntity = onSaleChangeEntity,
        )
    }

    /**
     * __typename is written twice: once from NewEntity and once from the nested entity. The
     * onPayment and onSale fragments follow, each only when it is non-null, so an absent fragment
     * adds no fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewEntity) {
        val typename = value.__typename
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, typename)
        val typenameFieldNames = PaymentSaleAlternateAdapter.typenameFieldNames
        val onSaleChangeEntity1 = value.onSaleChangeEntity
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, onSaleChangeEntity1.__typename)
        val onPayment = onSaleChangeEntity1.onPayment
        if (onPayment != null) {
            OnPaymentAdapter.write(writer, customScalarAdapters, onPayment)
        }
        val onSale = onSaleChangeEntity1.onSale
        if (onSale != null) {
            OnSaleAdapter.write(writer, customScalarAdapters, onSale)
        }
    }

}
