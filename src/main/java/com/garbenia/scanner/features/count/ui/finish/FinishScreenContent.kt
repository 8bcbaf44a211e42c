/*
 * Builds the finish screen's body as a lambda that takes the scaffold's padding, so a caller can
 * hand it over as slot content. On each composition the lambda reads uiState and picks one view: a
 * column for loading, a count summary card when an upload's consignment data is BarcodeNotFound, a
 * success message, or a failure message. A ConfettiEffect overlay sits above that view and
 * animates in and out as isHidden changes.
 */
package com.garbenia.scanner.features.count.ui.finish

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garbenia.scanner.R
import icons.ImportFailureEffect
import icons.SuccessIllustration
import kotlinx.coroutines.flow.asStateFlow
import org.slf4j.helpers.c
import theme.Dimens

/// Top-level slot content for the finish screen.
fun FinishScreenContent(
    uiState: MutableState<ActionState>,
    viewModel: InventoryCountFinishedViewModel,
    onRetry: () -> Unit,
    isHidden: State<Boolean>,
): @Composable (PaddingValues) -> Unit =
    { paddings ->
        Box(modifier = Modifier.fillMaxSize().padding(paddings)) {
            // The inner box scrolls vertically, so tall content stays reachable inside the padded
            // area.
            Box(
                modifier = Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .align(Alignment.Center)
                    .padding(Dimens.screenPadding),
            ) {
                // Reading uiState.value here subscribes this composition to it, so assigning a new
                // state redraws the box with the matching branch.
                when (val state = uiState.value) {
                    FinishStatus.Loading -> Column(modifier = Modifier.fillMaxSize()) {
                        c(com.google.common.util.concurrent.c_2.C(currentComposer, 2131952109), false)
                    }

                    is UploadComplete -> {
                        // isBusy is collected with lifecycle awareness, so collection pauses while
                        // the lifecycle is below STARTED and the card gets the latest value on
                        // return.
                        val isBusy by viewModel.isBusy.asStateFlow().collectAsStateWithLifecycle()
                        state.consignmentData.let {
                            // Only BarcodeNotFound data gets the summary card; every other
                            // consignment type falls through to the same column content that
                            // Loading shows.
                            when (it) {
                                is BarcodeNotFound -> {
                                    // remember keyed on viewModel keeps one UpdateBooleanState
                                    // instance across recompositions and makes a new one only when
                                    // the view model changes.
                                    CountSummaryCard(
                                        name = it.name,
                                        summary = it.summary,
                                        isBusy = isBusy,
                                        onDismiss = remember(viewModel) { UpdateBooleanState(viewModel) },
                                        onRetry = onRetry,
                                    )
                                }

                                else -> Column(modifier = Modifier.fillMaxSize()) {
                                    c(com.google.common.util.concurrent.c_2.C(currentComposer, 2131952109), false)
                                }
                            }
                        }
                    }

                    // The button calls viewModel.dismissFinishedState through a method reference.
                    FinishStatus.Synced -> FinishedMessage(
                        icon = SuccessIllustration,
                        title = com.google.common.util.concurrent.c_2.C(currentComposer, 2131952670),
                        message = com.google.common.util.concurrent.c_2.C(currentComposer, 2131951860),
                        buttonLabel = com.google.common.util.concurrent.c_2.C(currentComposer, R.string.core_sync_failed_action),
                        onClick = viewModel::dismissFinishedState,
                    )

                    // buttonLabel is null and onClick is left at its default.
                    FinishStatus.Failed -> FinishedMessage(
                        icon = ImportFailureEffect,
                        title = com.google.common.util.concurrent.c_2.C(currentComposer, 2131952674),
                        message = com.google.common.util.concurrent.c_2.C(currentComposer, 2131952675),
                        buttonLabel = null,
                    )
                }
            }
            // Declared after the scrolling box, so it draws over that content, pinned to the top
            // start. It is visible while isHidden is false, fading in while expanding from the top
            // and fading out while shrinking toward it.
            AnimatedVisibility(
                visible = !isHidden.value,
                modifier = Modifier.align(Alignment.TopStart),
                enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
            ) {
                // ConfettiEffect is called with the AnimatedVisibility scope as its receiver.
                this.ConfettiEffect()
            }
        }
    }
