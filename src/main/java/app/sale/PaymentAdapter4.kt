/*
 * Reads and writes a PaymentFragment1 with id, amount, paymentDate and paymentType through two
 * companion functions, so other adapters call them without an instance. parsePayment walks the
 * keys in any order, collects each into a nullable local and only then builds the fragment.
 * writePayment emits the same four keys in the order of RESPONSE_NAMES. The nested amount and
 * paymentType use FeeAmountAdapter and SaleTypeAdapter, each wrapped by Adapters.obj.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The class itself adds nothing to Adapter. TypenameWrapperAdapter calls writePayment directly on
 * the companion.
 */
abstract class PaymentAdapter4 : Adapter<PaymentFragment1> {
    companion object {
        fun parsePayment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFragment1 {
            var id: String? = null
            var amount: Amount1? = null
            // paymentDate is kept untyped as Any? and decoded by Adapters.AnyAdapter, so its
            // runtime shape is whatever that adapter produces.
            var paymentDate: Any? = null
            var paymentType: PaymentType3? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> amount = Adapters.obj(FeeAmountAdapter, false).fromJson(reader, customScalarAdapters)
                    2 -> paymentDate = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> paymentType = Adapters.obj(SaleTypeAdapter, false).fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Fallbacks are checked with ?:, so a paymentDate that decodes to null takes the same
            // c_2.w path as a missing key.
            return PaymentFragment1(
                id = id ?: c_2.w(reader, "id"),
                amount = amount ?: c_2.w(reader, "amount"),
                paymentDate = paymentDate ?: c_2.w(reader, "paymentDate"),
                paymentType = paymentType ?: c_2.w(reader, "paymentType"),
            )
        }

        /**
         * Writes only the four name/value pairs, in the same order as RESPONSE_NAMES. The
         * enclosing object must already be open.
         */
        fun writePayment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentFragment1) {
            writer.name("id")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("amount")
            Adapters.obj(FeeAmountAdapter, false).toJson(writer, customScalarAdapters, value.amount)

            writer.name("paymentDate")
            Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.paymentDate)

            writer.name("paymentType")
            Adapters.obj(SaleTypeAdapter, false).toJson(writer, customScalarAdapters, value.paymentType)
        }

        private val RESPONSE_NAMES = listOf("id", "amount", "paymentDate", "paymentType")
    }
}
