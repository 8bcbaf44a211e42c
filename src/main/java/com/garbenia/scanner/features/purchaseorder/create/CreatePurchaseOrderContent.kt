/*
 * Draws the create-purchase-order screen: a top bar whose back and Create buttons only call the
 * given callbacks, and a form that is either a progress indicator or three fields read from
 * CreatePurchaseOrderState. Each field sends its edits through a CreatePurchaseOrderInputHandler
 * kept per view model. Values come in from the state object, and the user's changes go out to the
 * view model. The two dropdown fields keep their open or closed flag locally and report only the
 * value of the option picked.
 */
package com.garbenia.scanner.features.purchaseorder.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.SpinnerInput
import app.ui.theme.AppDimens

/** The create bar: back, the title and Create. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreatePurchaseOrderTopBar(onBackPressed: () -> Unit, onCreate: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.purchase_order_create_title)) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.purchase_order_back))
            }
        },
        actions = { TextButton(onClick = onCreate) { Text(stringResource(R.string.purchase_order_create)) } },
    )
}

/**
 * The form: supplier, outlet and the order number, each through CreatePurchaseOrderInputHandler
 * (0 supplier, 1 outlet, 2 number). A progress mark shows while outlets and suppliers load.
 */
@Composable
fun CreatePurchaseOrderContent(state: CreatePurchaseOrderState, viewModel: CreatePurchaseOrderViewModel, modifier: Modifier = Modifier) {
    // Returning early means the form is not composed at all while loading, and the caller's
    // modifier goes to the indicator instead of the column.
    if (state.isLoading) {
        CircularProgressIndicator(modifier = modifier.padding(AppDimens.spacing))
        return
    }
    Column(modifier = modifier.padding(AppDimens.spacing), verticalArrangement = Arrangement.spacedBy(AppDimens.spacing)) {
        // remember(viewModel) keeps one handler per field across recompositions and makes a new
        // one only when a different view model is passed; the handler is handed over as the
        // field's (String) -> Unit callback.
        OptionField(stringResource(R.string.purchase_order_supplier_label), state.suppliersInput, remember(viewModel) { CreatePurchaseOrderInputHandler(viewModel, 0) })
        OptionField(stringResource(R.string.purchase_order_outlet_label), state.outletsInput, remember(viewModel) { CreatePurchaseOrderInputHandler(viewModel, 1) })
        PurchaseOrderNumberInput(state.purchaseOrderNumber, remember(viewModel) { CreatePurchaseOrderInputHandler(viewModel, 2) })
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OptionField(label: String, input: SpinnerInput, onSelected: (String) -> Unit) {
    // Plain remember, so the menu's open flag starts closed again whenever the field leaves and
    // re-enters the composition.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
        // The text shows the title of the option whose value equals selectedItem, or stays empty
        // when nothing matches; any non-null error shows the fixed required-field message, not the
        // error itself.
        OutlinedTextField(
            value = input.options.firstOrNull { it.value == input.selectedItem }?.title.orEmpty(),
            onValueChange = {},
            readOnly = true,
            label = { Text(label) },
            isError = input.error != null,
            supportingText = input.error?.let { { Text(stringResource(R.string.purchase_order_field_required)) } },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier.menuAnchor().fillMaxWidth(),
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Picking an option closes the menu before passing on its value, not its title, to the
            // handler; with no options the menu opens empty, and dismissing it selects nothing.
            input.options.forEach { option ->
                DropdownMenuItem(text = { Text(option.title) }, onClick = {
                    expanded = false
                    onSelected(option.value)
                })
            }
        }
    }
}
