/*
 * Lays out a draft transfer's form as a padded column with two outlet pickers, a due date picker
 * and a reference field. Each field reads its value and error from the form state and passes every
 * edit straight to its callback. The caller therefore owns the state and decides when fields are
 * in error.
 */
package transferform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.formatDate
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.CreateTransferFormState
import controls.SpinnerField
import inputs.DatePickerField
import inputs.FormTextField
import java.util.Date

/**
 * A draft transfer's form: the outlet it leaves from and the one it goes to, its due date and its
 * reference; each change is handed on as it is made, and a field's error shows under it.
 */
@Composable
fun DraftForm(
    modifier: Modifier,
    state: CreateTransferFormState,
    onSourceOutletSelected: (String) -> Unit,
    onDestinationOutletSelected: (String) -> Unit,
    onDateSelected: (Date) -> Unit,
    onReferenceChanged: (String) -> Unit,
) {
    // Every field in error shows this one required-field message. Only whether an error is
    // non-null matters; its own value is never displayed.
    val required = stringResource(R.string.draft_form_required)
    // The same spacing step both pads the column and separates its fields.
    Column(modifier.padding(AppDimens.spacing), verticalArrangement = Arrangement.spacedBy(AppDimens.spacing)) {
        SpinnerField(
            stringResource(R.string.draft_form_source_outlet),
            state.sourceOutletsInput.options,
            state.sourceOutletsInput.selectedItem,
            stringResource(R.string.draft_form_choose_outlet),
            onSourceOutletSelected,
            state.sourceOutletsInput.error?.let { required },
        )
        SpinnerField(
            stringResource(R.string.draft_form_destination_outlet),
            state.destinationOutletsInput.options,
            state.destinationOutletsInput.selectedItem,
            stringResource(R.string.draft_form_choose_outlet),
            onDestinationOutletSelected,
            state.destinationOutletsInput.error?.let { required },
        )
        // The due date shows formatted, or empty when none is set. The picker's millisecond value
        // becomes a Date, and a null pick is ignored, so the current due date stays.
        DatePickerField(
            stringResource(R.string.draft_form_due_date),
            stringResource(R.string.draft_form_cancel),
            state.dueAt?.let { formatDate(it) },
            stringResource(R.string.ok),
            stringResource(R.string.draft_form_choose_date),
        ) { millis -> if (millis != null) onDateSelected(Date(millis)) }
        // Reference edits go to the caller as typed, and the field always shows the state's input
        // value.
        FormTextField(
            value = state.reference.inputValue,
            onValueChange = onReferenceChanged,
            errorMessage = state.reference.error?.let { required },
            label = stringResource(R.string.draft_form_reference),
        )
    }
}
