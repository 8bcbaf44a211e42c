/*
 * Renders the receiving screen body for whichever state uiState holds, inside a full-size box
 * padded by the caller's padding values. A ReceivingUiState goes to ReceivingItemsContent with the
 * read-only flag, the current pending-items and hint values, and the view model's scanner quantity
 * update. The empty state draws nothing and instead sets navigationState to CompletedState. The
 * error state shows a centered spinner with a title and message. Because the state holders are
 * read during composition, any change to them recomposes this function.
 */
package com.garbenia.scanner.features.receive.ui.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.garbenia.scanner.R
import com.garbenia.scanner.features.receive.ui.CompletedState
import com.garbenia.scanner.features.receive.ui.ReceiveStateMarker
import com.garbenia.scanner.features.receive.ui.ReceivingEmptyState
import com.garbenia.scanner.features.receive.ui.ReceivingErrorState
import com.garbenia.scanner.features.receive.ui.ReceivingUiState
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import components.BodyText
import components.SubtitleText
import app.ui.theme.AppDimens

@Composable
internal fun ReceivingInfoScreen(
    uiState: State<ReceiveStateMarker>,
    isReadOnly: Boolean,
    viewModel: ReceivingViewModel,
    onScanClick: () -> Unit,
    onBackClick: () -> Unit,
    navigationState: MutableState<in CompletedState>,
    hasHint: State<Boolean>,
    hasPendingItems: State<Boolean>,
    paddingValues: PaddingValues,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
    ) {
        // Reading uiState.value here subscribes this composition to it. The when is a statement,
        // so a ReceiveStateMarker subtype without a branch renders nothing. remember(viewModel)
        // keeps one bound function reference until the view model changes, so
        // ReceivingItemsContent is not handed a new lambda on each recomposition.
        when (val state = uiState.value) {
            is ReceivingUiState -> ReceivingItemsContent(
                uiState = state,
                readOnlyMode = isReadOnly,
                hasPendingItems = hasPendingItems.value,
                onUpdateQuantity = remember(viewModel) { viewModel::updateItemQuantityFromScanner },
                onScanClick = onScanClick,
                onBackClick = onBackClick,
                hasHint = hasHint.value,
            )

            ReceivingEmptyState -> {
                // The in-projection lets a CompletedState be written into a state of any
                // supertype. The write runs during composition, so it repeats on every
                // recomposition while the state stays empty.
                navigationState.value = CompletedState
            }

            ReceivingErrorState -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The column is centered in the full-size box, and its three children are
                    // spaced by the medium spacing and centered horizontally.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator(strokeCap = StrokeCap.Round)

                        SubtitleText(
                            text = stringResource(R.string.receiving_progress_title),
                            textAlign = TextAlign.Center,
                        )

                        BodyText(
                            text = stringResource(R.string.receiving_progress_message),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}
