/*
 * Gives a_2's static helpers readable names for code that builds compiled GraphQL selections. Each
 * method passes its arguments on in the same order and returns what the helper gives back.
 */
package com.stripe.bbpos.sdk

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable

/**
 * The compiled-selection helpers of the hub [a_2] under the names the picklist queries use:
 * possibleTypes = a_2.s, objectFieldType = a_2.v, argumentList = a_2.t, variable = a_2.w.
 */
object FlowUpdates {
    /**
     * Each value is passed together with its label string, in the order the helper takes them.
     */
    @JvmStatic
    fun possibleTypes(typeCondition: String, possibleType: String, typeConditionLabel: String, possibleTypesLabel: String): List<String> =
        a_2.s(typeCondition, possibleType, typeConditionLabel, possibleTypesLabel)

    /**
     * The result is typed as the caller's T, so the call site needs no cast.
     */
    @JvmStatic
    fun <T : CompiledType> objectFieldType(name: String, nameLabel: String, typeLabel: String, type: T): T =
        a_2.v(name, nameLabel, typeLabel, type)

    /**
     * toList turns a_2.t's result into the List this method promises its callers.
     */
    @JvmStatic
    fun argumentList(arguments: Any, argumentsLabel: String, selections: List<Any?>, selectionsLabel: String): List<Any?> =
        a_2.t(arguments, argumentsLabel, selections, selectionsLabel).toList()

    /**
     * The returned CompiledVariable is whatever a_2.w builds from the definition and the variable
     * name.
     */
    @JvmStatic
    fun variable(definition: CompiledArgumentDefinition, definitionLabel: String, variableName: String): CompiledVariable =
        a_2.w(definition, definitionLabel, variableName)
}
