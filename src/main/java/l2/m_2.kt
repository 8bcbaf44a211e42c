package l2

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType

/** A field: name, type, conditions, arguments, selections (no alias). */
@Suppress("UNCHECKED_CAST")
fun m_2(name: String, type: CompiledType, condition: List<Any?>, arguments: List<Any?>, selections: List<Any?>): CompiledField =
    CompiledField.Builder(name, type)
        .condition(condition.filterIsInstance<CompiledCondition>())
        .arguments(arguments.filterIsInstance<CompiledArgument>())
        .selections(selections.filterIsInstance<CompiledSelection>())
        .build()
