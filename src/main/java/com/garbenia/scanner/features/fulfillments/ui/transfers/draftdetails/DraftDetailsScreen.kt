/*
 * Shows a stored draft transfer as a form in a Scaffold with a top bar, a bottom bar and content,
 * plus error and delete-confirmation dialogs. Every part reads the view model's form state. The
 * delete button only sets the local showDialog flag, and confirming in FullScreenDialog calls
 * confirmDeleteTransfer. Navigation does not come from that state but from one-shot events on the
 * view model's LiveData: Completed goes to onClickComplete with its name, and
 * DraftDetailsEmpty.EMPTY goes to onClickDelete.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.OneShotValue
import dialogs.InfoDialog
import transfer.DraftItems

@Composable
fun DraftDetailsScreen(
    viewModel: DraftDetailsViewModel?,
    onBackPressed: () -> Unit,
    onClickComplete: (String) -> Unit,
    onClickDelete: () -> Unit
) {
    // The navigation route passes null: the view model then comes from Hilt.
    val viewModel = viewModel ?: hiltViewModel<DraftDetailsViewModel>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new form state recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Plain remember, not rememberSaveable, so whether the delete dialog is open is lost when the
    // activity is recreated.
    val showDialog = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            DraftDetailsTopBar(onBackPressed = onBackPressed)
        },
        bottomBar = {
            DraftDetailsBottomBar(
                viewModel = viewModel,
                state = state,
                onClickDelete = { showDialog.value = true }
            )
        },
        content = { paddingValues ->
            TransferFormContent(
                viewModel = viewModel,
                inputState = state,
                paddingValues = paddingValues
            )
        }
    )

    // Shown while state.error is set; dismissing clears the error in the view model, so the next
    // state emission removes the dialog.
    ErrorDialog(error = state.error, onDismiss = viewModel::dismissErrorHandler)

    if (showDialog.value) {
        // Dismissing only closes the dialog. Confirming deletes the draft and posts EMPTY, which
        // the observer below turns into onClickDelete.
        FullScreenDialog(
            onDismiss = { showDialog.value = false },
            onBack = { viewModel.confirmDeleteTransfer(DraftDetailsEmpty.EMPTY) }
        )
    }

    // Handle one time events so when an event occurs it doesn't recompose UI and calls
    // viewmodel action again. The observer is remembered, so each recomposition hands LiveData the
    // same one, which it ignores as already registered.
    viewModel.events.observe(
        LocalLifecycleOwner.current,
        remember(viewModel) {
            Observer<OneShotValue<DraftDetailsState>> { oneShotValue ->
                oneShotValue.getContentIfNotHandled()?.let {
                    // Any other DraftDetailsState value is ignored, and a null from
                    // getContentIfNotHandled skips the block entirely.
                    when (it) {
                        is Completed -> onClickComplete(it.name)
                        DraftDetailsEmpty.EMPTY -> onClickDelete()
                    }
                }
            }
        }
    )
}

/**
 * Maps each DraftItems error to a warning InfoDialog, and a null error renders nothing. The button
 * and an outside dismissal both call onDismiss. EmptySource and CompletionError share the same
 * body text asking for an outlet; only their headers and button labels differ.
 */
@Composable
fun ErrorDialog(
    error: DraftItems?,
    onDismiss: () -> Unit
) {
    when (error) {
        DraftItems.EmptySource -> {
            InfoDialog(
                header = stringResource(R.string.draft_details_empty_source),
                content = stringResource(R.string.please_add_outlet),
                button = stringResource(id = R.string.got_it),
                onButtonClick = onDismiss,
                onDismiss = onDismiss,
                icon = painterResource(id = R.drawable.icon_warning_triangle)
            )
        }

        DraftItems.ScannerError -> {
            InfoDialog(
                header = stringResource(id = R.string.scanner_to_transfer),
                content = stringResource(id = R.string.message_scan_to_add_multiple),
                button = stringResource(id = R.string.ok),
                onButtonClick = onDismiss,
                onDismiss = onDismiss,
                icon = painterResource(
                    id = R.drawable.icon_warning_triangle
                )
            )
        }
        DraftItems.CompletionError -> {
            InfoDialog(
                header = stringResource(R.string.transfer_completion_error),
                content = stringResource(R.string.please_add_outlet),
                button = stringResource(id = R.string.try_again),
                onButtonClick = onDismiss,
                onDismiss = onDismiss,
                icon = painterResource(id = R.drawable.icon_warning_triangle)
            )
        }

        null -> { // Do nothing
        }
    }
}

/**
 * Wraps DeleteDraftDialogContent in a platform Dialog; onBack is wired to its confirm action, and
 * both the dialog's dismiss request and its onDismiss close it.
 */
@Composable
fun FullScreenDialog(
    onDismiss: () -> Unit,
    onBack: () -> Unit
) = Dialog(onDismissRequest = onDismiss, content = {
    DeleteDraftDialogContent(
        onConfirm = onBack,
        onDismiss = onDismiss
    )
})
