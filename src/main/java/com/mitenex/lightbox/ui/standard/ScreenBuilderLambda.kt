/*
 * Builds screen content for several hosts through one single-argument function whose meaning is
 * chosen by caseId. The five capture fields are untyped, and each branch casts them to its own
 * types, so the two secondary constructors exist to place their arguments into the slots their
 * branch reads. Branches 0, 2, 3 and 4 add items to a lazy grid or list scope, and branch 1
 * registers navigation destinations on a graph builder. Any other value hands stack entries to an
 * EntryRestorer while tracking progress in shared Ref objects. Every branch returns Unit, and a
 * capture of the wrong type fails with ClassCastException inside invoke.
 */
package com.mitenex.lightbox.ui.standard

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.a_2
import androidx.navigation.compose.B_2
import com.mitenex.saleshistory.core.networking.NetworkingClient
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import com.mitenex.saleshistory.ui.list.PagingStatusItemContent
import com.garbenia.scanner.features.jalderel.importvariant.JaldeRelImportVariantViewModel
import com.garbenia.scanner.features.jalderel.importvariant.`B2bImportVariantScreenKt$B2bImportVariantScreen$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$$inlined$items$default$1`
import com.garbenia.scanner.features.jalderel.importvariant.`B2bImportVariantScreenKt$B2bImportVariantScreen$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$$inlined$items$default$3`
import com.garbenia.scanner.features.jalderel.importvariant.`B2bImportVariantScreenKt$B2bImportVariantScreen$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$$inlined$items$default$4`
import com.garbenia.scanner.features.jalderel.importvariant.`B2bImportVariantScreenKt$B2bImportVariantScreen$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$$inlined$items$default$5`
import com.garbenia.scanner.features.jalderel.importvariant.`B2bImportVariantScreenKt$B2bImportVariantScreen$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$$inlined$items$default$7`
import com.garbenia.scanner.features.jalderel.importvariant.`B2bImportVariantScreenKt$B2bImportVariantScreen$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$$inlined$items$default$8`
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentsScanState
import com.garbenia.scanner.features.fulfillments.ui.scan.`FulfillmentsScanScreenKt$FulfillmentsScanScreen$3$invoke$lambda$9$lambda$8$$inlined$items$default$1`
import com.garbenia.scanner.features.fulfillments.ui.scan.`FulfillmentsScanScreenKt$FulfillmentsScanScreen$3$invoke$lambda$9$lambda$8$$inlined$items$default$3`
import com.garbenia.scanner.features.fulfillments.ui.scan.`FulfillmentsScanScreenKt$FulfillmentsScanScreen$3$invoke$lambda$9$lambda$8$$inlined$items$default$4`
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanComposableSingletons
import gridcontent.GridListContent
import importvariantstate.ImportVariantState
import kotlin.jvm.internal.Ref
import navrestore.EntryRestorer
import navstack.GraphBuilder
import navstack.HostController
import navstack.StackEntry
import salesanalytics.AnalyticsHandler
import salescontext.SalesHistoryContext
import saleshistorynav.ChangesScreenContent
import saleshistorynav.FiltersScreenContent
import saleshistorynav.SalesHistoryChangesRoute
import saleshistorynav.SalesHistoryDetailsRoute
import saleshistorynav.SalesHistoryFiltersRoute
import saleshistorynav.SalesHistoryListRoute
import saleshistorynav.SalesHistoryScreens

/**
 * The primary constructor stores its arguments in order, so callers must supply the types the
 * chosen branch casts to.
 */
