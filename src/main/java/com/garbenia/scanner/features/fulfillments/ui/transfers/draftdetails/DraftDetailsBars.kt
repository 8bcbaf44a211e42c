/*
 * Draws the draft-details screen's pieces: its top bar, a bottom bar with delete and create, the
 * draft form, and the delete confirmation card. The bottom bar reads
 * CreateTransferFormState.isSaving, so while a save runs the create button is disabled and shows a
 * spinner in place of its label. The form hands each field edit to DraftDetailsViewModel through
 * the Update…Reference objects, cast to plain function types. Delete only calls the caller's
 * onClickDelete, and the dialog only reports through onConfirm and onDismiss, so the callers
 * decide when it opens and closes.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import transferform.DraftForm

/** The draft's bar: back and the title. */
@Composable
internal fun DraftDetailsTopBar(onBackPressed: () -> Unit) =
    topbar.CommonTopAppBar(title = stringResource(R.string.draft_details_title), onBack = onBackPressed)

/** Delete asks first (onClickDelete); Create transfer creates and sends it, one at a time. */
@Composable
internal fun DraftDetailsBottomBar(
    viewModel: DraftDetailsViewModel,
    state: CreateTransferFormState,
    onClickDelete: () -> Unit,
) {
    // Both buttons take weight(1f), so they split the row's width equally after the spacing
    // between them.
    Row(
        Modifier.fillMaxWidth().padding(AppDimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing),
    ) {
        OutlinedButton(onClick = onClickDelete, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.draft_details_delete))
        }
        // While isSaving is true the button is disabled, so extra taps during a save cannot call
        // onCreateTransfer again. It becomes tappable again only once the state reports isSaving
        // as false.
        Button(onClick = viewModel::onCreateTransfer, enabled = !state.isSaving, modifier = Modifier.weight(1f)) {
            if (state.isSaving) {
                // A small 18.dp spinner with a 2.dp stroke takes the label's place for as long as
                // the save runs.
                CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.draft_details_create))
            }
        }
    }
}

/** The draft form inside the scaffold's padding; each edit goes to the view model through its bound references. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun TransferFormContent(
    viewModel: DraftDetailsViewModel,
    inputState: CreateTransferFormState,
    paddingValues: PaddingValues,
) {
    // The four callbacks are passed by position in the order source outlet, destination outlet,
    // date, reference. Three of them share the type (String) -> Unit, so swapping two would still
    // compile but send edits to the wrong field. Because parameter types are erased, each cast is
    // checked at runtime only as a one-argument function.
    DraftForm(
        Modifier.padding(paddingValues),
        inputState,
        UpdateSourceOutletReference(viewModel) as (String) -> Unit,
        UpdateDestinationOutletReference(viewModel) as (String) -> Unit,
        UpdateDateReference(viewModel) as (java.util.Date) -> Unit,
        UpdateReferenceReference(viewModel) as (String) -> Unit,
    )
}

/** The delete confirmation: a title, the message, then cancel and delete. */
@Composable
internal fun DeleteDraftDialogContent(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Card {
        Column(Modifier.padding(AppDimens.CardSpacing), verticalArrangement = Arrangement.spacedBy(AppDimens.CardSpacing)) {
            Text(stringResource(R.string.draft_details_delete_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.draft_details_delete_message))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing)) {
                // Neither button closes the card itself: cancel only calls onDismiss and delete
                // only calls onConfirm.
                OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.draft_form_cancel)) }
                Button(onClick = onConfirm, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.draft_details_delete)) }
            }
        }
    }
}
