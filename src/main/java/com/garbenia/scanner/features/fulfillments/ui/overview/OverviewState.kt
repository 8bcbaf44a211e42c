package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.fulfillment.Fulfillment

/** The picklist overview as its compiled-shape body reads it: loading, loaded with a title, or empty. */
sealed interface OverviewState

object OverviewLoading : OverviewState

data class OverviewLoaded(val title: String, val model: Fulfillment) : OverviewState

data class OverviewEmpty(val title: String) : OverviewState

/** The loaded overview's rows: the picklist's summary, then one row per line. */
class OverviewListContent(private val state: OverviewState) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val model = (state as OverviewLoaded).model
        scope.item { PicklistSummary(model) }
        scope.items(model.lineItems) { line -> ReceiveItemRow(model.state, line) }
    }
}
