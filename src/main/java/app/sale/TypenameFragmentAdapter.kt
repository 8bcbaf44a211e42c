package app.sale

import com.google.common.util.concurrent.c_2
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object TypenameFragmentAdapter : Adapter<NewEntityRef> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewEntityRef {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is matched; any other selectName result ends the loop.
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewound so the union adapter reads the same fields again, __typename included.
        reader.rewind()
        val onSaleChangeEntity = SaleEntityUnionAdapter.fromJson(reader, customScalarAdapters)

        return NewEntityRef(
            typename = __typename ?: c_2.w(reader, "__typename"),
            onSaleChangeEntity = onSaleChangeEntity
        )
    }

    /**
     * Writes name/value pairs only; the caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewEntityRef) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The entity is written inline: its own typename, then whichever variant is present
        val onSaleChangeEntity = value.onSaleChangeEntity
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, onSaleChangeEntity.typename)
        val payment = onSaleChangeEntity.payment
        // payment and sale are checked separately: both are written when both are set, neither
        // when both are null.
        if (payment != null) {
            PaymentAdapter5.writePayment(writer, customScalarAdapters, payment)
        }
        val sale = onSaleChangeEntity.sale
        if (sale != null) {
            SaleAdapter5.writeSale(writer, customScalarAdapters, sale)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
