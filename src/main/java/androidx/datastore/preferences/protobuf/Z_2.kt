package androidx.datastore.preferences.protobuf

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledType

/** Shrunk helper hub: a root selection of one compiled field. */
object Z_2 {
    @JvmStatic
    fun r(name: String, type: CompiledType, condition: List<kotlin.Any?>, arguments: List<kotlin.Any?>, selections: List<kotlin.Any?>): List<CompiledField> =
        listOf(l2.m_2(name, type, condition, arguments, selections))
}
