package api.types

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledType

// Apollo's compiled selections, as files import them from this package.
typealias Field2 = CompiledField
typealias InlineFragment = CompiledFragment
typealias FieldArgument = CompiledArgument

/** A field: name, type, conditions, arguments and selections (by position or by these names). */
fun Field2(name: String, type: CompiledType, arguments: List<Any?>, selections: List<Any?>, selectionSet: List<Any?>): CompiledField =
    l2.m_2(name, type, arguments, selections, selectionSet)

fun InlineFragment(typeCondition: String, possibleTypes: List<String>, directives: List<Any?>, selectionsList: List<Any?>): CompiledFragment =
    l2.n_2(typeCondition, possibleTypes, directives, selectionsList)

fun FieldArgument(definition: CompiledArgumentDefinition, value: Any?): CompiledArgument = l2.k_2(definition, value)

/** Wrappers of a compiled type (one object for every package that names it). */
typealias SchemaBuilder = api.graphql.SchemaBuilder
