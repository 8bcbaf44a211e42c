/*
 * Renders the final step of a fulfillment scan: a progress section, a note input and action
 * buttons chosen from the ViewModel's completeState. On entry it asks the ViewModel, once, to
 * initialise from the overview request. It then branches on progress. Idle shows a submit button
 * plus a second button chosen by fulfillment type, and InProgress shows only a save-draft button.
 * Each button is backed by a SubmitButtonStateHolder, whose state goes from Idle to Loading to a
 * result; Success triggers a navigation callback and Failed shows a dialog whose cancel resets the
 * holder to Idle.
 */
package com.garbenia.scanner.features.fulfillments.ui.complete

import actionbutton.ActionButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttontype.ButtonType
import com.garbenia.scanner.R
import com.garbenia.scanner.features.fulfillments.ui.overview.ShowDialog
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import com.garbenia.scanner.features.fulfillments.ui.scan.Idle
import com.garbenia.scanner.features.fulfillments.ui.scan.InProgress
import dimens.Dimens
import submitstate.Failed
import submitstate.Loading
import submitstate.NewFulfillmentType
import submitstate.SubmitStatus

/**
 * Returns the screen body as a composable lambda taking the scaffold's padding, so the ViewModel
 * and callbacks are captured once and the host only supplies padding. onItemAction is forwarded to
 * the ViewModel, onDone and onDraftSaved follow successful actions, and onBack goes to the failure
 * dialog.
 */
