/*
 * Builds a sales-history filter sheet in Compose. FiltersSheet collects the view model's uiState
 * and shows a spinner while it is null, or the filter form once it is set. FiltersContent lays out
 * pickers for status and outlet, two search fields for user and customer, and a note field, each
 * wired to callbacks on its own state object. LabelledSearchField keeps its own query text,
 * forwards each keystroke to its state, and lists matches in a dropdown whose rows ItemHeader
 * draws. Apply calls applyFilters on the view model before notifying the caller.
 */
package com.mitenex.saleshistory.ui.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp
import avatar.Avatar as InitialsAvatar
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.mitenex.saleshistory.R
import com.mitenex.saleshistory.core.networking.IdleState
import app.ui.text.labelText as RydrLabel
import app.ui.text.CaptionText as RydrSmallParagraph
import app.ui.text.BodyText as RydrText
import components.getTranslatedName
import forms.LabelledTextField
import app.ui.components.OptionItem
import kotlinx.coroutines.flow.asStateFlow
import picker.RydrOptionPicker
import dimens.Spacing.extraLarge as SpacingExtraLarge
import dimens.SpacingMedium
import dimens.SpacingSmall

/**
 * Draws the form from the given state objects and reports changes through their callbacks. The
 * only value it holds itself is the note text being typed.
 */
@Composable
fun FiltersContent(
    statusFilterState: StatusFilterState,
    outletFilterState: OutletFilterState,
    customerFilterState: UserSearchState,
    userFilterState: UserSearchState,
    noteSearchState: NoteSearchState,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = SpacingMedium),
        verticalArrangement = Arrangement.spacedBy(SpacingSmall),
    ) {
        Spacer(modifier = Modifier.height(SpacingSmall))

        // Status picker
        val statuses = statusFilterState.statusNames
        // The list always starts with a fixed "DEFAULT" row, followed by one row per entry of
        // statusNames in the map's iteration order, keyed by status.name. When nothing is
        // selected, activeItem falls back to "DEFAULT", so the default row shows as active.
        val statusItems =
            listOf(OptionItem(stringResource(id = R.string.sale_history_filter_default_option), "DEFAULT")) +
                statuses.values.map { status ->
                    OptionItem(status.getTranslatedName(), status.name)
                }
        RydrOptionPicker(
            title = stringResource(id = R.string.global_shared_status_label),
            itemList = statusItems,
            activeItem = statusFilterState.selected?.name ?: "DEFAULT",
            onOptionSelected = statusFilterState.onUpdate
        )

        // Outlet picker
        val outlets = outletFilterState.optionsByKey
        // Built the same way as the status list. Map keys are ignored: each row takes its label
        // and key from the entry value's name and id, and a null selection again points at the
        // leading "DEFAULT" row.
        val outletItems =
            listOf(OptionItem(stringResource(id = R.string.sale_history_filter_default_outlet_option), "DEFAULT")) +
                outlets.entries.map { OptionItem(it.value.name, it.value.id) }
        RydrOptionPicker(
            title = stringResource(id = R.string.sale_history_filter_field_outlet_label),
            itemList = outletItems,
            activeItem = outletFilterState.selected?.id ?: "DEFAULT",
            onOptionSelected = outletFilterState.onUpdate
        )

        // User picker
        LabelledSearchField(
            label = stringResource(id = R.string.search_user_label),
            placeholder = stringResource(id = R.string.search_user_placeholder),
            state = userFilterState
        )

        // Customer picker
        LabelledSearchField(
            label = stringResource(id = R.string.sale_history_filter_field_customer_label),
            placeholder = stringResource(id = R.string.sale_history_filter_field_customer_hint),
            state = customerFilterState
        )

        // Note
        val noteInput = remember { mutableStateOf(noteSearchState.searchTerm) }
        // The note text is seeded once from searchTerm, because remember has no key. A later
        // change to searchTerm coming from the state object does not reset what the field shows.
        val note = noteInput.value
        // The effect runs on first composition with the seeded text and then restarts on every
        // edit. Each edit therefore passes the latest text to onNoteSearchTermUpdated, and the
        // initial value is also reported once.
        LaunchedEffect(note) {
            noteSearchState.onNoteSearchTermUpdated(noteInput.value)
        }
        LabelledTextField(
            label = stringResource(id = R.string.global_shared_note_label),
            hint = stringResource(id = R.string.global_shared_search_products_hint),
            value = note,
            onValueChange = { noteInput.value = it },
        )

        // Extra empty space below the last field, inside the scrolling column.
        Spacer(modifier = Modifier.height(SpacingExtraLarge))
    }
}

