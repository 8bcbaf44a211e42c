/*
 * Reads and writes a Payment: id is a string, amount and paymentType are nested objects handled by
 * AmountWrapperAdapter and ShopAdapter, and paymentDate is taken as an untyped value. fromJson
 * gathers the four fields into nullable locals, checks each for null, then builds the Payment;
 * toJson writes them back in list order.
 */
package app.sale

import l2.a_2
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

public object PaymentAdapter3 : a_2<Payment> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Payment {
        var id: String? = null
        var amount: AmountThree? = null
        var paymentDate: Any? = null
        var paymentType: PaymentType2? = null
        while (true) {
            // The branch numbers follow the order of FIELD_NAMES.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> amount = Adapters.obj<AmountThree>(AmountWrapperAdapter, false).fromJson(reader, customScalarAdapters)
                // paymentDate is held as Any?, so no date type is imposed here; it stays in
                // whatever form AnyAdapter produces.
                2 -> paymentDate = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> paymentType = Adapters.obj<PaymentType2>(ShopAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) {
            c_2.w(reader, "id")
        }
        if (amount == null) {
            c_2.w(reader, "amount")
        }
        if (paymentDate == null) {
            c_2.w(reader, "paymentDate")
        }
        if (paymentType == null) {
            c_2.w(reader, "paymentType")
        }
        return Payment(id, amount, paymentDate, paymentType)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Payment,
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("amount")
        Adapters.obj<AmountThree>(AmountWrapperAdapter, false).toJson(writer, customScalarAdapters, value.amount)
        writer.name("paymentDate")
        // Passing the stored value back through AnyAdapter writes it in the same untyped form it
        // was read in.
        Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.paymentDate)
        writer.name("paymentType")
        Adapters.obj<PaymentType2>(ShopAdapter, false).toJson(writer, customScalarAdapters, value.paymentType)
    }

    private val FIELD_NAMES: List<String> = listOf("id", "amount", "paymentDate", "paymentType")
}
