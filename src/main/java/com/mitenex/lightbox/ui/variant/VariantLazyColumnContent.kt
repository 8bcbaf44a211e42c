/*
 * This is a LazyListScope builder that stores seven untyped slots. When the list invokes it, it
 * casts the slots according to caseIndex and emits one of four lists: product variants (0),
 * location groups (1), paged count entries (2), or variants to add (any other value). One slot
 * means different things per case; for example, label is the tab data string in case 0 but a
 * SheetState in the last case. Each caller must fill every slot with the type its case casts to. A
 * mismatch throws ClassCastException during composition, not at construction.
 */
package com.mitenex.lightbox.ui.variant

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.s_2
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.mitenex.lightbox.data.domain.EntryType
import com.mitenex.lightbox.ui.standard.SheetState
import com.garbenia.scanner.features.addproduct.locations.LoadedState
import com.garbenia.scanner.features.addproduct.locations.LocationGroupDivider
import com.garbenia.scanner.features.addproduct.locations.LocationGroupFooter
import com.garbenia.scanner.features.addproduct.locations.LocationRow
import com.garbenia.scanner.features.addproduct.locations.LocationScreenFooter
import com.garbenia.scanner.features.addproduct.locations.LocationScreenHeader
import com.garbenia.scanner.features.addproduct.locations.LocationScreenSpec
import com.garbenia.scanner.features.addproduct.locations.LocationsSectionTitle
import com.garbenia.scanner.features.count.ui.scanner.CountEntriesLoadingIndicator
import com.garbenia.scanner.features.count.ui.scanner.CountEntryRow
import com.garbenia.scanner.features.count.ui.scanner.CountViewModel
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel
import com.garbenia.scanner.features.lists.ui.addproduct.AddVariantRow
import inventory.report.TabType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

class VariantLazyColumnContent(
    val source: Any?,
    val state: Any?,
    val onSelect: Any?,
    val onLoad: Any?,
    val label: Any?,
    val extra: Any?,
    val caseIndex: Int
) : (LazyListScope) -> Unit {

    /**
     * This overload puts label fourth and onLoad fifth, then forwards both to their named fields.
     * If the third and fifth arguments are both function types, this is the more specific
     * overload, so argument order then differs from the primary constructor.
     */
    constructor(
        source: Any?,
        state: Any?,
        onSelect: Function1<*, *>?,
        label: Any?,
        onLoad: Function1<*, *>?,
        extra: Any?,
        caseIndex: Int
    ) : this(source, state, onSelect, onLoad, label, extra, caseIndex)

    // caseIndex selects which screen's list content is built.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // Any value other than 0, 1 or 2, including a negative one, falls into the add-variant
        // branch.
        when (caseIndex) {
            0 -> {
                // The header is emitted first, so the first product is the list's second item.
                scope.item { VariantListHeader() }
                val products = source as List<*>
                val tab = state as TabType
                val tabData = label as String?
                val variantTab = extra as EntryType?
                val loadVariantProductSales = onSelect as (Any?) -> Unit
                // onSelect carries loadVariantProductSales and onLoad carries
                // onVariantProductSelected, matching how showVariantInfo fills the slots.
                val onVariantProductSelected = onLoad as (Any?) -> Unit
                // No key is given, so rows are identified by position.
                scope.items(products) { product ->
                    VariantListItem(product, tab, loadVariantProductSales, onVariantProductSelected, tabData, variantTab)
                }
            }
            1 -> {
                val screenState = source as LocationScreenSpec
                scope.item { LocationScreenHeader(screenState) }
                scope.item { LocationsSectionTitle() }
                // The spec must be a LoadedState, or this cast throws after the header items were
                // registered.
                val loadedState = screenState as LoadedState
                // Each group emits its rows and then a divider. A footer per group is added only
                // when there are exactly two groups. For example, two groups of three give 13
                // items: header, title, 3 rows, divider, footer, 3 rows, divider, footer, screen
                // footer.
                for (group in loadedState.data.locationGroups) {
                    val onLocationToggled = onSelect as (Any?) -> Unit
                    val expandedState = label as MutableState
                    val onLocationEdited = state as (Any?, Any?) -> Unit
                    scope.items(group) { location ->
                        LocationRow(location, onLocationEdited, onLocationToggled, expandedState)
                    }
                    scope.item { LocationGroupDivider() }
                    if (loadedState.data.locationGroups.size == 2) {
                        val onGroupSelected = onLoad as (Any?) -> Unit
                        scope.item { LocationGroupFooter(onGroupSelected, group) }
                    }
                }
                // extra must be a no-argument function here.
                val onAddLocation = extra as () -> Unit
                scope.item { LocationScreenFooter(screenState, onAddLocation) }
            }
            2 -> {
                val pagingItems = source as LazyPagingItems<Any>
                // The indicator is prepended only while refresh equals LoadState.Loading.b. Rows are still
                // emitted underneath it.
                if (pagingItems.loadState.refresh == LoadState.Loading.b) {
                    scope.item { CountEntriesLoadingIndicator() }
                }
                // The count, keys and content types are read once, when the list invokes this
                // builder.
                val itemCount = pagingItems.itemCount
                val contentType = pagingItems.itemContentType()
                val key = pagingItems.itemKey()
                val countViewModel = state as CountViewModel
                val entryState = label as MutableState
                val dialogState = extra as MutableState
                val coroutineScope = onSelect as CoroutineScope
                // In this case onSelect holds the coroutine scope and onLoad holds the list state.
                val listState = onLoad as s_2
                // Each row receives the paging items and its index rather than an item, so
                // CountEntryRow does the lookup itself.
                scope.items(count = itemCount, key = key, contentType = contentType) { index ->
                    CountEntryRow(pagingItems, index, countViewModel, coroutineScope, listState, entryState, dialogState)
                }
            }
            else -> {
                val variants = source as ImmutableList<*>
                val addProductViewModel = state as AddProductViewModel
                val onQuantityChanged = onLoad as (Any?) -> Unit
                val selectionState = extra as MutableState
                val onVariantSelected = onSelect as (Any?) -> Unit
                // label holds a SheetState in this branch.
                val sheetState = label as SheetState
                scope.itemsIndexed(variants) { index, variant ->
                    AddVariantRow(
                        index,
                        variant,
                        addProductViewModel,
                        onVariantSelected,
                        sheetState,
                        onQuantityChanged,
                        selectionState
                    )
                }
            }
        }
    }
}
