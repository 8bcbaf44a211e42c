/*
 * Defines two serializable navigation destinations that each carry AddEditNavParams, with a shared
 * type mapping for that parameter type.
 */
package com.garbenia.scanner.core.navigation.parameters

import app.navigation.ParcelableNavType
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

@Serializable
sealed class AddEditRoute {
    @Serializable
    data class AddEditRoot(val params: AddEditNavParams) : AddEditRoute()

    @Serializable
    data class AdjustInventory(val params: AddEditNavParams) : AddEditRoute()

    companion object {
        /**
         * The only entry maps the KType of AddEditNavParams to a ParcelableNavType built from its
         * Java class and serializer; both routes need it, since their only property has this
         * custom type.
         */
        val typeMap: Map<KType, ParcelableNavType<AddEditNavParams>> = mapOf(
                typeOf<AddEditNavParams>() to ParcelableNavType(AddEditNavParams::class.java, AddEditNavParams.serializer()),
        )
    }
}
