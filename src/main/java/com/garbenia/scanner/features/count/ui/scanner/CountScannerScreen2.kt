package com.garbenia.scanner.features.count.ui.scanner

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbenia.scanner.core.shared.util.IdleState
import com.garbenia.scanner.core.shared.util.observeConnectivity
import com.garbenia.scanner.features.consignments.base.data.BaseSyncStrategy
import com.garbenia.scanner.features.consignments.base.data.SyncStrategy
import icons.PrimaryIcon
import icons.SecondaryIcon
import icons.TertiaryIcon
import icontypes.IconType
import iconview.SizeIcon
import app.ui.theme.AppDimens
import app.ui.theme.currentExtendedColors as extendedColors
import typography.Text

@Composable
fun CountingScreen(
    viewModel: CountViewModel? = null,
    onComplete: (String) -> Unit,
    onBackPressed: () -> Unit
) {
    // The NavHost passes null for the default: the destination's view model from the graph.
    val viewModel = viewModel ?: hiltViewModel<CountViewModel>()
    val context = LocalContext.current
    val query by viewModel.searchQuery.collectAsStateWithLifecycle()

    // State
    val listState = rememberLazyListState()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
    val messageState by viewModel.messageState.collectAsStateWithLifecycle()
    /**
     * Until the first connectivity reading, IdleState is handed to the bottom bar as the
     * connectivity value.
     */
    val isOffline by context.observeConnectivity()
        .collectAsStateWithLifecycle(initialValue = IdleState.INSTANCE)

    // Handle syncing state to block back presses
    BackHandler(enabled = isSaving) {}

    /**
     * The scan mode follows the device scanner: scanner mode while one is connected, else the camera.
     */
    val scanScreenState by viewModel.scannerModeState.collectAsStateWithLifecycle()

    // Pending list scroll request: whether to scroll, and the target item index
    var pendingScroll by remember { mutableStateOf(false to 0) }

    /**
     * Keyed on uiState, so a scroll requested by the list waits for the next state change and then
     * runs once. The flag is cleared but the index kept, so later state changes do not scroll
     * again until a new request arrives.
     */
    LaunchedEffect(state, messageState) {
        val (shouldScroll, index) = pendingScroll
        if (shouldScroll) {
            listState.animateScrollToItem(index)
            // Keeps the last index but marks the request as handled.
            pendingScroll = false to index
        }
    }

    // Logic to show scanner view
    CountingScannerScaffold(
        topBar = { CountingTopBar(viewModel = viewModel, onBackPressed = onBackPressed) },
        bottomBar = {
            CountingBottomBar(
                viewModel = viewModel,
                isSaving = isSaving,
                connectivity = isOffline,
                onFinish = { viewModel.finishConsignment() }
            )
        },
        content = {
            CountingList(
                viewModel = viewModel,
                listState = listState,
                messageState = messageState,
                query = query,
                isSaving = isSaving,
                onScrollRequest = { index -> pendingScroll = true to index }
            )
        },
        uiNavigationEvent = scanScreenState,
        isError = false,
        onScanModeSelected = { viewModel.scannerModeState.value = it },
        onBarcodeScanned = { viewModel.onBarcodeScanned(it) },
    )

    // Observe count completion
    val completed by viewModel.countCompleted.observeAsState()
    LaunchedEffect(completed) {
        completed?.let {
            viewModel.countCompleted.value = null
            onComplete(it)
        }
    }
}

@Composable
fun SyncStateButton(
    syncState: BaseSyncStrategy,
    onClick: (BaseSyncStrategy) -> Unit
) {
    // Only the three SyncStrategy values draw a row. Any other BaseSyncStrategy draws nothing.
    when (syncState) {
        SyncStrategy.PRIMARY -> {
            IconTextRow(
                iconType = PrimaryIcon,
                text = stringResource(2131952346),
                onClick = { onClick(syncState) }
            )
        }

        // Only the secondary state overrides the colour. The others use onSurface.
        SyncStrategy.SECONDARY -> {
            IconTextRow(
                iconType = SecondaryIcon,
                text = stringResource(2131952672),
                color = extendedColors().accent,
                onClick = {
                    onClick(syncState)
                }
            )
        }

        SyncStrategy.TERTIARY -> {
            IconTextRow(
                iconType = TertiaryIcon,
                text = stringResource(2131952673),
                onClick = { onClick(syncState) }
            )
        }
    }
}

@Composable
fun IconTextRow(
    iconType: IconType,
    color: Color = MaterialTheme.colorScheme.onSurface,
    text: String,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the vertical padding is part of the touch area.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(vertical = AppDimens.spacingSmall),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // color tints only the icon. The text keeps its default colour.
        SizeIcon(
            iconType = iconType,
            modifier = Modifier.size(16.dp),
            color = color
        )
        Text(text = text, textAlign = TextAlign.Center)
    }
}
