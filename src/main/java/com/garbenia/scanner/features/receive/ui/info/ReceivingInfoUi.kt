/*
 * Renders the receiving screen: a top bar, the current count's content or an empty placeholder,
 * and an info dialog chosen by the current dialog state. Data comes from ReceivingViewModel in two
 * ways. Its flows are collected as Compose state. Navigation events and dialog states arrive
 * through LiveData observers. Navigation events become calls to onStartScan or onComplete, and
 * each dialog value is copied into a remembered state that the when block at the end maps to one
 * InfoDialog. ReceivingItemsContent uses the count's current item to choose between a Complete
 * button and a scanning prompt.
 */
package com.garbenia.scanner.features.receive.ui.info

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.button.ButtonTypes
import com.garbenia.scanner.R
import com.garbenia.scanner.features.receive.ui.CompletedState
import com.garbenia.scanner.features.receive.ui.ConfirmState
import com.garbenia.scanner.features.receive.ui.Count
import com.garbenia.scanner.features.receive.ui.ErrorState
import com.garbenia.scanner.features.receive.ui.LoadingState
import com.garbenia.scanner.features.receive.ui.PurchaseOrderSummary
import com.garbenia.scanner.features.receive.ui.ReceiveLineItem
import com.garbenia.scanner.features.receive.ui.ReceivingDialogState
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import buttons.ActionButton as AppButton
import dialogs.InfoDialog
import app.ui.theme.AppDimens
import typography.BodyText

/**
 * Receiving screen. backEnabled (the review step) decides what back and the completion dialogs do.
 */
@Composable
internal fun ReceivingInfoScreen(
    lifecycleOwner: LifecycleOwner?,
    model: ReceivingViewModel,
    backEnabled: Boolean,
    onComplete: (String, Boolean) -> Unit,
    onStartScan: () -> Unit,
    onResumeCount: () -> Unit,
    onCompositeProductFound: () -> Unit,
    onCancel: () -> Unit,
    onBackPressed: () -> Unit
) {
    // The routes pass null and take the current owner.
    val lifecycleOwner = lifecycleOwner ?: LocalLifecycleOwner.current

    // A back press goes to onBackPressed only when backEnabled is true; otherwise it cancels, just
    // like the close button.
    BackHandler {
        if (backEnabled) onBackPressed() else onCancel()
    }

    // Keyed on lifecycleOwner, so a new owner gets a fresh observer, and onDispose detaches it
    // from the old owner. Each ON_RESUME makes the model call onResume with the backEnabled value.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) model.onResume(backEnabled)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // collectAsStateWithLifecycle only collects while the composition's lifecycle is at least
    // STARTED. When it is below that, these values keep their last state.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val screenState by model.screenState.collectAsStateWithLifecycle()
    val canComplete by model.canComplete.collectAsStateWithLifecycle()

    // Dialog currently shown on top of the screen, null when none
    val locationId = remember {
        mutableStateOf<ReceivingDialogState?>(null)
    }

    val showDetails by model.showDetails.collectAsStateWithLifecycle()

    // The observer is rebuilt only when onComplete or onStartScan changes. Navigation events other
    // than StartScan and Complete are ignored.
    val navigationObserver = remember(onComplete, onStartScan) {
        Observer<Count.NavigationEvent> { event ->
            when (event) {
                is Count.NavigationEvent.StartScan -> onStartScan()
                is Count.NavigationEvent.Complete -> onComplete(
                    event.orderNumber,
                    event.isPurchaseOrder
                )
                else -> {}
            }
        }
    }
    // The remembered observer is passed with the same owner on every recomposition, and LiveData
    // ignores an observer it already holds for that owner.
    model.navigationEvent.observe(LocalLifecycleOwner.current, navigationObserver)

    // Remembered with no keys, so one observer serves the whole composition and writes each
    // emitted dialog value, including null, into the dialog state.
    val dialogObserver = remember {
        Observer<ReceivingDialogState?> { dialog -> locationId.value = dialog }
    }
    model.showProgress.observe(LocalLifecycleOwner.current, dialogObserver)

    Scaffold(
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The close button always calls onCancel, whatever backEnabled is.
                IconButton(onClick = onCancel) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
                // The resume-count action is shown only in the review step and only when the
                // model's overRideReceiveWithoutCount flag is set.
                if (backEnabled && model.overRideReceiveWithoutCount) {
                    IconButton(onClick = onResumeCount) {
                        Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                    }
                }
            }
        },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // uiState is read into a local val so the null check can smart-cast it. A null
                // count shows the empty placeholder instead of the item content.
                val count = uiState
                if (count == null) {
                    InfoPlaceholder()
                } else {
                    // Wiring: showDismissHint gets onStartScan, disableDismissHint calls
                    // model.completeReceiving(), Complete gets onResumeCount, and isScanning gets
                    // showDetails.
                    ReceivingItemsContent(
                        count = count,
                        isTransfer = model.isTransfer,
                        canComplete = canComplete,
                        showDismissHint = onStartScan,
                        disableDismissHint = { model.completeReceiving() },
                        Complete = onResumeCount,
                        isScanning = showDetails,
                    )
                }
            }
        }
    )

    // Only one dialog shows at a time, chosen by the last value from showProgress or set by a
    // dialog's own callbacks.
    when (locationId.value) {
        // Title and content switch on overRideReceiveWithoutCount. Both buttons call
        // onCompositeProductFound without clearing the dialog state, so this dialog stays up until
        // the model emits another value.
        LoadingState -> {
            val title = if (model.overRideReceiveWithoutCount)
                stringResource(R.string.imported_rediscovered_title)
            else stringResource(R.string.imported_discovered_title)

            val content =
                if (model.overRideReceiveWithoutCount) stringResource(R.string.imported_rediscovered_content)
                else stringResource(R.string.imported_discovered_content)

            val button = stringResource(R.string.ok_lower)
            InfoDialog(
                titleText = title,
                contentText = content,
                buttonPositive = button,
                onPositive = onCompositeProductFound,
                onNegativeDismiss = onCompositeProductFound,
                painter = painterResource(R.drawable.ic_info)
            )
        }

        // This dialog is dismissed locally by setting the state to null. The model's LiveData
        // keeps its value, so the next emission decides what shows after that.
        ConfirmState -> {

            val title = if (model.overRideReceiveWithoutCount)
                stringResource(R.string.receive_without_count)
            else
                stringResource(R.string.variable_not_found_title)

            // The title depends on overRideReceiveWithoutCount, but the content text is the same
            // in both cases.
            val content = stringResource(R.string.sku_not_found_description)

            val button = stringResource(R.string.ok_lower)

            InfoDialog(
                titleText = title,
                contentText = content,
                buttonPositive = button,
                onPositive = { locationId.value = null },
                onNegativeDismiss = { locationId.value = null },
                painter = painterResource(R.drawable.ic_info)
            )
        }

        // Completed and error states share one dialog. Closing it always clears the dialog state,
        // and in the review step it also calls onCancel.
        CompletedState, ErrorState -> {
            InfoDialog(
                titleText = stringResource(R.string.count_complete_receive),
                contentText = stringResource(R.string.count_receive_incomplete),
                buttonPositive = stringResource(R.string.ok_lower),
                onPositive = {
                    locationId.value = null
                    if (backEnabled) onCancel()
                },
                onNegativeDismiss = {
                    locationId.value = null
                    if (backEnabled) onCancel()
                },
                painter = painterResource(R.drawable.ic_info)
            )
        }

        // A null state shows no dialog.
        null -> {}
    }



}

