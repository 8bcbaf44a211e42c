package l2

import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection

/** An inline fragment: type condition, possible types, conditions, selections. */
fun n_2(typeCondition: String, possibleTypes: List<String>, condition: List<Any?>, selections: List<Any?>): CompiledFragment =
    CompiledFragment.Builder(typeCondition, possibleTypes)
        .condition(condition.filterIsInstance<CompiledCondition>())
        .selections(selections.filterIsInstance<CompiledSelection>())
        .build()