fun FulfillmentsCompleteContent2(
    scanViewModel: FulfillmentScanViewModel,
    onItemAction: (String) -> Unit,
    onDone: () -> Unit,
    onBack: () -> Unit,
    onDraftSaved: () -> Unit
): @Composable (PaddingValues) -> Unit = { padding ->
    val completeState = scanViewModel.completeState.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the body enters composition and not on
        // recomposition.
        scanViewModel.initialisedFromOverviewRequest()
    }

    Column(
        modifier = b_2.l(
            Modifier
                .padding(padding)
                .padding(horizontal = Dimens.contentPadding)
                .then(o0_2.c)
                .verticalScroll(rememberScrollState())
        ),
        verticalArrangement = h_2.g
    ) {
        Spacer(modifier = o0_2.f(Modifier, 16f, 100f))

        // The progress section and the buttons below read the same completeState, so Idle progress
        // pairs with the submit buttons and InProgress with the save-draft button. InProgress
        // passes counted and expected through unchanged, for example 3 and 5.
        val state = completeState.value
        when (val progress = state.progress) {
            is Idle -> org.slf4j.helpers.c_2.j(
                null,
                { scanViewModel.onItemAction(state, onItemAction) },
                currentComposer,
                0
            )
            is InProgress -> org.slf4j.helpers.c_2.k(
                progress.counted,
                progress.expected,
                null,
                currentComposer,
                0
            )
        }

        Spacer(modifier = o0_2.f(Modifier, 16f, 100f))

        Column {
            // The note passed down is always completeState's fulfillmentNote, and edits only go
            // back through onNoteChanged, so the ViewModel owns the note's value.
            org.slf4j.helpers.c_2.d(
                completeState.value.fulfillmentNote,
                { note: String -> scanViewModel.onNoteChanged(note) },
                null,
                currentComposer,
                0
            )

            // The submit lambdas capture this snapshot, so submit receives the state, note
            // included, as of the last composition.
            val current = completeState.value
            when (current.progress) {
                is Idle -> {
                    // remember keeps the holder from this branch's first composition, so a later
                    // reassignment of scanViewModel.submitButton is not seen until the branch
                    // leaves and re-enters composition.
                    val submitHolder by remember { mutableStateOf(scanViewModel.submitButton) }
                    val submitState = submitHolder.state.collectAsStateWithLifecycle()

                    // Leaves the screen once the action has succeeded, shows a dialog when it failed
                    val submitResult = submitState.value
                    // Success is matched by equality as a single value, while Failed is matched by
                    // type because it carries the dialog. Cancel resets the holder to Idle, so the
                    // dialog is gone on the next composition. Confirm hands the holder to the
                    // ViewModel's retry.
                    if (submitResult == SubmitStatus.Success) {
                        onDone()
                    } else if (submitResult is Failed) {
                        ShowDialog(
                            scanEvent = submitResult.dialog,
                            onConfirm = { scanViewModel.retry(submitHolder) },
                            onCancel = { submitHolder.reset() },
                            onSkipScan = onDone,
                            onUpdateOverwrite = onBack,
                            analyticsInterface = scanViewModel.analytics
                        )
                    }

                    // loading and enabled come from the same state, so while the holder is Loading
                    // the button shows progress and is disabled. executeAction sets Loading before
                    // launching the action, so a second tap cannot start another submit until the
                    // result arrives.
                    ActionButton(
                        text = com.google.common.util.concurrent.c_2.C(currentComposer, R.string.fulfillment_complete_submit),
                        modifier = o0_2.c(Modifier, 1f)
                            .padding(vertical = Dimens.buttonSpacing),
                        loading = submitState.value is Loading,
                        enabled = submitState.value !is Loading,
                        onAction = { scanViewModel.submit(current, submitHolder) },
                        type = ButtonType.PRIMARY
                    )

                    // For a new fulfillment the second button goes through the ViewModel's submit
                    // with the current state. Other types run the fulfillPicklistButton holder's
                    // action directly. Both paths share that holder and call onDraftSaved on
                    // success.
                    if (current.type == NewFulfillmentType) {
                        val draftHolder by remember { mutableStateOf(scanViewModel.fulfillPicklistButton) }
                        val draftState = draftHolder.state.collectAsStateWithLifecycle()

                        val draftResult = draftState.value
                        if (draftResult == SubmitStatus.Success) {
                            onDraftSaved()
                        } else if (draftResult is Failed) {
                            ShowDialog(
                                scanEvent = draftResult.dialog,
                                onConfirm = { scanViewModel.retry(draftHolder) },
                                onCancel = { draftHolder.reset() },
                                onSkipScan = onDone,
                                onUpdateOverwrite = onBack,
                                analyticsInterface = scanViewModel.analytics
                            )
                        }

                        ActionButton(
                            text = com.google.common.util.concurrent.c_2.C(currentComposer, R.string.fulfillment_complete_mark_picked_up),
                            modifier = o0_2.c(Modifier, 1f)
                                .padding(vertical = Dimens.buttonSpacing),
                            loading = draftState.value is Loading,
                            enabled = draftState.value !is Loading,
                            onAction = { scanViewModel.submit(current, draftHolder) },
                            type = ButtonType.SECONDARY
                        )
                    } else {
                        val draftHolder by remember { mutableStateOf(scanViewModel.fulfillPicklistButton) }
                        val draftState = draftHolder.state.collectAsStateWithLifecycle()

                        val draftResult = draftState.value
                        if (draftResult == SubmitStatus.Success) {
                            onDraftSaved()
                        } else if (draftResult is Failed) {
                            ShowDialog(
                                scanEvent = draftResult.dialog,
                                onConfirm = { scanViewModel.retry(draftHolder) },
                                onCancel = { draftHolder.reset() },
                                onSkipScan = onDone,
                                onUpdateOverwrite = onBack,
                                analyticsInterface = scanViewModel.analytics
                            )
                        }

                        ActionButton(
                            text = com.google.common.util.concurrent.c_2.C(currentComposer, R.string.fulfillment_complete_mark_fulfilled),
                            modifier = o0_2.c(Modifier, 1f)
                                .padding(vertical = Dimens.buttonSpacing),
                            loading = draftState.value is Loading,
                            enabled = draftState.value !is Loading,
                            onAction = { draftHolder.executeAction() },
                            type = ButtonType.SECONDARY
                        )
                    }
                }

                is InProgress -> {
                    // Here the only button uses saveDraftButton, and its success leads to onDone
                    // rather than onDraftSaved.
                    val draftHolder by remember { mutableStateOf(scanViewModel.saveDraftButton) }
                    val draftState = draftHolder.state.collectAsStateWithLifecycle()

                    val draftResult = draftState.value
                    if (draftResult == SubmitStatus.Success) {
                        onDone()
                    } else if (draftResult is Failed) {
                        ShowDialog(
                            scanEvent = draftResult.dialog,
                            onConfirm = { scanViewModel.retry(draftHolder) },
                            onCancel = { draftHolder.reset() },
                            onSkipScan = onDone,
                            onUpdateOverwrite = onBack,
                            analyticsInterface = scanViewModel.analytics
                        )
                    }

                    ActionButton(
                        text = com.google.common.util.concurrent.c_2.C(currentComposer, R.string.fulfillment_complete_save_draft),
                        modifier = o0_2.c(Modifier, 1f)
                            .padding(vertical = Dimens.buttonSpacing),
                        loading = draftState.value is Loading,
                        enabled = draftState.value !is Loading,
                        onAction = { draftHolder.executeAction() },
                        type = ButtonType.PRIMARY
                    )
                }
            }
        }
    }
}
