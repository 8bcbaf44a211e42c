/*
 * Gives Apollo's compiled field, inline fragment and argument classes the names this package's
 * callers use. Builder functions pass their arguments unchanged to l2, and two extensions wrap a
 * type as non-null or as a list.
 */
package graphql

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledType

// Apollo's api classes, as files import them from this package.
typealias Field2 = CompiledField
typealias InlineFragment = CompiledFragment
typealias FieldArgument = CompiledArgument

fun Field2(name: String, type: CompiledType, condition: List<Any?>, arguments: List<Any?>, selections: List<Any?>): CompiledField =
    l2.m_2(name, type, condition, arguments, selections)

fun InlineFragment(typeCondition: String, possibleTypes: List<String>, condition: List<Any?>, selections: List<Any?>): CompiledFragment =
    l2.n_2(typeCondition, possibleTypes, condition, selections)

fun FieldArgument(definition: com.apollographql.apollo.api.CompiledArgumentDefinition, value: Any?): CompiledArgument =
    l2.k_2(definition, value)

/**
 * Field and Argument are second names for the same classes as Field2 and FieldArgument. Their
 * builders forward to the same l2 functions, so either name builds the same thing.
 */
typealias Field = CompiledField
typealias Argument = CompiledArgument

fun Field(name: String, type: CompiledType, condition: List<Any?>, arguments: List<Any?>, selections: List<Any?>): CompiledField =
    l2.m_2(name, type, condition, arguments, selections)

fun Argument(definition: com.apollographql.apollo.api.CompiledArgumentDefinition, value: Any?): CompiledArgument =
    l2.k_2(definition, value)

/**
 * The wrappers nest: String.toNonNullType().toListType() gives [String!], and the reverse order
 * gives [String]!.
 */
fun CompiledType.toNonNullType(): com.apollographql.apollo.api.CompiledNotNullType = com.apollographql.apollo.api.CompiledNotNullType(this)

fun CompiledType.toListType(): com.apollographql.apollo.api.CompiledListType = com.apollographql.apollo.api.CompiledListType(this)