class ScreenBuilderLambda(
    val captureB: Any?,
    val captureC: Any?,
    val captureD: Any?,
    val captureE: Any?,
    val captureF: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Swaps the first two parameters, storing the query in captureB and the paging items in
     * captureC, to match what branch 2 reads.
     */
    constructor(
        pagingItems: androidx.paging.compose.LazyPagingItems<*>,
        query: String,
        onClick: Function1<*, *>,
        filters: SelectedSalesFilters,
        state: State<*>,
    ) : this(query, pagingItems, onClick, filters, state, 2)

    /**
     * Reorders its arguments into the slots the restoring branch reads: the flag in captureB, the
     * count in captureC, the restorer in captureD, the entries in captureE and the bundle in
     * captureF. Its caseId of 5 falls to the else branch.
     */
    constructor(
        restored: Ref.BooleanRef,
        entries: ArrayList<*>,
        restoredCount: Ref.IntRef,
        restorer: EntryRestorer,
        args: Bundle?,
    ) : this(restored, restoredCount, restorer, entries, args, 5)

    override operator fun invoke(p1: Any?): Any? {
        when (caseId) {
            // Adds two grid items in order: first a section built from three strings and the list
            // in captureE, then a list section over captureF.
            0 -> {
                val scope = p1 as androidx.compose.foundation.lazy.grid.u_2
                val header = GridSectionContent(0, captureB as String, captureC as String, captureD as String, captureE as ArrayList<*>)
                androidx.compose.foundation.lazy.grid.u_2.b(scope, a_2(true, -867758329, header))
                val listContent = GridListContent(captureF as ArrayList<*>, 1)
                androidx.compose.foundation.lazy.grid.u_2.b(scope, a_2(true, -18086466, listContent))
                return Unit
            }
            // Registers four destinations on the builder in this order: list, details, filters and
            // changes. All of them share the same controller, and only details passes route
            // arguments. The networking client and analytics handler go only to the screens that
            // take them.
            1 -> {
                val builder = p1 as GraphBuilder
                val navController = captureB as HostController
                val context = captureC as SalesHistoryContext
                val networkingClient = captureD as NetworkingClient
                val analyticsHandler = captureE as AnalyticsHandler
                val listRoute = SalesHistoryListRoute.screen.route
                val onBack = captureF as Function0<*>
                // Only the list screen gets the back callback held in captureF.
                val listScreen = SalesHistoryScreens(0, navController, onBack, context, networkingClient)
                B_2.h(builder, listRoute, null, null, a_2(true, -512467934, listScreen), 254)
                val details = SalesHistoryDetailsRoute.screen
                val detailsRoute = details.route
                val detailsScreen = SalesHistoryScreens(navController, context, analyticsHandler, networkingClient)
                val detailsContent = a_2(true, -260656757, detailsScreen)
                B_2.h(builder, detailsRoute, details.arguments, null, detailsContent, 252)
                val filtersRoute = SalesHistoryFiltersRoute.screen.route
                val filtersScreen = FiltersScreenContent(navController, 0)
                B_2.h(builder, filtersRoute, null, null, a_2(true, 1850034602, filtersScreen), 254)
                val changesRoute = SalesHistoryChangesRoute.screen.route
                val changesScreen = ChangesScreenContent(navController, networkingClient, analyticsHandler)
                B_2.h(builder, changesRoute, null, null, a_2(true, -334241335, changesScreen), 254)
                return Unit
            }
            // Adds one entry per paging item, with keys and content types derived from
            // pagingItems, then one more entry after them built from PagingStatusItemContent.
            2 -> {
                val scope = p1 as androidx.compose.foundation.lazy.o_2
                val pagingItems = captureC as androidx.paging.compose.LazyPagingItems<*>
                // This is read once per call, so the entry count stays fixed until the builder
                // runs again.
                val itemCount = pagingItems.b()
                val key = androidx.paging.compose.a_2.b(null, pagingItems)
                val contentType = androidx.paging.compose.a_2.a(null, pagingItems)
                val state = captureF as State<*>
                val query = captureB as String
                val onClick = captureD as Function1<*, *>
                val filters = captureE as SelectedSalesFilters
                val itemContent = androidx.navigation.compose.z_2(pagingItems, query, onClick, filters, state, 1)
                val content = a_2(true, -122824324, itemContent)
                val intervals = scope as androidx.compose.foundation.lazy.LazyListScope
                intervals.u(itemCount, key, contentType, content)
                val statusContent = PagingStatusItemContent(pagingItems, 0)
                intervals.t(a_2(true, 218479013, statusContent))
                return Unit
            }
            // Adds two runs of items to the same list: first the variants held in captureB's
            // state, then the items of the ImportVariantState in captureE. Both runs share the
            // view model, but each gets its own callback, captureD for variants and captureF for
            // state items.
            3 -> {
                val scope = p1 as androidx.compose.foundation.lazy.o_2
                // State values are read while building, so both counts reflect the states at the
                // time of this call.
                val variants = (captureB as MutableState<*>).value as List<*>
                val variantKeys = `B2bImportVariantScreenKt$B2bImportVariantScreen$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$$inlined$items$default$1`.INSTANCE
                val variantCount = variants.size
                val variantContentType = `B2bImportVariantScreenKt$B2bImportVariantScreen$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$$inlined$items$default$3`(variantKeys, variants)
                val viewModel = captureC as JaldeRelImportVariantViewModel
                val onVariantAction = captureD as Function0<*>
                val variantContent = `B2bImportVariantScreenKt$B2bImportVariantScreen$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$$inlined$items$default$4`(variants, viewModel, onVariantAction)
                val content = a_2(true, -632812321, variantContent)
                val intervals = scope as androidx.compose.foundation.lazy.LazyListScope
                intervals.u(variantCount, null, variantContentType, content)
                val stateItems = ((captureE as MutableState<*>).value as ImportVariantState).items()
                val stateKeys = `B2bImportVariantScreenKt$B2bImportVariantScreen$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$$inlined$items$default$5`.INSTANCE
                val stateCount = stateItems.size
                val stateContentType = `B2bImportVariantScreenKt$B2bImportVariantScreen$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$$inlined$items$default$7`(stateKeys, stateItems)
                val onStateAction = captureF as Function0<*>
                val stateContent = `B2bImportVariantScreenKt$B2bImportVariantScreen$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$$inlined$items$default$8`(stateItems, viewModel, onStateAction)
                intervals.u(stateCount, null, stateContentType, a_2(true, -632812321, stateContent))
                return Unit
            }
            // Adds a header only when the scan state's showHeader is true, copies the state's
            // event into captureC, then adds one entry per scanned item.
            4 -> {
                val scope = p1 as androidx.compose.foundation.lazy.o_2
                val scanState: State<*> = captureB as MutableState<*>
                if ((scanState.value as FulfillmentsScanState).showHeader) {
                    androidx.compose.foundation.lazy.o_2.a(scope, ScanComposableSingletons.headerItem)
                }
                // This write happens on every build, so readers of captureC see the event from the
                // latest call.
                val event = (scanState.value as FulfillmentsScanState).event
                @Suppress("UNCHECKED_CAST")
                (captureC as MutableState<Any?>).value = event
                val items = (scanState.value as FulfillmentsScanState).items
                val keys = `FulfillmentsScanScreenKt$FulfillmentsScanScreen$3$invoke$lambda$9$lambda$8$$inlined$items$default$1`.INSTANCE
                val count = items.size
                val contentType = `FulfillmentsScanScreenKt$FulfillmentsScanScreen$3$invoke$lambda$9$lambda$8$$inlined$items$default$3`(keys, items)
                val viewModel = captureD as FulfillmentScanViewModel
                val firstState = captureE as MutableState<*>
                val secondState = captureF as MutableState<*>
                // The item content receives both extra states, captureE and captureF, along with
                // scanState itself.
                val itemContent = `FulfillmentsScanScreenKt$FulfillmentsScanScreen$3$invoke$lambda$9$lambda$8$$inlined$items$default$4`(items, viewModel, firstState, scanState, secondState)
                val content = a_2(true, -632812321, itemContent)
                (scope as androidx.compose.foundation.lazy.LazyListScope).u(count, null, contentType, content)
                return Unit
            }
            else -> {
                // The flag in captureB is set to true on every call, even when the entry is not
                // found in the list.
                val entry = p1 as StackEntry
                (captureB as Ref.BooleanRef).element = true
                @Suppress("UNCHECKED_CAST")
                val entries = captureE as ArrayList<StackEntry>
                // indexOf finds the first equal element, so with duplicates the range ends at the
                // first copy.
                val index = entries.indexOf(entry)
                // Hands over the entries from the last handed-over position up to and including this one.
                val restored: List<StackEntry>
                // With entries [A, B, C, D] and a count of 0, entry C at index 2 yields [A, B, C]
                // and sets the count to 3; D then yields [D] and sets it to 4. Entries must arrive
                // in list order: an entry before the current count makes start exceed end, and
                // subList throws IllegalArgumentException.
                if (index != -1) {
                    val restoredCount = captureC as Ref.IntRef
                    val start = restoredCount.element
                    val end = index + 1
                    // subList returns a view of entries, not a copy.
                    restored = entries.subList(start, end)
                    restoredCount.element = end
                } else {
                    // An entry not found in the list hands over nothing and leaves the count
                    // unchanged.
                    restored = emptyList()
                }
                // The restorer receives the entry's destination, the shared bundle from captureF
                // (which may be null), the entry itself and the handed-over range.
                val destination = entry.destination
                (captureD as EntryRestorer).restoreEntry(destination, captureF as Bundle?, entry, restored)
                return Unit
            }
        }
    }
}