/**
 * Shows the content for the count's current item. If that item can complete, it shows a Complete
 * button whose action depends on isTransfer and isScanning; otherwise it shows a scanning prompt
 * dialog.
 */
@Composable
internal fun ReceivingItemsContent(
    count: Count,
    isTransfer: Boolean,
    canComplete: Boolean,
    showDismissHint: () -> Unit,
    disableDismissHint: () -> Unit,
    Complete: () -> Unit,
    isScanning: Boolean,
) {
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface, RectangleShape)
    ) {
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {

        }

        val currentItem = count.countState.value
        // The current item's canComplete() decides which branch runs. The canComplete parameter is
        // checked only for non-transfer orders below.
        if (currentItem.canComplete()) {
            if (isTransfer) {
                // For transfers the button sits in an elevated Surface. Its click target is fixed
                // at composition: isScanning true calls showDismissHint, false calls Complete.
                Surface(shadowElevation = 4.dp) {
                    AppButton(
                        Modifier.fillMaxWidth().padding(AppDimens.medium),
                        ButtonTypes.Primary,
                        stringResource(R.string.complete),
                        onClick = if (isScanning) showDismissHint else Complete
                    )
                }
            } else {
                // Example: a PurchaseOrderSummary with canComplete false hides the button. A
                // PurchaseOrderSummary with canComplete true, or any other item type, shows it.
                val shouldShowComplete = currentItem !is PurchaseOrderSummary || canComplete
                if (shouldShowComplete) {
                    AppButton(
                        Modifier.fillMaxWidth()
                            .padding(horizontal = AppDimens.medium)
                            .padding(bottom = AppDimens.medium),
                        ButtonTypes.Primary,
                        stringResource(R.string.complete),
                        onClick = { disableDismissHint() }
                    )
                }
            }
        } else {
            // This state is remembered inside the else branch. Once dismissed, the prompt stays
            // hidden while the branch is active, but it shows again after the item becomes
            // completable and then not completable.
            var awaitingScanner by remember { mutableStateOf(true) }
            if (awaitingScanner) {
                val title: String
                val button: String
                // Only the title depends on whether the item is a ReceiveLineItem; the button text
                // is the same in both cases.
                if (currentItem is ReceiveLineItem) {
                    title = stringResource(R.string.receive_scanning)
                    button = stringResource(R.string.scan_lower)
                } else {
                    title = stringResource(R.string.count_scanning_receive)
                    button = stringResource(R.string.scan_lower)
                }

                val content = stringResource(R.string.scan_item_or)

                // Both dismiss paths only hide the prompt locally and never call back into the
                // model.
                InfoDialog(
                    titleText = title,
                    contentText = content,
                    buttonPositive = button,
                    onPositive = { awaitingScanner = false },
                    onNegativeDismiss = { awaitingScanner = false },
                    painter = painterResource(R.drawable.ic_info)
                )
            }
        }
    }
}

/**
 * Shown while the model has no count yet: an image with centred text, centred in the available
 * space.
 */
@Composable
fun InfoPlaceholder() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(AppDimens.medium)
        ) {
            // This leading spacer adds a top gap, and spacedBy adds another between it and the
            // image.
            Spacer(modifier = Modifier.height(AppDimens.medium))

            Image(
                painter = painterResource(R.drawable.ic_receive_empty),
                contentDescription = null
            )
            BodyText(
                stringResource(R.string.receive_details_empty),
                textAlign = TextAlign.Center
            )
        }
    }
}