/**
 * Shown in place of the form while filters are not yet available. It centres a small spinner above
 * a loading caption across the whole area.
 */
@Composable
private fun FiltersLoading() {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(SpacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            RydrText(stringResource(id = R.string.sale_history_filter_loading))
        }
    }
}

@Composable
fun FiltersSheet(
    viewModel: SaleFiltersViewModel,
    onCancel: () -> Unit,
    onFiltersApplied: () -> Unit
) {
    // A null value means the filters are not loaded yet. That single check both disables Apply and
    // picks the loading view over the form.
    val state = viewModel.uiState.asStateFlow().collectAsState()
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpacingMedium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onCancel) {
                    Text(stringResource(id = R.string.global_shared_cancel_button_label))
                }
                // applyFilters runs before onFiltersApplied, so the view model has applied the
                // choices before the caller reacts. The button stays disabled while state is null,
                // so there is nothing to apply until filters load.
                TextButton(
                    onClick = {
                        viewModel.applyFilters()
                        onFiltersApplied()
                    },
                    enabled = state.value != null,
                ) {
                    Text(stringResource(id = R.string.sale_history_filter_cta))
                }
            }
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            val filters = state.value
            if (filters == null) {
                FiltersLoading()
            } else {
                FiltersContent(
                    statusFilterState = filters.statusFilterState,
                    outletFilterState = filters.outletFilterState,
                    customerFilterState = filters.customerFilterState,
                    userFilterState = filters.userFilterState,
                    noteSearchState = filters.noteFilterState,
                )
            }
        }
    }
}

/**
 * Row for one search result. It shows a 44dp image when imageUrl is non-empty, and an initials
 * avatar otherwise. Height IntrinsicSize.Min gives the text column a bounded height, so
 * fillMaxHeight can centre the title and the optional subtitle against the picture.
 */
@Composable
private fun ItemHeader(title: String, subtitle: String?, imageUrl: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(SpacingSmall),
        horizontalArrangement = Arrangement.spacedBy(SpacingSmall),
    ) {
        if (!imageUrl.isNullOrEmpty()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .scale(Scale.FIT)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .clip(MaterialTheme.shapes.medium),
            )
        } else {
            // Only the avatar gets a capitalised first character; the text row still shows title
            // unchanged. titlecase uses the first locale in the current list. For example, "shop"
            // becomes "Shop", "Shop" is left as is, and an empty title stays empty.
            val locale = LocaleList.current[0].platformLocale
            val updatedTitle = title.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(locale) else it.toString()
            }
            InitialsAvatar(updatedTitle)
        }

        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
        ) {
            RydrText(title)
            if (subtitle != null) {
                RydrSmallParagraph(text = subtitle)
            }
        }
    }
}

/**
 * The query starts empty and is never filled from the state, so a selection already held by the
 * state is not shown as text here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LabelledSearchField(label: String, placeholder: String, state: UserSearchState) {
    var query by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    var isFocused by remember { mutableStateOf(false) }
    // Suggestions only open while nothing is selected, a search has started and the field has focus
    val expanded = remember(state) {
        // Because the key is state, this value is recomputed only when a different state object
        // arrives. A focus change alone does not reopen the menu, and onDismissRequest can close
        // it until the next state object comes in.
        mutableStateOf(state.selectedUser == null && state.results !is IdleState && isFocused)
    }
    Column(verticalArrangement = Arrangement.spacedBy(SpacingSmall)) {
        RydrLabel(label)
        // onExpandedChange does nothing, so tapping the anchor does not toggle the menu. Open or
        // closed depends only on expanded.
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = {},
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Each keystroke updates the local text and also sends it to onSearchTermUpdated. The
            // focus callback keeps isFocused current for the next time expanded is recomputed.
            TextField(
                value = query,
                onValueChange = {
                    query = it
                    state.onSearchTermUpdated(it)
                },
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth()
                    .onFocusChanged { isFocused = it.isFocused },
                placeholder = { Text(placeholder) },
                singleLine = true,
            )
            // Dismissing the menu closes it and clears focus, so the field stops being the active
            // input.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = {
                    expanded.value = false
                    focusManager.clearFocus()
                },
            ) {
                // Builds one row per entry in found. Picking a row hands that result to
                // onUserSelected, then empties the field and drops focus, so the next search
                // starts from a blank query.
                state.found.forEach { result ->
                    DropdownMenuItem(
                        text = { ItemHeader(result.name, result.subtitle, result.imageUrl) },
                        onClick = {
                            state.onUserSelected(result)
                            query = ""
                            focusManager.clearFocus()
                        },
                    )
                }
            }
        }
    }
}
