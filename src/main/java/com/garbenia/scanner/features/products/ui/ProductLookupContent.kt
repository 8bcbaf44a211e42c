/*
 * Renders the product lookup screen from values fixed at construction, so new state needs a new
 * instance rather than a changed field. Each invocation passes the query, search results and flags
 * straight down to child composables, while callbacks either go through unchanged or are wrapped
 * in small action objects such as CreateActionCallback, OnConfirmAction and ResetAction. The same
 * visible flag drives both the animated visibility block and the not-found dialog. The two
 * trailing sections appear only when their data is present: the hint needs showHint plus a
 * non-null hint, and the prompt needs a non-null notFound.
 */
package com.garbenia.scanner.features.products.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.common2.CommonComposables
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.google.common.util.concurrent.c_2
import com.garbenia.scanner.NavBarContent
import com.garbenia.scanner.features.addproduct.ui.input.KeyboardHideAction
import com.garbenia.scanner.features.consignments.base.ui.items.RefreshDialog
import com.garbenia.scanner.features.count.ui.create.CreateActionCallback
import com.garbenia.scanner.features.count.ui.scanner.ScanStateOverlay
import com.garbenia.scanner.features.count.ui.scanner.ScannerUiState
import com.garbenia.scanner.features.fulfillments.ui.list.SelectionCallback
import com.garbenia.scanner.features.sell.domain.Sale
import domain.sell.SearchState
import searchbar.ExpandableSearchBar

/**
 * Scaffold content of the product lookup screen.
 *
 * Shows the scanner state overlay, then stacks the search bar, an animated
 * panel, the optional hint and the SKU-not-found prompt in a column.
 */
class ProductLookupContent(
    private val scanner: ScannerUiState,
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    private val onAddClick: () -> Unit,
    private val enabled: Boolean,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val keyboard: SoftwareKeyboardController,
    private val visible: Boolean,
    private val showHint: Boolean,
    private val hint: String?,
    private val notFound: SkuNotFound?,
    private val onCreateProduct: () -> Unit,
    private val onItemSelected: (String) -> Unit,
    private val onDismissRequest: (Boolean) -> Unit,
    private val items: SearchState,
    private val onSubmit: (String, String) -> Unit,
    private val label: String,
    private val isLoading: Boolean,
    private val onScan: (String) -> Unit,
    private val uiState: Sale,
    private val onHintClick: () -> Unit,
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Emitted outside the column, so the padding given to invoke is not applied to the
        // overlay.
        ScanStateOverlay(state = scanner)

        // The padding passed to invoke is applied only here, and every child below inherits it.
        Column(
            modifier = b_2.l(Modifier.padding(contentPadding)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The query and onQueryChange pair makes the bar controlled: typed text reaches the
            // screen only through onQueryChange and returns as query. The trailing lambda supplies
            // the bar's panel.
            ExpandableSearchBar(
                searchQuery = query,
                // c_2.C resolves a string resource id
                searchPlaceholder = c_2.C(R.string.search_products_hint),
                onQueryChange = onQueryChange,
                onAddClick = CreateActionCallback(onAddClick, 16),
                canClearText = enabled,
                onExpandedChange = OnConfirmAction(onConfirm, onDismiss, 0),
                keyboard = KeyboardHideAction(keyboard, 1),
                layout =
                    ResetAction(
                        onQueryChange = onQueryChange,
                        onConfirm = onConfirm,
                    ),
            ) {
                // The panel reads the same query as the bar, so its results follow the typed text;
                // onSubmit takes two strings when an item is picked.
                AnimatedPanelContent(
                    itemsState = items,
                    searchQuery = query,
                    onItemSelect = onSubmit,
                    strings = label,
                    modifier = isLoading,
                    state = onScan,
                    errorMessage = uiState,
                )
            }

            // Fades in when visible turns true; its content is a NavBarContent built around
            // onItemSelected.
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(),
                content = NavBarContent(onItemSelected, 2),
            )

            // Both checks are needed: showHint alone with a null hint shows nothing, and the null
            // check lets hint pass as a non-null String.
            if (showHint && hint != null) {
                // Adds horizontal padding on top of the outer column's padding, so the hint sits
                // further in than the search bar.
                Column(
                    modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title comes from a string resource, while the body text is the hint;
                    // onHintClick is wrapped in a CreateActionCallback and then cast to a plain
                    // callback.
                    CommonComposables.ExitDialog(
                        title = c_2.C(R.string.product_lookup_exit_title),
                        context = LocalContext.current,
                        description = hint,
                        onClick = CreateActionCallback(onHintClick, 17) as () -> Unit,
                    )
                }
            }

            // The prompt appears only while a SKU lookup has failed; a null value removes it.
            notFound?.let {
                // Both confirmedSku and the SelectionCallback lead to onCreateProduct, and the
                // padding matches the hint section above.
                RefreshDialog(
                    sku = it.sku,
                    confirmedSku = onCreateProduct,
                    onExpandedChange = SelectionCallback(11, onItemSelected, onCreateProduct),
                    modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding),
                    enabled = onDismissRequest,
                    onConfirm = visible,
                )
            }
        }
    }
}
