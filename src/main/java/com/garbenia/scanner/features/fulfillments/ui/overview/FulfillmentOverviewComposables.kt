@file:JvmName("FulfillmentOverviewComposablesKt")

package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.compose.runtime.Composable

/**
 * The fulfilment overview destination (its navigation entry hands the view model, its state, the
 * review flag and the five navigation actions in this order).
 */
@Composable
fun FulfillmentOverview(
    viewModel: FulfillmentOverviewViewModel,
    state: OverviewNoOpEntry,
    isReview: Boolean,
    onBackPressed: () -> Unit,
    onContinuePicking: () -> Unit,
    onFinish: () -> Unit,
    onCompleteFulfillment: () -> Unit,
    returnToOverviewScreen: () -> Unit,
) = FulfillmentOverviewScreen(
    viewModel, state, isReview, onBackPressed, onContinuePicking, onFinish, onCompleteFulfillment, returnToOverviewScreen,
)
