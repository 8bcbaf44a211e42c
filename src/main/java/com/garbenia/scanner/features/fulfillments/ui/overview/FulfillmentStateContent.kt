/*
 * Draws the action area under the fulfillment overview: it is empty for ErrorState, NoOp and
 * review mode, and otherwise a padded Box whose content follows the ordinal of the picklist state.
 * At ordinal 2 a submit button is driven by the state flow of the view model's
 * fulfillPicklistButtonStateHolder, which also raises a dialog on ScanUiState.Event and calls
 * onContinue on Success. Ordinals 0 and 1 each show one button that hands viewModel and onRetry to
 * an OverviewRefreshAction.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.ActionButtonStyle
import com.mitenex.apollogql.type.FulfilmentType
import com.garbenia.scanner.R
import components.ActionButton
import fulfillment.ScanUiState
import org.slf4j.helpers.c_2
import theme.contentPadding
import theme.verticalSpacing

/**
 * Renders the action area for the current overview state.
 */
@Composable
fun FulfillmentStateContent(
    state: OverviewUiState,
    isReview: Boolean,
    viewModel: FulfillmentOverviewViewModel,
    onScan: () -> Unit,
    onRetry: () -> Unit,
    onContinue: () -> Unit,
) {
    when (state) {
        is ErrorState -> {}

        is OverviewUiState.NoOp -> {
            // No action needed
        }

        is LoadedState ->
            when {

                isReview -> {

                }

                else -> {
                    // Background comes before padding, so the background colour also fills the
                    // padded margin around the button.
                    Box(
                        modifier =
                            Modifier
                                .background(MaterialTheme.colorScheme.background)
                                .padding(contentPadding),
                    ) {
                        // Ordinal is the constant's declaration position, so reordering the
                        // picklist state enum moves buttons between branches; any ordinal above 2
                        // leaves the Box empty.
                        when (state.model.picklistState.ordinal) {
                            2 -> {
                                // Handle submission
                                val holder = remember { mutableStateOf(viewModel.fulfillPicklistButtonStateHolder) }

                                // The holder is remembered without keys, so the holder read on
                                // first composition is reused; its flow is collected only while
                                // the lifecycle is at least STARTED.
                                val submitState by holder.value.state.collectAsStateWithLifecycle()

                                if (submitState == ScanUiState.Success) {
                                    // This runs as an effect, so it fires once each time the
                                    // state becomes Success rather than on every recomposition.
                                    LaunchedEffect(submitState) { onContinue() }
                                } else if (submitState is ScanUiState.Event) {
                                    // The explicit cast is needed because submitState is a
                                    // delegated local, which Kotlin cannot smart-cast after the
                                    // is-check.
                                    val event = (submitState as ScanUiState.Event).event

                                    // The dialog is shown on every composition while the state
                                    // stays an Event; the dismiss action is rebuilt when viewModel
                                    // changes, and the action-click object never is.
                                    ShowDialog(
                                        event = event,
                                        onDismiss = remember(viewModel) { OverviewDismissAction(viewModel, holder, 1) },
                                        onActionClick = remember { OverviewCompleteAction(holder, 0) },
                                        onScan = onScan,
                                        displayAsRow = true,
                                        originView = viewModel.originView,
                                    )
                                }

                                // When c_2.a0 applied to the model's type yields PICK_UP, the
                                // label is the collected text; every other result, including any
                                // new fulfilment type, gets the shipped text.
                                val label =
                                    stringResource(
                                        if (c_2.a0(state.model.type) == FulfilmentType.PICK_UP) R.string.fulfillment_button_mark_as_collected else R.string.fulfillment_button_mark_as_shipped,
                                    )

                                // Loading both shows progress and disables the button, and both
                                // flags derive from the same submitState, so they cannot disagree.
                                ActionButton(
                                    modifier = Modifier.fillMaxWidth().padding(vertical = verticalSpacing),
                                    style = ActionButtonStyle,
                                    labelText = label,
                                    onActionInProgress = submitState is ScanUiState.Loading,
                                    onActionClick = remember { OverviewCompleteAction(holder, 1) },
                                    enabled = submitState !is ScanUiState.Loading,
                                )
                            }

                            // This is keyed on viewModel and onRetry, so a fresh onRetry lambda
                            // yields a new action instead of one holding the old callback.
                            0 ->
                                ActionButton(
                                    modifier = Modifier.fillMaxWidth().padding(vertical = verticalSpacing),
                                    style = ActionButtonStyle,
                                    labelText = stringResource(2131952561),
                                    onActionClick = remember(viewModel, onRetry) { OverviewRefreshAction(viewModel, onRetry, 1) },
                                )

                            1 ->
                                ActionButton(
                                    modifier = Modifier.fillMaxWidth().padding(vertical = verticalSpacing),
                                    style = ActionButtonStyle,
                                    labelText = stringResource(2131951811),
                                    onActionClick = remember(viewModel, onRetry) { OverviewRefreshAction(viewModel, onRetry, 2) },
                                )

                            else -> {}
                        }
                    }
                }
            }
    }
}
