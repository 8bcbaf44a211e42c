/*
 * Shows the form that turns a list into a stock transfer and connects it to its view model. The
 * view model's state drives the create button, the form fields and the error dialog. Each user
 * action goes back through a small callback object built around the view model. These objects are
 * remembered per view model, so recomposition reuses the same instances. The created transfer
 * arrives separately, through the view model's LiveData events, and reaches onTransferCreated as
 * its name.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.Completed
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsState
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.ErrorDialog
import transferform.DraftForm

/**
 * Creates a stock transfer from a list's products: the transfer form, then Create transfer. Once
 * the backend has it, onTransferCreated gets its reference.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateStockTransferFromListScreen(
    viewModel: CreateStockTransferFromListViewModel?,
    onBackPressed: () -> Unit,
    onTransferCreated: (String) -> Unit,
) {
    // The navigation route passes null: the view model then comes from Hilt.
    val viewModel = viewModel ?: hiltViewModel<CreateStockTransferFromListViewModel>()
    // Each new state value recomposes the screen, and collection pauses while the lifecycle is
    // below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The content padding from the Scaffold goes to DraftForm, so the form is laid out between the
    // top and bottom bars.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.create_transfer_from_list_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.draft_details_back))
                    }
                },
            )
        },
        bottomBar = {
            Button(
                onClick = remember(viewModel) { CreateTransferAction(viewModel, 0) },
                enabled = !state.isSaving,
                modifier = Modifier.fillMaxWidth().padding(AppDimens.screenPadding),
            ) {
                // While isSaving is true, the button is disabled and shows a spinner instead of
                // its label, so the create action cannot be triggered again until saving ends.
                if (state.isSaving) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.draft_details_create))
                }
            }
        },
    ) { padding ->
        DraftForm(
            Modifier.padding(padding),
            state,
            remember(viewModel) { SourceOutletCallback(viewModel) },
            remember(viewModel) { DestinationOutletCallback(viewModel) },
            remember(viewModel) { DateCallback(viewModel) },
            remember(viewModel) { ReferenceCallback(viewModel) },
        )
    }

    // The dialog is driven only by state.error, and its dismiss callback is remembered like the
    // form's callbacks.
    ErrorDialog(error = state.error, onDismiss = remember(viewModel) { ClearErrorCallback(viewModel) })

    // One-shot: a created transfer is reported once, even when observed again. The observer is remembered, so each
    // recomposition hands LiveData the same one, which it ignores as already registered.
    viewModel.events.observe(
        LocalLifecycleOwner.current,
        remember(viewModel) {
            // getContentIfNotHandled runs before the type check, and only a Completed result calls
            // onTransferCreated. A null result or another DraftDetailsState does nothing.
            Observer<OneShotValue<DraftDetailsState>> { oneShotValue ->
                (oneShotValue.getContentIfNotHandled() as? Completed)?.let { onTransferCreated(it.name) }
            }
        }
    )
}
