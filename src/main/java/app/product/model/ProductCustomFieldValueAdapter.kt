/*
 * Converts a ListCustomFieldValue to and from a JSON object whose one field is "product", passing
 * the value through the same ProductVariantAdapter chain in both directions.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

abstract class ProductCustomFieldValueAdapter : a_2<ListCustomFieldValue> {

    companion object {
        @JvmField
        val fieldNames = listOf("product")

        @JvmStatic
        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): ListCustomFieldValue {
            var product: Product2? = null
            while (true) {
                // Index 0 matches "product"; any other result stops the loop, and product stays
                // null when that field never came.
                when (reader.W(fieldNames)) {
                    0 -> product = l2.c_2.b(l2.c_2.c(ProductVariantAdapter, false)).i(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ListCustomFieldValue(
                product = product
            )
        }

        @JvmStatic
        fun toJson(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ListCustomFieldValue) {
            writer.y("product")
            l2.c_2.b(l2.c_2.c(ProductVariantAdapter, false)).u(writer, customScalarAdapters, value.product)

        }
    }
}
