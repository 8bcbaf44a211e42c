/*
 * Converts PromotionDetails to and from a four-field record. i assigns promoCode, promoCodeID,
 * name or id as reader.W(FIELD_NAMES) gives 0 to 3 and leaves the loop on any other result. name
 * and id, read through c_2.a, are required, while promoCode and promoCodeID, read through c_2.e,
 * may remain null. u writes all four in list order.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object PromoCodeAdapter : a_2<PromotionDetails> {

    private val FIELD_NAMES = listOf(
        "promoCode", "promoCodeID", "name", "id"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PromotionDetails {
        var promoCode: String? = null
        var promoCodeID: String? = null
        var name: String? = null
        var id: String? = null
        while (true) {
            when (reader.W(FIELD_NAMES)) {
                0 -> promoCode = c_2.e.i(reader, customScalarAdapters)
                1 -> promoCodeID = c_2.e.i(reader, customScalarAdapters)
                2 -> name = c_2.a.i(reader, customScalarAdapters)
                3 -> id = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only name and id are checked, so a record with just those two yields null promoCode and
        // promoCodeID.
        if (name == null) {
            com.google.common.util.concurrent.c_2.w(reader, "name")
            throw NullPointerException()
        }
        if (id == null) {
            com.google.common.util.concurrent.c_2.w(reader, "id")
            throw NullPointerException()
        }
        return PromotionDetails(
            promoCode = promoCode,
            promoCodeID = promoCodeID,
            name = name,
            id = id)
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: PromotionDetails
    ) {
        // Write order follows FIELD_NAMES, promoCode first, not the order the required checks use.
        writer.y("promoCode")
        c_2.e.u(writer, customScalarAdapters, value.promoCode)
        writer.y("promoCodeID")
        c_2.e.u(writer, customScalarAdapters, value.promoCodeID)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
    }
}
