/*
 * Declares serializable routes under a sealed base. SalesHistory alone has a companion typeMap,
 * which pairs its filter parameters' reflected type with a ParcelableNavType built from that class
 * and its generated serializer.
 */
package com.garbenia.scanner.core.navigation.parameters

import app.navigation.ParcelableNavType
import app.serial.UrlEncodedStringSerializer as IdSerializer
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

@Serializable
sealed class SellingRoute {

    @Serializable
    data class LineItemDetails(
        // Encoded through a dedicated serializer rather than as a plain string element
        @Serializable(with = IdSerializer::class) val id: String
    ) : SellingRoute()

    @Serializable
    data class SalesHistory(
        val params: SalesHistoryFilterParams
    ) : SellingRoute() {

        companion object {
            /**
             * The key is the non-null type, which matches the non-null params property declared
             * above.
             */
            val typeMap = mapOf(
                typeOf<SalesHistoryFilterParams>() to ParcelableNavType(
                    SalesHistoryFilterParams::class.java,
                    SalesHistoryFilterParams.serializer(),
                )
            )
        }

    }

    @Serializable
    data class RegisterSelection(val entry: RegisterSelectionEntry) : SellingRoute()

}
