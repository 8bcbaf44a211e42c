/*
 * Renders the add/edit product form and turns the view model's streams into screen state, dialogs
 * and navigation callbacks. AddEditProductScreen collects every view-model flow and LiveData,
 * holds the local dialog flags, and registers the scan, image, camera and photo-picker launchers
 * that AddEditProductContent triggers. One-shot events are read with take() during composition and
 * either call the navigation lambdas or flip a dialog flag. A non-idle pendingImageType opens a
 * bottom sheet whose ScannerActionsSection buttons reset that value before running the state's own
 * handler. ActionButton draws each sheet row.
 */
package com.garbenia.scanner.features.addproduct.shared

import dialogs.InfoDialog
import android.app.Activity
import android.net.Uri
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.ConnectivityStatus
import com.garbenia.scanner.core.shared.util.MissingRequiredField
import com.garbenia.scanner.core.shared.util.UiEvent
import com.garbenia.scanner.core.shared.util.observeConnectivity
import com.garbenia.scanner.features.scanner.ScanFeedback
import components.AppText
import confirmation.ConfirmationDialog
import dialogs.ErrorDialog
import dimens.Dimens
import dividers.SheetDivider
import icons.BatchIcon
import icons.ProductIcon
import icons.RetryIcon
import icons.ScanIcon
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.launch
import productform.ActionFailureState
import jalderel.form.FormEvent
import productform.ImageType
import productform.ScanFeedbackIdle
import jalderel.form.StateHolder

