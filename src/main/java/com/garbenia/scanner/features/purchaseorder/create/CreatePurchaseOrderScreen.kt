/*
 * Renders the create purchase order form and reacts to one-shot events from the view model. Form
 * state comes from the view model's StateFlow. Events come from its LiveData, and each one either
 * calls a navigation callback or sets showSubmitError, which opens an info dialog. The top bar's
 * create action calls onCreateRequested. Confirming the dialog writes a reset state straight into
 * the view model's flow. PurchaseOrderNumberInput is a separate field that turns a StringInput
 * error into a message.
 */
package com.garbenia.scanner.features.purchaseorder.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.InvalidFieldError
import com.garbenia.scanner.core.shared.util.StringInput
import dialogs.InfoDialog
import inputs.FormTextField
import kotlinx.coroutines.flow.update
import app.graphql.response.EmptyOrderError
import app.graphql.response.PurchaseOrderError
import app.graphql.response.SubmitStatus
import typography.CaptionText
import typography.HeadingText
import app.ui.theme.AppDimens

@Composable
fun CreatePurchaseOrderScreen(
    viewModel: CreatePurchaseOrderViewModel?,
    onBackPressed: () -> Unit,
    onPurchaseOrderCreated: (String) -> Unit
) {
    // The routes pass null and take the view model of the current entry.
    val viewModel = viewModel ?: hiltViewModel<CreatePurchaseOrderViewModel>()
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Observing events as state makes each new value recompose the screen so it reaches the take()
    // below.
    val event by viewModel.events.observeAsState()
    // Kept with remember, so the dialog stays open across recompositions until it is dismissed or
    // confirmed.
    var showSubmitError by remember { mutableStateOf<PurchaseOrderError?>(null) }

    // This runs during composition, and the when is skipped whenever take() returns null.
    event?.take()?.let { event ->
        when (event) {
            is CreatePurchaseOrderComplete -> {
                onPurchaseOrderCreated(event.orderNumber)
            }
            is CreatePurchaseOrderSubmitFailed -> {
                showSubmitError = event.error
            }
            // The view model's init sends this when no listId was given, so the screen leaves at
            // once.
            PurchaseOrderCreateAction.primary -> {
                onBackPressed()
            }
            PurchaseOrderCreateAction.secondary -> {
                // SubmitStatus opens the same dialog with the submit error title and message.
                showSubmitError = SubmitStatus
            }
        }
    }

    Scaffold(
        topBar = { CreatePurchaseOrderTopBar(onBackPressed, { viewModel.onCreateRequested() }) },
        content = { padding ->
            CreatePurchaseOrderContent(
                state = state,
                viewModel = viewModel,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            )
        }
    )

    if (showSubmitError != null) {
        // Only EmptyOrderError picks the create error title; every other error uses the submit
        // error title.
        InfoDialog(
            title = if (showSubmitError == EmptyOrderError) stringResource(R.string.purchase_order_details_create_error_title)
                    else stringResource(R.string.purchase_order_details_submit_error_title),
            message = when (showSubmitError) {
                EmptyOrderError -> stringResource(R.string.purchase_order_details_submit_error_message)
                SubmitStatus, null -> stringResource(R.string.purchase_order_details_submit_error_message)
            },
            positiveButton = stringResource(id = R.string.all_ok),
            dismissDialog = {
                showSubmitError = null
            },
            positiveButtonClick = {
                showSubmitError = null
                viewModel.state.update {
                    // The form is reset but the loaded option lists are kept. For example, outlets
                    // with three options and one selected keep all three and lose the selection.
                    // The order number goes back to empty and isLoading back to true. Picker
                    // errors are carried over because only selectedItem is replaced.
                    CreatePurchaseOrderState.initialState.copy(
                        outletsInput = it.outletsInput.copy(selectedItem = null),
                        suppliersInput = it.suppliersInput.copy(selectedItem = null),
                        purchaseOrderNumber = CreatePurchaseOrderState.initialState.purchaseOrderNumber
                    )
                }
            },
            image = painterResource(id = com.garbenia.scanner.core.design.system.R.drawable.ic_info_primary)
        )
    }
}

/**
 * The order number field is fully driven by input.inputValue and passes every change unchanged to
 * onOrderNumberUpdated, so the caller must store the new value for it to appear.
 */
@Composable
fun PurchaseOrderNumberInput(
    input: StringInput,
    onOrderNumberUpdated: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppDimens.spacing)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HeadingText(stringResource(R.string.purchase_order_number_label))
            CaptionText(stringResource(R.string.purchase_order_number_description))
        }
        FormTextField(
            value = input.inputValue,
            onValueChange = { onOrderNumberUpdated(it) },
            errorMessage = when (input.error) {
                // Empty shows the required message, InvalidFieldError reuses the create error
                // title text, and null or any other error shows nothing.
                FieldError.Empty -> stringResource(R.string.purchase_order_number_required_error)
                InvalidFieldError -> stringResource(R.string.purchase_order_details_create_error_title)
                else -> null
            }
        )
    }
}
