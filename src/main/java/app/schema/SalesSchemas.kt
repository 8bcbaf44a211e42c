package app.schema

import api.schema.SalesConnectionType
import app.helpers.ValueHelpers
import com.apollographql.apollo.api.CompiledField

/** Root selection of the Sales query: the sales connection field. */
object SalesSchemas {
    @JvmField
    val salesField: List<CompiledField> =
        ValueHelpers.fieldListOf("sales", SalesConnectionType.type, emptyList(), emptyList(), emptyList())
}
