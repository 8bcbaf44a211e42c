package l2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters

/**
 * Apollo's Executable under its shrunk name: i = rootField, l = serializeVariables, adapter = the data adapter.
 */
interface C_2 {
    fun i(): CompiledField

    fun l(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean)

    fun adapter(): Adapter<*>
}
