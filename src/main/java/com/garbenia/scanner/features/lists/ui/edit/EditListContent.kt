/*
 * Builds the edit-list screen: a column with intro text and a row of two buttons, plus a top bar
 * whose only action opens an overflow menu. Save calls saveEdits directly, and the secondary
 * button runs DeleteListAction. The menu's open flag is a MutableState owned by the caller, so
 * closing it is left to the actions that are given the same state.
 */
package com.garbenia.scanner.features.lists.ui.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.TopBar
import app.ui2.DialogComponents
import com.garbenia.scanner.R
import app.ui.button.ButtonTypes
import typography.BodyText
import app.ui.theme.AppDimens

@Composable
internal fun EditListContent(
    viewModel: EditListViewModel,
    onDeleteConfirmed: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppDimens.Spacing400)
    ) {
        BodyText(
            text = stringResource(R.string.edit_items_intro)
        )

        Row(modifier = Modifier.fillMaxWidth()) {
            DialogComponents.ActionButton(
                type = ButtonTypes.primary,
                text = stringResource(R.string.dialog_save_button),
                onClick = { viewModel.saveEdits() },
                modifier = Modifier.padding(horizontal = AppDimens.Spacing300)
            )

            // Remembered with viewModel and onDeleteConfirmed as keys, so one DeleteListAction
            // instance is reused across recompositions and rebuilt only when either key changes.
            DialogComponents.ActionButton(
                type = ButtonTypes.Secondary,
                text = stringResource(R.string.product_cancel),
                onClick = remember(viewModel, onDeleteConfirmed) { DeleteListAction(viewModel, onDeleteConfirmed) }
            )
        }
    }
}

@Composable
internal fun EditListTopBar(
    onBack: () -> Unit,
    menuExpanded: MutableState<Boolean>
) {
    // This button only sets menuExpanded to true; ShowDeleteDialogAction and
    // ShowRenameDialogAction set it back to false.
    TopBar(
        title = stringResource(R.string.edit_list_title),
        onNavigationClick = { onBack() },
        actions = {
            IconButton(onClick = { menuExpanded.value = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
        }
    )
}
