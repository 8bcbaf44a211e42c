/*
 * Builds the screen shown after a sale. It shows a centred checkmark and a confirmation message,
 * then an email field, a receipt template picker and a full-width OK button. CompleteSaleScreen
 * gets a CompleteSaleViewModel, collects its uiState and passes that state and the ViewModel's
 * handlers down through CompleteSaleContent. Edits and picker choices go up through callbacks, and
 * the updated state comes back down on recomposition.
 */
@file:JvmName("CompleteSaleScreenKt")

package com.garbenia.scanner.features.sell.ui.completeSale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import buttons.ActionButton
import app.ui.button.ButtonTypes
import app.menu.MenuIcon
import inputs.FormTextField as Input
import app.ui.text.BoldText
import app.ui.text.CaptionText
import app.ui.theme.AppDimens
import app.ui3.AppHelpers.IconText
import app.ui3.OptionPicker
import com.google.common.util.concurrent.c_2
import com.garbenia.scanner.R
import kotlinx.coroutines.launch

@Composable
fun CompleteSaleContent(state: CompleteSaleFormState, onEmailChanged: (String) -> Unit, onReceiptTemplateSelected: (String) -> Unit, onDone:() -> Unit) {
    Column(
        modifier = Modifier
            .padding(AppDimens.screenPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.sectionSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // CompleteSaleFooter is placed first, so the checkmark and confirmation text sit at the
        // top of the column.
        CompleteSaleFooter()
        CompleteSaleBody(state, onEmailChanged, onReceiptTemplateSelected, onDone)
    }
}

@Composable
fun CompleteSaleScreen(viewModel: CompleteSaleViewModel?, onCompleteSalePressed: () -> Unit) {
    // A non-null argument is used as given; with null, Hilt supplies a ViewModel scoped to the
    // current ViewModelStoreOwner.
    val viewModel: CompleteSaleViewModel = viewModel ?: hiltViewModel()

    // Collection runs only while the lifecycle is at least STARTED and resumes with the latest
    // value, so the form always reflects the ViewModel's current state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    CompleteSaleContent(
        state,
        viewModel::onEmailChanged,
        viewModel::onReceiptTemplateSelected,
        // The receipt is sent and the sale completed before the screen is left (leaving it clears
        // the ViewModel and its scope).
        SaleCompleteAction(viewModel, onCompleteSalePressed),
    )
}

@Composable
fun CompleteSaleBody(state: CompleteSaleFormState, onEmailChanged: (String) -> Unit, onReceiptTemplateSelected: (String) -> Unit, onDone: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppDimens.fieldSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        CaptionText(c_2.C(currentComposer, R.string.sale_complete_email_slip))
        // The field is controlled: it shows state.email and sends each edit to onEmailChanged, so
        // its text changes only after the ViewModel's state changes.
        Input(
            value = state.email,
            onValueChange = onEmailChanged,
            placeholder = c_2.C(currentComposer, R.string.email)
        )

        CaptionText(c_2.C(currentComposer, R.string.sale_complete_receipt))
        // The options and the selection come from the ViewModel's template list; until templates
        // load, or if loading fails, they are whatever CompleteSaleFormState.EMPTY holds.
        OptionPicker(
            "",
            state.selectedReceiptTemplate.options,
            state.selectedReceiptTemplate.selectedItem,
            null,
            onReceiptTemplateSelected,
        )

        // This inner column fills the remaining height and arranges its child at the bottom, which
        // pushes the OK button to the bottom of the screen.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The button is always enabled, so it can be pressed with an empty email or with no
            // template selected.
            ActionButton(
                modifier = Modifier.fillMaxWidth(),
                buttonType = ButtonTypes.Primary,
                text = c_2.C(currentComposer, R.string.ok),
                enabled = true,
                onClick = onDone
            )
        }
    }
}

@Composable
fun CompleteSaleFooter() {
    // mergeDescendants makes accessibility services announce the icon and the message as one
    // element.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(AppDimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconText(
            icon = MenuIcon(R.drawable.ic_checkmark),
            tint = MaterialTheme.colorScheme.primary
        )

        BoldText(
            c_2.C(currentComposer, R.string.sale_complete_text),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
}
