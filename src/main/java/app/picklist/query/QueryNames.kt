package app.picklist.query

import app.bravilio.ProductUtils
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.stripe.bbpos.sdk.FlowUpdates
import graphql.FieldArgument

/** FulfilPicklistMutation's selections, as app.picklist.FulfilPicklistMutation names them. */
typealias FulfilPicklistSelections = FulfilPicklistMutation

/** One argument bound to one value, as FlowUpdates.argumentList lists several. */
internal fun ProductUtils.singleArgumentList(
    definition: CompiledArgumentDefinition, value: Any?, argumentsLabel: String,
    selections: List<Any?>, selectionsLabel: String,
): List<Any?> = FlowUpdates.argumentList(arrayOf(FieldArgument(definition, value)), argumentsLabel, selections, selectionsLabel)
