package com.stripe.bbpos.sdk

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable

/**
 * Shrunk helper hub: the pieces of Apollo's compiled selections (the name and label arguments are
 * the null-checks the shrinker folded in) and Retrofit's create.
 */
object a_2 {
    /** A field's type, after the checks on its name. */
    @JvmStatic
    fun <T : CompiledType> v(name: String, nameLabel: String, typeLabel: String, type: T): T = type

    /** The possible types of an inline fragment on one type. */
    @JvmStatic
    fun s(typeCondition: String, possibleType: String, typeConditionLabel: String, possibleTypesLabel: String): List<String> =
        listOf(possibleType)

    /** The variable an argument is bound to. */
    @JvmStatic
    fun w(definition: CompiledArgumentDefinition, definitionLabel: String, variableName: String): CompiledVariable =
        CompiledVariable(variableName)

    /** A field's arguments (an array or a list), after the checks on its selections. */
    @JvmStatic
    fun t(arguments: Any, argumentsLabel: String, selections: List<Any?>, selectionsLabel: String): List<*> =
        if (arguments is Array<*>) arguments.toList() else arguments as List<*>

    /** No conditions. */
    @JvmStatic
    fun r(): List<Nothing> = emptyList()

    /** Retrofit's create for a service interface. */
    @JvmStatic
    fun <T> e(retrofit: retrofit2.Retrofit, retrofitLabel: String, service: Class<T>, createLabel: String): T = retrofit.create(service)

    /** A prefix followed by a number. */
    @JvmStatic
    fun g(value: Long, prefix: String): String = prefix + value
}