@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
@Composable
fun AddEditProductScreen(
    viewModel: AddEditProductViewModel,
    onCancel: () -> Unit,
    onProductsAdded: (product: Product) -> Unit,
    onProductEdited: (productId: String, operation: ProductOperation) -> Unit,
    onAddLocationSelected: () -> Unit,
    onEditLocationSelected: (location: Location) -> Unit
) {
    // The same context feeds ScanFeedback and the soft-input effect below, which only acts when
    // this context is an Activity.
    val context = LocalContext.current
    // Remembered so one ScanFeedback lives for the whole composition and is reused by every scan
    // result.
    val scanFeedback = remember {
        ScanFeedback(context)
    }
    val isScannerActive = viewModel.actionFlow.collectAsStateWithLifecycle()
    val state = viewModel.formView.collectAsStateWithLifecycle()
    val uiState = viewModel.uiStateView.collectAsStateWithLifecycle()
    val formEvent = viewModel.events.observeAsState()
    val formError = viewModel.errorState.collectAsStateWithLifecycle()
    val formEffectEvent = viewModel.eventChannel.observeAsState()
    val validationEvent = viewModel.validationEvents.observeAsState()
    // These flows have no current value of their own, so the screen shows an empty image map and
    // no suggestions until the first emission.
    val selectedImagesMap = viewModel.imagesDerived.collectAsStateWithLifecycle(
        initialValue = persistentMapOf(),
    )
    val suggestions = viewModel.suggestions.collectAsStateWithLifecycle(
        initialValue = emptyList(),
    )
    val pendingScanSave = viewModel.pendingSave.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // The flow starts as Online, so the screen counts as online until connectivity first reports
    // otherwise.
    val connectivity = observeConnectivity(LocalContext.current).collectAsStateWithLifecycle(
        initialValue = ConnectivityStatus.Online,
    )
    // derivedStateOf means readers recompose only when the offline flag flips, not on every
    // connectivity emission.
    val isOffline = remember { derivedStateOf { connectivity.value != ConnectivityStatus.Online } }
    val isErrorDialogShowing = remember { mutableStateOf(false) }
    val isDateDialogShowing = remember { mutableStateOf(false) }
    val isSearchItemDialogShowing = remember { mutableStateOf(false) }
    val isGenerateSkuShowing = remember { mutableStateOf(false) }
    // This value is handed to onScanResult when a scan returns, and AddEditProductContent can also
    // change it.
    val imagePickerState = remember { mutableIntStateOf(0) }
    val pendingImageType = remember { mutableStateOf<ImageType>(ImageType.NoneState) }
    val imagePickerType = remember {
        // True for any pendingImageType other than NoneState; the sheet below also needs the value
        // to be a StateHolder.
        derivedStateOf { pendingImageType.value != ImageType.NoneState }
    }
    val bringIntoViewRequesterHolder = remember { BringIntoViewRequester() }
    val focusRequesterHolder = remember { FocusRequester() }

    // Let the form resize with the keyboard while the screen is shown.
    DisposableEffect(Unit) {
        // A context that is not an Activity gives a null window, which makes both the setup and
        // the restore do nothing.
        val window = (context as? Activity)?.window
        val previousMode = window?.attributes?.softInputMode
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        onDispose {
            // The mode is restored only if it was read on entry, so leaving the screen puts back
            // whatever keyboard handling the window had before.
            if (window != null && previousMode != null) {
                window.setSoftInputMode(previousMode)
            }
        }
    }

    BackHandler { onCancel() }

    // Both the mode and the scanner flag are read when the result arrives, not when the launcher
    // is created.
    val scanLauncher = rememberLauncherForActivityResult(androidx.fragment.app.b0_2(2)) { result ->
        viewModel.onScanResult(result, scanFeedback, imagePickerState.intValue, isScannerActive.value)
    }
    val imageLauncher = rememberLauncherForActivityResult(androidx.fragment.app.b0_2(1)) { result ->
        viewModel.onImageResult(result)
    }
    // rememberSaveable keeps the photo URI across activity recreation, so the camera result can
    // still find the file it wrote to.
    val photoUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    // success is nullable, so only an explicit true forwards the photo URI to the image launcher.
    val cameraLauncher = rememberLauncherForActivityResult(androidx.fragment.app.b0_2(8)) { success ->
        if (success == true) imageLauncher.launch(photoUri.value)
    }
    // A granted camera permission opens the camera straight away.
    val rememberPermissionLauncher = rememberPermissionState(
        "android.permission.CAMERA",
        onPermissionResult = { isGranted ->
            if (isGranted) cameraLauncher.launch(photoUri.value)
        }
    )
    // A cancelled pick returns a null URI and is ignored.
    val photoPickerLauncher = rememberLauncherForActivityResult(androidx.fragment.app.b0_2(4)) { uri ->
        if (uri != null) imageLauncher.launch(uri)
    }

    // A back press asks for confirmation through the discard dialog instead of leaving straight
    // away.
    BackHandler { isDateDialogShowing.value = true }

    Scaffold(
        topBar = {
            AddEditProductTopBar(
                viewModel = viewModel,
                isScannerActive = isScannerActive.value,
                isOffline = isOffline.value,
                onClose = { isDateDialogShowing.value = true },
                onHelp = { isSearchItemDialogShowing.value = true },
            )
        },
        content = { padding ->
            AddEditProductContent(
                padding = padding,
                viewModel = viewModel,
                formError = formError.value,
                scanLauncher = scanLauncher,
                focusRequester = focusRequesterHolder,
                bringIntoViewRequester = bringIntoViewRequesterHolder,
                onAddLocationSelected = onAddLocationSelected,
                onEditLocationSelected = onEditLocationSelected,
                isScannerActive = isScannerActive.value,
                state = state.value,
                cameraPermissionState = rememberPermissionLauncher,
                cameraLauncher = cameraLauncher,
                photoUri = photoUri,
                photoPickerLauncher = photoPickerLauncher,
                selectedImagesMap = selectedImagesMap.value,
                pendingImageType = pendingImageType,
                imagePickerState = imagePickerState,
                uiState = uiState.value,
                pendingScanSave = pendingScanSave.value,
                suggestions = suggestions.value,
            )
        },
    )

    // take() gives this composition the pending effect event; anything not listed, including null,
    // is ignored.
    when (val event = formEffectEvent.value?.take()) {
        is FormEvent.ProductOperation -> onProductsAdded(event.product)

        is FormEvent.ProductError -> onProductEdited(event.productId, event.operation)

        FormEvent.HideErrorDialog -> isErrorDialogShowing.value = false

        FormEvent.ShowSearchItemDialog -> isSearchItemDialogShowing.value = true

        FormEvent.HideDateDialog -> isDateDialogShowing.value = false

        // bringIntoView suspends, so it runs in the remembered scope. The images area is scrolled
        // into view first and then focused.
        FormEvent.FocusImages -> {
            coroutineScope.launch {
                bringIntoViewRequesterHolder.bringIntoView()
                focusRequesterHolder.requestFocus()
            }
        }

        else -> Unit
    }
    // An error event only sets the flag; the dialog itself is drawn further down.
    if (formEvent.value?.take() == UiEvent.Error) {
        isErrorDialogShowing.value = true
    }

    // A new product saved with no SKU: the form offers to generate one, then saves it (GenerateSkuFunction).
    if (validationEvent.value?.take() == MissingRequiredField) {
        isGenerateSkuShowing.value = true
    }
    // Confirming closes the dialog before the SKU function runs, and dismissing or cancelling just
    // closes it.
    if (isGenerateSkuShowing.value) {
        AlertDialog(
            onDismissRequest = { isGenerateSkuShowing.value = false },
            confirmButton = {
                TextButton(onClick = {
                    isGenerateSkuShowing.value = false
                    GenerateSkuFunction(viewModel)()
                }) { Text(stringResource(R.string.sku_generate)) }
            },
            dismissButton = { TextButton(onClick = { isGenerateSkuShowing.value = false }) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.sku_missing_prompt)) },
        )
    }
    // This flag is set by the top bar's help action and by the ShowSearchItemDialog event, and
    // either button clears it.
    if (isSearchItemDialogShowing.value) {
        InfoDialog(
            title = stringResource(R.string.error_generic_title),
            message = stringResource(R.string.error_generic_message),
            buttonText = stringResource(R.string.ok),
            onDismiss = { isSearchItemDialogShowing.value = false },
            onConfirm = { isSearchItemDialogShowing.value = false },
            icon = painterResource(R.drawable.icon_warning_triangle),
        )
    }
    // Retry is passed straight to the view model and does not hide the dialog; only dismiss or a
    // HideErrorDialog event does.
    if (isErrorDialogShowing.value) {
        ErrorDialog(
            onDismiss = { isErrorDialogShowing.value = false },
            onRetry = viewModel::onRetry,
        )
    }
    if (isDateDialogShowing.value) {
        // Confirming clears the flag, lets the view model close the product, and only then calls
        // onCancel to leave the screen.
        ConfirmationDialog(
            titleRes = R.string.discard_changes_title,
            messageRes = R.string.discard_changes_message,
            onDismiss = { isDateDialogShowing.value = false },
            onConfirm = {
                isDateDialogShowing.value = false
                viewModel.onCloseProduct()
                onCancel()
            },
        )
    }

    if (imagePickerType.value) {
        val currentError = pendingImageType.value
        // A pending value that is not a StateHolder keeps the sheet closed even though
        // imagePickerType is true.
        if (currentError is StateHolder) {
            ModalBottomSheet(
                onDismissRequest = { pendingImageType.value = ImageType.NoneState },
            ) {
                // Dismissing the sheet or tapping any action sets pendingImageType back to
                // NoneState, which removes the sheet on the next composition.
                ScannerActionsSection(
                    state = currentError,
                    onAction = { pendingImageType.value = ImageType.NoneState },
                )
            }
        }
    }
}

