package androidx.datastore.preferences.protobuf

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledType

/** The picklist queries' name for the hub [Z_2]: singleFieldList = Z_2.r, a root selection of one compiled field. */
object NavItem {
    @JvmStatic
    fun singleFieldList(name: String, type: CompiledType, condition: List<kotlin.Any?>, arguments: List<kotlin.Any?>, selections: List<kotlin.Any?>): List<CompiledField> =
        Z_2.r(name, type, condition, arguments, selections)
}
