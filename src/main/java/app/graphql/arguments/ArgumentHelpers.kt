package app.graphql.arguments

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition

/** A field's arguments when it takes one (the labels are the folded-in null-checks). */
object ArgumentHelpers {
    @JvmStatic
    fun singleArgument(definition: CompiledArgumentDefinition, value: Any?, argumentsLabel: String, selections: List<Any?>, selectionsLabel: String): List<CompiledArgument> =
        listOf(l2.k_2(definition, value))
}
