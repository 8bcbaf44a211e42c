/*
 * Draws one of nine screen sections from a single composable object, chosen by the integer kind
 * that each constructor sets. There are top bars for filters, the catalog, a transfer, transfer
 * editing and lists, two sections handed to e_2.c, a register selection entry, and a date picker
 * passed to e_2.m. Each constructor stores its arguments in four untyped fields in a fixed order.
 * invoke then casts those fields back in that same order, so a constructor and its branch must
 * agree on positions.
 */
package com.mitenex.saleshistory.ui.filters

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.e_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.room.a_2
import com.mitenex.lightbox.ui.standard.ComposeSlotLambda
import com.mitenex.saleshistory.ui.details.ComposeContentLambda
import com.mitenex.saleshistory.ui.details.DetailsSectionContent
import com.garbenia.scanner.LightboxProductType
import com.garbenia.scanner.R
import com.garbenia.scanner.core.navigation.parameters.RegisterSelectionEntry
import com.garbenia.scanner.features.jalderel.catalog.JaldeRelImportViewModel
import com.garbenia.scanner.features.jalderel.catalog.CatalogActionThunk
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferAction
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferLoaded
import com.garbenia.scanner.features.fulfillments.ui.transfers.name
import com.garbenia.scanner.features.fulfillments.ui.transfers.transfer
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferBackAction
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferViewModel
import com.garbenia.scanner.features.inventory.AdjustInventoryViewModel
import com.garbenia.scanner.features.lists.ui.list.ListsViewModel
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionEntryContent
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionLoaded
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionState
import com.garbenia.scanner.features.sell.ui.registerSelection.register
import components.TopBar
import components.TopBar as showTitledBar
import inventory.count.UioProduct

/**
 * Composable content shared by several screens; [kind] selects which content is drawn
 * and how the four captured values are read.
 */
class FilterSectionContent private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : @Composable () -> Unit {

    /**
     * Kind 8: onDismiss is stored first and the picker state second, matching the else branch. Any
     * kind outside 0 to 7 also ends up in that branch.
     */
    constructor(state: DatePickerState, onSelect: Function1<*, *>, onDismiss: () -> Unit, label: String) :
        this(8, onDismiss, state, onSelect, label)

    /**
     * Kind 6: the callbacks go first and second, the entry third and the state fourth, which is
     * the order branch 6 reads them in.
     */
    constructor(
        entry: RegisterSelectionEntry,
        onClick: () -> Unit,
        state: RegisterSelectionState,
        onChangeRegister: () -> Unit,
    ) : this(6, onClick, onChangeRegister, entry, state)

    /**
     * Kinds 1, 3, 4 and 5 are created only through this constructor. The kind must match the types
     * its branch casts to; kind 3, for example, needs fourth to be a MutableState at runtime.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: State<Any?>, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Kind 7: onClick is stored first, then title, product and the change callback, in the order
     * branch 7 reads them.
     */
    constructor(title: String, product: UioProduct, onProductChange: Function1<*, *>, onClick: () -> Unit) :
        this(7, onClick, title, product, onProductChange)

    /**
     * Kind 2: uiState is stored fourth and supplies the transfer title, while secondState is
     * stored third and passed on to the content.
     */
    constructor(onBack: () -> Unit, uiState: State<*>, viewModel: PackingViewModel, secondState: State<*>) :
        this(2, onBack, viewModel, secondState, uiState)

    /**
     * Kind 0: state is stored third and expanded fourth, and both are handed to the filters
     * content.
     */
    internal constructor(onBack: () -> Unit, state: SaleFiltersState, onClear: () -> Unit, expanded: State<*>) :
        this(0, onBack, onClear, state, expanded)

    /**
     * The function-type and State casts are checked at runtime. A field of the wrong type
     * therefore throws ClassCastException during composition rather than being caught at compile
     * time.
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                TopBar(
                    title = stringResource(R.string.history_snapshot_filtered_filters_title),
                    onBack = first as () -> Unit,
                    content = ComposeContentLambda(
                        third as SaleFiltersState,
                        1,
                        second as () -> Unit,
                        fourth as State<*>
                    ),
                )
            }
            1 -> {
                val title = stringResource(R.string.b2b_catalog_title)
                val onBack = first as () -> Unit
                // Keyed on onBack, so the wrapper survives recompositions and is rebuilt only when
                // a different back callback arrives.
                val onBackAction = remember(onBack) { CatalogActionThunk(onBack, 0) }
                TopBar(
                    title = title,
                    onBack = onBackAction,
                    content = ComposeContentLambda(
                        second as JaldeRelImportViewModel,
                        third as Function1<*, *>,
                        fourth as State<Any?>,
                        2
                    ),
                )
            }
            2 -> {
                // The safe cast yields null for any state that is not TransferLoaded. In that case
                // the title is the empty string and null is passed on to the content.
                val loaded = (fourth as State<*>).value as? TransferLoaded
                val title = loaded?.transfer?.name ?: ""
                val onBack = first as () -> Unit
                val onBackAction = remember(onBack) { TransferAction(onBack, 2) }
                TopBar(
                    title = title,
                    onBack = onBackAction,
                    content = ComposeContentLambda(loaded, 4, second as PackingViewModel, third as State<*>),
                )
            }
            3 -> {
                val title = stringResource(R.string.edit_transfer_title)
                val onBack = first as () -> Unit
                val onBackAction = remember(onBack) { EditTransferBackAction(onBack, 0) }
                TopBar(
                    title = title,
                    onBack = onBackAction,
                    content = ComposeContentLambda(
                        second as Function1<*, *>,
                        third as EditTransferViewModel,
                        fourth as MutableState<*>
                    ),
                )
            }
            4 -> {
                e_2.c(
                    content = ComposeSlotLambda(
                        5,
                        first as Pair<*, *>,
                        second as AdjustInventoryViewModel,
                        third as LightboxProductType,
                        fourth as State<*>
                    )
                )
            }
            5 -> {
                showTitledBar(
                    title = stringResource(R.string.list_title),
                    content = ComposeContentLambda(second as ListsViewModel, 7, third as String, fourth as State<*>),
                    onBack = first as () -> Unit,
                )
            }
            6 -> {
                // Here fourth holds the state itself, not a State wrapper, unlike in the other
                // top-bar branches.
                val state = fourth as RegisterSelectionState
                // This is true only for a loaded state with a non-null register. Any other state
                // gives false.
                val hasRegister = state is RegisterSelectionLoaded && state.register != null
                RegisterSelectionEntryContent(
                    third as RegisterSelectionEntry,
                    first as () -> Unit,
                    hasRegister,
                    second as () -> Unit
                )
            }
            7 -> {
                e_2.c(
                    content = ComposeSlotLambda(
                        8,
                        second as String,
                        third as UioProduct,
                        fourth as Function1<*, *>,
                        first as () -> Unit
                    )
                )
            }
            else -> {
                // This branch handles kind 8 and any unknown kind. It reads fourth as the label
                // string.
                val state = second as DatePickerState
                val onSelect = third as Function1<*, *>
                val onDismiss = first as () -> Unit
                // The click handler is remembered and rebuilt only when the picker state, onSelect
                // or onDismiss changes.
                val onClick = remember(state, onSelect, onDismiss) { a_2(state, 18, onDismiss, onSelect) }
                e_2.m(
                    onClick = onClick,
                    content = DetailsSectionContent(fourth as String, 5),
                )
            }
        }
    }
}