/** ScannerActionsSection as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it, composer in hand. */
fun ScannerActionsSection(state: jalderel.form.ActionsHolder, onAction: () -> Unit, composer: androidx.compose.runtime.Composer?, changed: Int) =
    app.compose.invokeComposable(composer) { ScannerActionsSection(state, onAction) }

/**
 * Draws the post-save choices for the given state. Each button calls onAction first, so the caller
 * can close the sheet, and then runs the state's own handler.
 */
@Composable
fun ScannerActionsSection(
    state: StateHolder,
    onAction: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(Dimens.paddingLarge),
    ) {
        // Only ScanFeedbackIdle and ActionFailureState produce buttons; for any other state the
        // column stays empty.
        when (state) {
            is ScanFeedbackIdle -> {
                // Both idle actions use the default enabled = false, so they are drawn in the
                // normal onSurface colour.
                ActionButton(
                    onClick = {
                        onAction()
                        state.onScanNext()
                    },
                    text = stringResource(R.string.product_saved_scan_next),
                    icon = ScanIcon,
                )
                SheetDivider()
                ActionButton(
                    onClick = {
                        onAction()
                        state.onAddAnother()
                    },
                    text = stringResource(R.string.product_saved_add_another),
                    icon = BatchIcon,
                )
            }

            is ActionFailureState -> {
                // This button is labelled as viewing the product but calls the state's onScanNext
                // handler.
                ActionButton(
                    onClick = {
                        onAction()
                        state.onScanNext()
                    },
                    text = stringResource(R.string.product_saved_view),
                    icon = ProductIcon,
                )
                SheetDivider()
                // enabled = true draws this retry row in the theme's error colour.
                ActionButton(
                    onClick = {
                        onAction()
                        state.onRetrySave()
                    },
                    text = stringResource(R.string.product_saved_retry),
                    icon = RetryIcon,
                    enabled = true,
                )
            }
        }
    }
}

/**
 * Draws one full-width tappable sheet row with an optional icon and a label. enabled only picks
 * the colour: error when true, onSurface otherwise; clicks are handled either way.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    text: String,
    icon: ImageVector?,
    enabled: Boolean = false,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(Dimens.paddingMedium),
        horizontalArrangement = Arrangement.spacedBy(Dimens.paddingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon leaves just the label, which then starts at the row's leading edge.
        if (icon != null) {
            // contentDescription is null because the text next to the icon already names the
            // action.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = if (enabled) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
            )
        }
        // The label uses the same colour rule as the icon, so both switch to the error colour
        // together.
        AppText(
            text = text,
            color = if (enabled) {
                MaterialTheme.colorScheme.error
            } else {
                MaterialTheme.colorScheme.onSurface
            }
        )
    }
}
