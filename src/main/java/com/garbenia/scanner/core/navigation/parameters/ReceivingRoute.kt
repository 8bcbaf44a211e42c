/*
 * Declares serializable routes under a sealed base, each carrying one parameters object. Each
 * companion's typeMap pairs that object's reflected type with a ParcelableNavType built from its
 * Java class and its generated serializer.
 */
package com.garbenia.scanner.core.navigation.parameters

import app.navigation.ParcelableNavType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

@Serializable
sealed class ReceivingRoute {

    @Serializable
    data class AddSkuToProduct(
        val params: AddSkuToProductParams,
    ) : ReceivingRoute() {

        companion object {
            val typeMap = mapOf(
                typeOf<AddSkuToProductParams>() to ParcelableNavType(
                    AddSkuToProductParams::class.java,
                    AddSkuToProductParams.serializer(),
                ),
            )
        }

    }

    @Serializable
    data class ImportProduct(
        val params: AddNewProductParams,
        val source: String,
    ) : ReceivingRoute() {

        companion object {
            /**
             * Only params needs an entry here; source is a plain String, which needs no custom nav
             * type.
             */
            val typeMap = mapOf(
                typeOf<AddNewProductParams>() to ParcelableNavType(
                    AddNewProductParams::class.java,
                    AddNewProductParams.serializer(),
                ),
            )
        }

    }

}
