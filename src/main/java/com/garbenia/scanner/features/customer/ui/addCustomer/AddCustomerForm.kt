/*
 * Builds the add-customer screen's parts: a top bar whose action is either Save or, while saving,
 * a progress indicator, and a scrolling form of four outlined text fields followed by a Clear
 * button. Each field takes its label, hint and keyboard from a CustomerFormField object, and its
 * text and error from a StringInput in the form state. Every edit goes straight back through the
 * matching callback, so the state holder owns the text and the fields only show what it holds.
 */
package com.garbenia.scanner.features.customer.ui.addCustomer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.InvalidEmailError
import com.garbenia.scanner.core.shared.util.StringInput

/** The add-customer bar: back, the title, and Save (a progress mark while the customer is saved). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddCustomerTopBar(onBackPressed: () -> Unit, isSaving: Boolean, onSave: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.add_customer_title)) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.add_customer_back))
            }
        },
        actions = {
            if (isSaving) {
                // While saving, the spinner takes Save's place, so Save cannot be tapped again
                // until isSaving turns false.
                CircularProgressIndicator(modifier = Modifier.padding(end = 16.dp))
            } else {
                TextButton(onClick = onSave) { Text(stringResource(R.string.add_customer_save)) }
            }
        },
    )
}

/** The form: first and last name, mobile and email, each with its label, hint and keyboard, then Clear. */
@Composable
internal fun AddCustomerScreenAsFragment(
    uiState: CustomerFormState,
    onEmailChange: (String) -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onMobileChange: (String) -> Unit,
    onClear: () -> Unit,
) {
    // verticalScroll comes before padding, so the 16dp padding sits inside the scrolled content
    // and scrolls with the fields.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CustomerField(FirstNameField.INSTANCE, uiState.firstName, onFirstNameChange)
        CustomerField(LastNameField.INSTANCE, uiState.lastName, onLastNameChange)
        CustomerField(MobileField.INSTANCE, uiState.mobile, onMobileChange)
        CustomerField(EmailField.INSTANCE, uiState.email, onEmailChange)
        TextButton(onClick = onClear) { Text(stringResource(R.string.add_customer_clear)) }
    }
}

/**
 * One single-line outlined field. Only an InvalidEmailError on its input marks it as an error and
 * shows the invalid-email text below it; any other error, or none, leaves the field normal with no
 * supporting text.
 */
@Composable
internal fun CustomerField(field: CustomerFormField, input: StringInput, onChange: (String) -> Unit) {
    // onValueChange hands each edit back unchanged; the field shows only what input.inputValue
    // holds after the state updates.
    OutlinedTextField(
        value = input.inputValue,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(field.textRes)) },
        placeholder = { Text(stringResource(field.hintRes)) },
        isError = input.error is InvalidEmailError,
        supportingText = if (input.error is InvalidEmailError) {
            { Text(stringResource(R.string.add_customer_invalid_email)) }
        } else {
            null
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = when (field.keyboardType) {
                // The field's keyboardType is compared as a raw Int: 4 gives the phone keyboard, 6
                // the email keyboard, and any other number plain text.
                4 -> KeyboardType.Phone
                6 -> KeyboardType.Email
                else -> KeyboardType.Text
            },
        ),
    )
}
