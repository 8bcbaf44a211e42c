/*
 * Builds the add-customer screen. AddCustomerScreen collects the view model's form, submitting and
 * error flows and hands them, with the view model's handlers, to AddCustomerContent, which holds
 * no state of its own. AddCustomerContent lays out a top bar with back and save above the form. It
 * also shows an error dialog while a submit error is set. Closing that dialog calls back into the
 * view model to clear the error, and the dialog then goes away on the next recomposition.
 */
@file:JvmName("AddCustomerScreenKt")

package com.garbenia.scanner.features.customer.ui.addCustomer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garbenia.scanner.R
import dialogs.InfoDialog

@Composable
internal fun AddCustomerScreen(
    viewModel: AddCustomerViewModel? = null,
    onBackPressed: () -> Unit,
    onCustomerCreated: () -> Unit
) {
    // The routes pass null and take the view model of the current entry.
    val viewModel = viewModel ?: hiltViewModel<AddCustomerViewModel>()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values stop updating in the background.
    val formState by viewModel.formState.collectAsStateWithLifecycle()
    val isSubmitting by viewModel.isSubmitting.collectAsStateWithLifecycle()
    val submitError by viewModel.submitError.collectAsStateWithLifecycle()
    // Note the names at this call: isSubmitting goes in as showDialog and drives the top bar's
    // saving state, and submitError goes in as formState. onCustomerCreated runs only after a
    // successful create has put the customer on the sale.
    AddCustomerContent(
        onDismiss = onBackPressed,
        uiState = formState,
        showDialog = isSubmitting,
        formState = submitError,
        onSubmit = { viewModel.submitCustomer(onCustomerCreated) },
        onEmailChange = viewModel::updateEmail,
        onFirstNameChange = viewModel::updateFirstName,
        onLastNameChange = viewModel::updateLastName,
        onMobileChange = viewModel::updateMobile,
        onClear = viewModel::clear,
        onDismissError = viewModel::dismissError,
    )
}

@Composable
internal fun AddCustomerContent(
    onDismiss: () -> Unit,
    uiState: CustomerFormState,
    showDialog: Boolean,
    formState: AddCustomerError?,
    onSubmit: () -> Unit,
    onEmailChange: (String) -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onMobileChange: (String) -> Unit,
    onClear: () -> Unit,
    onDismissError: () -> Unit,
) {
    // The Scaffold's padding is applied to the Box so the form is not drawn under the top bar.
    Scaffold(
        topBar = {
            AddCustomerTopBar(
                onBackPressed = onDismiss,
                isSaving = showDialog,
                onSave = onSubmit,
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // These arguments are passed by position, so their order must follow that function's
            // parameter order.
            AddCustomerScreenAsFragment(
                uiState, onEmailChange, onFirstNameChange, onLastNameChange, onMobileChange, onClear
            )
        }
    }

    // formState here is the submit error. Null shows nothing. AddCustomerError.None, which the
    // view model sets on any failed submit, shows the generic error dialog. Both dismiss and OK
    // clear it.
    when (formState) {
        null -> Unit
        AddCustomerError.None -> {
            InfoDialog(
                title = stringResource(R.string.title_error),
                message = stringResource(R.string.error_customer_add_generic),
                positiveButton = stringResource(R.string.title_ok),
                dismissDialog = onDismissError,
                positiveButtonClick = onDismissError,
                icon = painterResource(R.drawable.ic_error)
            )
        }
    }
}
