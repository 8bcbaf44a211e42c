/*
 * Mirrors I_2 for queries: an implementer supplies e, l and i, and the default overrides of Query
 * map document, rootField and serializeVariables onto them.
 */
package l2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import p2.f_2

/** Apollo's Query under its shrunk name: e = document, l = serializeVariables, i = rootField. */
interface Q_2<D : Query.Data> : Query<D> {
    fun e(): String
    fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean)
    fun i(): CompiledField

    override fun document(): String = e()
    override fun rootField(): CompiledField = i()
    /**
     * Variables are written through f_2.of(writer), with withDefaultValues passed on unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        l(f_2.of(writer), customScalarAdapters, withDefaultValues)
}
