/*
 * Converts a NewEntityRef: an outer __typename plus an onSaleChangeEntity that may carry a payment
 * variant, a sale variant, or both. Reading is done in two passes over the same object. The first
 * pass picks out __typename, then the reader is rewound so SaleEntityUnionAdapter can read the
 * whole object again through p2.e_2.of. Writing emits the outer typename, the entity's typename,
 * and the fields of each variant that is non-null into one flat object.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypenameFragmentAdapter : Adapter<NewEntityRef> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewEntityRef {
        var __typename: String? = null

        while (true) {
            // Only __typename is collected in this pass; the loop stops at the first result other
            // than 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind must follow the loop. It returns the reader to the start of the current
        // object, so the union adapter sees every field, including __typename, again.
        reader.rewind()
        val onSaleChangeEntity = SaleEntityUnionAdapter.fromJson(p2.e_2.of(reader), customScalarAdapters)

        return NewEntityRef(
            __typename = __typename ?: c_2.w(reader, "__typename"),
            onSaleChangeEntity = onSaleChangeEntity
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewEntityRef) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The entity is written inline: its own typename, then whichever variant is present
        val onSaleChangeEntity = value.onSaleChangeEntity
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, onSaleChangeEntity.__typename)
        val payment = onSaleChangeEntity.onPayment
        // Each variant is written only when non-null. If both are set, both sets of fields land in
        // the same object; if neither is, only the two typename entries appear.
        if (payment != null) {
            PaymentParser.write(p2.f_2.of(writer), customScalarAdapters, payment)
        }
        val sale = onSaleChangeEntity.onSaleEntity
        if (sale != null) {
            // The sale variant goes through OnSaleEntity2Adapter and the payment variant through
            // PaymentParser.write, each given the writer wrapped by p2.f_2.of.
            OnSaleEntity2Adapter.toJson(p2.f_2.of(writer), customScalarAdapters, sale)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
