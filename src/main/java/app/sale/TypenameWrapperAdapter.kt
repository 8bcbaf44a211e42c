/*
 * Converts an OldEntityRef using the same two-pass layout as TypenameFragmentAdapter, but with
 * other inner adapters. After __typename is read, the reader is rewound and
 * PaymentOrSaleParser.fromReader reads the full object again through p2.e_2.of. On output, the
 * outer and entity typenames come first, then the payment fields through
 * PaymentAdapter4.writePayment and the sale fields through SaleEntityOneAdapter.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypenameWrapperAdapter : Adapter<OldEntityRef> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OldEntityRef {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, PaymentOrSaleParser would start where the typename loop stopped
        // instead of at the object's first field.
        reader.rewind()
        val onSaleChangeEntity = PaymentOrSaleParser.fromReader(p2.e_2.of(reader), customScalarAdapters)

        return OldEntityRef(
            __typename = __typename ?: c_2.w(reader, "__typename"),
            onSaleChangeEntity = onSaleChangeEntity
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OldEntityRef) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The entity is written inline: its own typename, then whichever variant is present
        val onSaleChangeEntity = value.onSaleChangeEntity
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, onSaleChangeEntity.__typename)
        val payment = onSaleChangeEntity.onPayment
        if (payment != null) {
            // Unlike the sale branch below, the payment branch passes the writer unwrapped,
            // straight to the companion function.
            PaymentAdapter4.writePayment(writer, customScalarAdapters, payment)
        }
        val sale = onSaleChangeEntity.onSaleEntity
        if (sale != null) {
            // When both variants are non-null, the sale fields follow the payment fields in the
            // same object.
            SaleEntityOneAdapter.toJson(p2.f_2.of(writer), customScalarAdapters, sale)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
