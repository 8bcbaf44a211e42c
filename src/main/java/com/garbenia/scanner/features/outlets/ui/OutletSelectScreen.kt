/*
 * Renders the outlet selection screen as a top bar with primary and secondary actions over a
 * scrolling list of outlet rows, each with a name and a checkbox. OutletSelectScreen collects the
 * view model's outlet list and passes it, along with the view model's select and next-step
 * methods, to the stateless OutletSelectContent. Tapping a row sends its SelectionState up through
 * onItemSelected. The view model then emits a new list, which recomposes the rows with updated
 * checkboxes.
 */
package com.garbenia.scanner.features.outlets.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garbenia.scanner.features.outlets.ui.OutletSelectTopBar as SalesListContent
import com.garbenia.scanner.R
import components.BodyText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.asStateFlow
import app.ui.theme.AppDimens

@Composable
fun OutletSelectScreen(
    viewModel: OutletSelectViewModel? = null,
    onFinish: () -> Unit
) {
    // The navigation route passes null: the view model then comes from Hilt.
    val viewModel = viewModel ?: hiltViewModel<OutletSelectViewModel>()
    // Recomposes whenever the view model replaces its list, and collection runs only while the
    // lifecycle is at least started.
    val items by viewModel.outletItems.asStateFlow().collectAsStateWithLifecycle()

    // The primary action starts the view model's next flow, while the secondary action exits
    // through the caller's onFinish.
    OutletSelectContent(
        onItemSelected = viewModel::selectOutletId,
        onPrimaryAction = viewModel::moveToNextFlow,
        onSecondaryAction = onFinish,
        outlets = items
    )
}


/** OutletSelectScreen as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it, composer in hand. */
@Suppress("UNCHECKED_CAST")
fun OutletSelectScreen(viewModel: OutletSelectViewModel?, onFinish: () -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { OutletSelectScreen(viewModel, onFinish) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
fun OutletSelectContent(
    onItemSelected: (SelectionState) -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    outlets: ImmutableList<SelectionState>
) {
    Scaffold(
        topBar = {
            SalesListContent(
                onPrimaryAction = onPrimaryAction,
                onSecondaryAction = onSecondaryAction
            )
        },
    ) { paddingValues ->
        OutletLazyList(
            modifier = Modifier.padding(paddingValues = paddingValues),
            outlets = outlets,
            onItemSelected = onItemSelected
        )
    }
}

@Composable
fun OutletLazyList(
    modifier: Modifier = Modifier,
    outlets: ImmutableList<SelectionState>,
    onItemSelected: (SelectionState) -> Unit
) {
    LazyColumn(modifier = modifier) {
        // Items have no key, so rows are tracked by position, and each row's checked state comes
        // from that item's own isSelected.
        items(outlets) { outlet ->
            OutletSelectItem(outlet, onSelect = onItemSelected, outlet.isSelected)
        }
    }
}

@Composable
fun OutletSelectItem(
    selection: SelectionState,
    onSelect: (SelectionState) -> Unit,
    checked: Boolean
) {
    // The whole row is the click target, and merged semantics let accessibility services read the
    // name and checkbox as one element.
    Row(
        modifier = Modifier
            .clickable { onSelect(selection) }
            .fillMaxWidth()
            .padding(horizontal = AppDimens.defaultPadding, vertical = AppDimens.defaultPadding)
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An item without an outlet shows the default-outlet string, and the text takes 90% of the
        // row width while the checkbox fills the rest.
        BodyText(
            selection.state?.name ?: stringResource(R.string.outlet_select_default_outlet),
            modifier = Modifier.fillMaxWidth(.9f),
        )
        // A null onCheckedChange makes the checkbox display-only, so taps reach the row's
        // clickable and the check mark changes only when a new list arrives.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
