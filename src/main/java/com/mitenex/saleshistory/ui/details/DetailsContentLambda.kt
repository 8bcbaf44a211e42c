/*
 * Draws several screens from one three-argument function object: each constructor fills the same
 * five untyped fields and a kind code, and invoke branches on that code. invoke casts its
 * arguments to a scope, a Composer and a changed mask, then draws the matching screen. Kinds 0, 1
 * and 3 take padding values and switch on a sealed state (sale details, sales history list,
 * customer details). Kind 2 draws an app bar action, kinds 4 and 5 draw paged lists, and every
 * other kind draws an info card. A field's meaning depends on the constructor that set it, so each
 * cast in invoke must match that kind, or it fails with ClassCastException at runtime.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.mitenex.saleshistory.ui.details

import com.garbenia.scanner.R
import io.ktor.util.pipeline.b
import layoutelements.HorizontalAlignElement
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.lazy.u_2
import androidx.compose.material3.A_2
import androidx.compose.material3.H0_2
import androidx.compose.material3.T0_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.o_2
import appbar.AppBarActions
import buttons.ButtonVariant
import callbacks.EmptyCallback
import com.mitenex.saleshistory.ui.list.ErrorState
import com.mitenex.saleshistory.ui.list.LoadedState
import com.mitenex.saleshistory.ui.list.LoadingState
import com.mitenex.saleshistory.ui.list.PagingItemsLambda
import com.mitenex.saleshistory.ui.list.SalesHistoryListState
import com.garbenia.scanner.features.jalderel.catalog.CatalogLoading
import com.garbenia.scanner.features.jalderel.catalog.CatalogState
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariantLambda
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariantViewModel
import com.garbenia.scanner.features.count.ui.create.CreateCountLambda
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsContent
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsError
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsLambda
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsLoaded
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsLoading
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsState
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferLazyListBuilder
import com.garbenia.scanner.features.fulfillments.ui.transfers.PagingActionCallback as TransfersCallback
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransfersListViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.TransfersUnavailable
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.AddToExistingViewModel
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderErrorType
import com.garbenia.scanner.features.lists.ui.updateorder.errorType
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderState
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryState
import common.SalesListContentLambda
import common.StateUpdateLambda
import components.CommonViews
import dividers.Dividers
import app.dispatch3.DispatchLambda as LazyListContentLambda
import com.google.accompanist.swiperefresh.c
import loading.LoadingViews
import notfound.NotFoundViews
import saledetails.SaleDetailsError
import saledetails.SaleDetailsLoaded
import saledetails.SaleDetailsLoading
import saledetails.SaleDetailsNotFound
import saledetails.SaleDetailsState
import text.Texts
import theme.Dimensions
import java.util.Locale
import kotlin.jvm.functions.Function3

/**
 * Composable content for several screens (sale details, sales history list, customer details,
 * catalog app bar, transfers and order lists, info card), selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class DetailsContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke: 0 sale details, 1 sales history list, 2 app bar action, 3
     * customer details, 4 transfers list, 5 add-to-existing list, and any other value the info
     * card. The info-card constructor stores 6, which no branch matches, so it reaches the final
     * branch.
     */
    val kind: Int
    /**
     * This field and the four below are reused by every kind for different things. For kind 4, for
     * example, onClick holds the paging items and onSelect the item click callback, while for kind
     * 6 state holds the link text and onAction the icon. Check the constructor of a kind before
     * changing any cast in invoke.
     */
    val onClick: Any?
    val onSelect: Any?
    val state: Any?
    val extra: Any?
    val onAction: Any?

    constructor(
        state: MutableState<*>,
        items: androidx.paging.compose.LazyPagingItems<*>,
        viewModel: TransfersListViewModel,
        onItemClick: Function1<*, *>,
        onItemAction: Function2<*, *, *>
    ) {
        // Transfers list: onClick carries the paging items, onSelect the item click, state the
        // selected-items state, extra the view model and onAction the two-argument item action.
        // These match the casts read back in branch 4.
        kind = 4
        this.onClick = items
        this.onSelect = onItemClick
        this.state = state
        this.extra = viewModel
        this.onAction = onItemAction
    }

    /**
     * Sales history list: state holds the sealed list state and onClick the retry for a failed
     * page load. extra is the retry of the ErrorState screen, onAction the title passed to the
     * list content and onSelect the sale click.
     */
    constructor(
        state: SalesHistoryListState,
        onClick: () -> Any?,
        onRetry: () -> Any?,
        title: String,
        onSaleClick: Function1<*, *>
    ) {
        kind = 1
        this.state = state
        this.onClick = onClick
        this.extra = onRetry
        this.onAction = title
        this.onSelect = onSaleClick
    }

    /**
     * Customer details: onAction holds the SalesHistoryState and extra its click handler, and both
     * go to the recent sales block. onClick serves as both dismiss and retry of the error view,
     * and onSelect goes to the attributes block.
     */
    constructor(
        state: CustomerDetailsState,
        onClick: () -> Any?,
        salesHistoryState: SalesHistoryState,
        onSalesHistoryClick: () -> Any?,
        onSelect: Function1<*, *>
    ) {
        kind = 3
        this.state = state
        this.onClick = onClick
        this.onAction = salesHistoryState
        this.extra = onSalesHistoryClick
        this.onSelect = onSelect
    }

    /**
     * General constructor and the only source of kinds 2 and 5; any unlisted code passed here
     * lands in the info-card branch. For kind 2, state must hold a CatalogState, extra an
     * ImportVariantViewModel, and onAction and onSelect State values of Boolean. For kind 5, state
     * holds an UpdateOrderState, extra the paging items, onAction PaddingValues and onSelect an
     * AddToExistingViewModel.
     */
    constructor(extra: Any?, onClick: () -> Any?, onAction: Any?, onSelect: Any?, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.onClick = onClick
        this.onAction = onAction
        this.onSelect = onSelect
        this.state = state
    }

    /**
     * Info card: extra holds the body text, state the link button text, onAction an optional icon
     * and onSelect the label drawn beside that icon. The text fields are read back as String?, so
     * null text can be stored here.
     */
    constructor(
        title: String,
        buttonText: String,
        onClick: () -> Any?,
        icon: androidx.compose.ui.graphics.painter.Painter?,
        label: String
    ) {
        kind = 6
        this.extra = title
        this.state = buttonText
        this.onClick = onClick
        this.onAction = icon
        this.onSelect = label
    }

    /**
     * Sale details: onClick retries from both the error and the not-found screens, and state holds
     * the SaleDetailsState. onAction is the Boolean sheet visibility state, extra the sheet's
     * close handler and onSelect the sheet's selection callback.
     */
    constructor(
        onRetry: () -> Any?,
        state: MutableState<*>,
        showSheet: MutableState<*>,
        onCloseClick: () -> Any?,
        onSelect: Function1<*, *>
    ) {
        kind = 0
        this.onClick = onRetry
        this.state = state
        this.onAction = showSheet
        this.extra = onCloseClick
        this.onSelect = onSelect
    }

    /**
     * Gets a layout scope, the Composer and the changed mask as a Number, and always returns Unit.
     * The scope is PaddingValues for kinds 0, 1 and 3, RowScope for 2, BoxScope for 4 and 5, and
     * ColumnScope otherwise. Only the padding values are read; the other scopes are cast but never
     * used.
     */
    override fun invoke(param0: Any?, param1: Any?, param2: Any?): Any? {
        when (kind) {
            0 -> {
                val paddingValues = param0 as androidx.compose.foundation.layout.PaddingValues
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val impl = composer as Composer
                // Skip when the padding is unchanged and the composer allows skipping.
                val dirty = if ((changed and 6) == 0) changed or (if (impl.g(paddingValues)) 4 else 2) else changed
                // Worked mask: with changed 16, (changed and 6) is 0, so 2 or 4 is ORed in from
                // impl.g(paddingValues), giving 18 or 20. 18 and 0x13 is 18, so that pass may skip
                // when impl.x() is true. 20 and 0x13 is 16, so that pass always draws.
                if ((dirty and 0x13) == 18 && impl.x()) {
                    impl.N()
                } else {
                    // The column fills the padded area. Each layout in this file follows the same
                    // steps in order: measure policy, local map, materialized modifier, node
                    // creation through impl.l or impl.h0, then the property writes. Each such
                    // block is matched by a later impl.p(true), so the steps must keep this order
                    // and stay balanced.
                    val modifierCompanion = o_2.a
                    val modifier: Modifier = androidx.compose.foundation.layout.b_2.o(modifierCompanion, paddingValues)
                    val columnPolicy = q_2.a(androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, composer, 0)
                    val hash = impl.P
                    val localMap = impl.m()
                    val materialized: Modifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    impl.X()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                    val setCompositeHash = androidx.compose.ui.node.g_2.g
                    // The composite hash is written only when impl.O is set or the value from
                    // impl.H() differs from hash, so an unchanged node skips this write.
                    if (impl.O || impl.H() != hash) {
                        A.f_2.A(hash, impl, hash, setCompositeHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    // The sale state is read fresh on every pass. The branches below handle
                    // SaleDetailsLoaded by type and the other three states by equality, so any
                    // other value reaches the throw at the end.
                    val value = (state as MutableState<*>).value as SaleDetailsState
                    val isLoaded = value is SaleDetailsLoaded
                    // Each cached lambda below is rebuilt when its change check is true or when
                    // the value from impl.H() is identical to this marker. The new value is then
                    // passed to impl.e0.
                    val empty = androidx.compose.runtime.j.a
                    if (isLoaded) {
                        impl.T(746124005)
                        val listState = u_2.a(0, 3, composer)
                        val fillMaxSize: Modifier = androidx.compose.foundation.layout.o0_2.c
                        val colorScheme = A_2.a
                        val listModifier: Modifier = androidx.compose.foundation.g_2.e(
                            fillMaxSize, (impl.k(colorScheme) as y_2).p, x_2.a
                        )
                        val arrangement = androidx.compose.foundation.layout.h_2.g(Dimensions.spacingSmall)
                        impl.T(855360998)
                        // The list content is rebuilt when impl.g(value) is true, so it is always
                        // derived from the current SaleDetailsLoaded and not from an earlier sale.
                        val changedValue = impl.g(value)
                        var listContent = impl.H()
                        if (changedValue || listContent === empty) {
                            val loaded = value as SaleDetailsLoaded
                            listContent = androidx.room.paging.util.b_2(loaded, 6)
                            impl.e0(listContent)
                        }
                        val content = listContent as (Any?) -> Unit
                        impl.p(false)
                        androidx.compose.foundation.lazy.b_2.b(
                            listModifier, listState, null, false, arrangement, null, null, false,
                            content, composer, 0, 236
                        )
                        // The action sheet needs two things: the sale's canShowActions must be
                        // true and showSheet must hold true. If either fails, only the list is
                        // drawn and the sheet is left out.
                        if ((value as SaleDetailsLoaded).sale.canShowActions) {
                            val showSheet = onAction as MutableState<*>
                            // showSheet must hold a non-null Boolean; any other value fails this
                            // cast at runtime.
                            if (showSheet.value as Boolean) {
                                val sheetState = H0_2.f(6, 2, composer)
                                val tonalElevation = 0f
                                val cornerRadius = 10f
                                val shape = T.h_2.d(cornerRadius, cornerRadius)
                                impl.T(855506009)
                                var dismiss = impl.H()
                                // The dismiss lambda is built only on the marker-match path, with
                                // no change check. It therefore keeps the showSheet it captured
                                // the first time, and passes that state to StateUpdateLambda with
                                // code 13.
                                if (dismiss === empty) {
                                    dismiss = StateUpdateLambda(showSheet, 13)
                                    impl.e0(dismiss)
                                }
                                val onDismiss = dismiss as () -> Unit
                                impl.p(false)
                                // The sheet gets insets from DetailsLambdas. Its content is a
                                // SheetContentLambda built from the loaded sale, code 0, the close
                                // handler from extra and the selection callback from onSelect.
                                val sheetInsets = DetailsLambdas.sheetInsets
                                val onSelectAction = onSelect as (Any?) -> Unit
                                val loaded = value as SaleDetailsLoaded
                                val onCloseClick = extra as () -> Unit
                                H0_2.a(
                                    onDismiss, modifierCompanion, sheetState, 0.0f, shape, 0L, 0L, tonalElevation, 0L,
                                    null, sheetInsets, null,
                                    androidx.compose.runtime.internal.b_2.e(
                                        1692334752, SheetContentLambda(loaded, 0, onCloseClick, onSelectAction), composer
                                    ),
                                    composer, 12582966, 384, 2920
                                )
                            }
                        }
                        impl.p(false)
                    } else if (value == SaleDetailsLoading) {
                        impl.T(752791702)
                        LoadingViews.LoadingScreen(composer, 0)
                        impl.p(false)
                    } else {
                        // The error and not-found screens both use onClick as their retry action,
                        // so one callback serves both.
                        val isError = value == SaleDetailsError
                        val onRetry = onClick as () -> Unit
                        if (isError) {
                            impl.T(752912199)
                            val title = com.google.common.util.concurrent.c_2.C(composer, R.string.error_went_wrong_title)
                            val message = com.google.common.util.concurrent.c_2.C(composer, R.string.error_nothing_found_message)
                            val buttonText = com.google.common.util.concurrent.c_2.C(composer, R.string.update_order_ok)
                            val image = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode_alt, 0, composer)
                            impl.T(855584822)
                            // The dismiss is a cached EmptyCallback(18) built once with no change
                            // check, while the retry button runs onRetry.
                            var dismiss = impl.H()
                            if (dismiss === empty) {
                                dismiss = EmptyCallback(18)
                                impl.e0(dismiss)
                            }
                            val onDismiss = dismiss as () -> Unit
                            impl.p(false)
                            CommonViews.ErrorView(title, message, buttonText, onDismiss, onRetry, image, composer, 3072, 0)
                            impl.p(false)
                        } else {
                            // Any SaleDetailsState that is not one of the four handled values
                            // reaches this throw, so adding a new state needs its own branch here.
                            if (value != SaleDetailsNotFound) {
                                throw p6.i.q(855350986, impl, false)
                            }
                            impl.T(753470292)
                            NotFoundViews.NotFoundScreen(androidx.compose.foundation.layout.o0_2.c, onRetry, composer, 6)
                            impl.p(false)
                        }
                    }
                    // Matches the column opened at the start of this branch and must run after
                    // every state branch.
                    impl.p(true)
                }
                return Unit
            }
            // Sales history list in a column under the padding. LoadedState draws an error, empty
            // view or paged list. LoadingState draws T0_2.a in a full-size box, and ErrorState
            // draws an error message.
            1 -> {
                val paddingValues = param0 as androidx.compose.foundation.layout.PaddingValues
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val impl = composer as Composer
                val dirty = if ((changed and 6) == 0) changed or (if (impl.g(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && impl.x()) {
                    impl.N()
                } else {
                    val modifier: Modifier = androidx.compose.foundation.layout.b_2.o(o_2.a, paddingValues)
                    val columnPolicy = q_2.a(androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, composer, 0)
                    val hash = impl.P
                    val localMap = impl.m()
                    val materialized: Modifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    impl.X()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.h0()
                    }
                    // The setters and constructor are kept in locals because the loading box below
                    // reuses them.
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, localMap, setLocalMap)
                    val setCompositeHash = androidx.compose.ui.node.g_2.g
                    if (impl.O || impl.H() != hash) {
                        A.f_2.A(hash, impl, hash, setCompositeHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, materialized, setModifier)
                    val listState = state as SalesHistoryListState
                    if (listState is LoadedState) {
                        impl.T(803016809)
                        val loaded = listState
                        // items is derived from loaded.sales on every pass. A change in items,
                        // checked with impl.i, is what rebuilds the count state and the refresh
                        // lambda below.
                        val items = androidx.paging.compose.d_2.a(loaded.sales, composer)
                        impl.T(1134283265)
                        val changedSales = impl.i(items)
                        var rememberedCount = impl.H()
                        val empty = androidx.compose.runtime.j.a
                        // itemCount is rebuilt when the items change (new filters give a new paged
                        // flow), so it counts the items shown. The State<Any?> it holds serves both the empty
                        // check and the list content.
                        if (changedSales || rememberedCount === empty) {
                            rememberedCount = androidx.compose.runtime.b_2.j(PagingItemsLambda(items, 0))
                            impl.e0(rememberedCount)
                        }
                        val itemCount = rememberedCount as State<Any?>
                        impl.p(false)
                        // Checked first: when items.d().f is true the error view is drawn even if
                        // some items are already loaded. Its retry runs onClick and its dismiss is
                        // a cached EmptyCallback(20).
                        if (items.d().f) {
                            impl.T(803330932)
                            val title = com.google.common.util.concurrent.c_2.C(composer, R.string.error_went_wrong_title)
                            val message = com.google.common.util.concurrent.c_2.C(composer, R.string.error_nothing_found_message)
                            val buttonText = com.google.common.util.concurrent.c_2.C(composer, R.string.core_sync_failed_action)
                            val image = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode_alt, 0, composer)
                            impl.T(1134306718)
                            var dismiss = impl.H()
                            if (dismiss === empty) {
                                dismiss = EmptyCallback(20)
                                impl.e0(dismiss)
                            }
                            val onDismiss = dismiss as () -> Unit
                            impl.p(false)
                            CommonViews.ErrorView(
                                title, message, buttonText, onDismiss, onClick as () -> Unit, image, composer, 3072, 0
                            )
                            impl.p(false)
                        } else if ((itemCount.value as Number).toInt() == 0 && items.d().a !is androidx.paging.LoadState.Loading) {
                            impl.T(803960542)
                            io.ktor.util.pipeline.h_2.b(
                                com.google.common.util.concurrent.c_2.C(composer, R.string.sales_history_list_empty_title),
                                com.google.common.util.concurrent.c_2.C(composer, R.string.sales_history_list_empty_message),
                                androidx.datastore.preferences.a_2.B(R.drawable.ic_sales_history_empty, 0, composer), "", null,
                                composer, 27648
                            )
                            impl.p(false)
                        } else {
                            impl.T(804506762)
                            // refreshing uses the same a load state as the empty check, so the two
                            // stay consistent within a pass.
                            val refreshing = items.d().a is androidx.paging.LoadState.Loading
                            // The two impl.U calls are matched by the two impl.p(false) calls that
                            // follow the refresh state, so this nesting must stay balanced.
                            impl.U(-1963273955)
                            impl.U(46087865)
                            var rememberedRefresh = impl.H()
                            // SwipeRefreshState is created only once, using the refreshing value
                            // of that first pass. The assignment just after this block writes the
                            // current refreshing value on every pass, so the single state object
                            // still follows the load.
                            if (rememberedRefresh === empty) {
                                rememberedRefresh = com.google.accompanist.swiperefresh.SwipeRefreshState(refreshing)
                                impl.e0(rememberedRefresh)
                            }
                            val refreshState = rememberedRefresh as com.google.accompanist.swiperefresh.SwipeRefreshState
                            impl.p(false)
                            refreshState.c.value = refreshing
                            impl.p(false)
                            impl.T(1134336751)
                            val changedItems = impl.i(items)
                            var refresh = impl.H()
                            // The refresh callback is a PagingItemsLambda over items with code 1.
                            // It is rebuilt when items change, so it always acts on the current
                            // paged data.
                            if (changedItems || refresh === empty) {
                                refresh = PagingItemsLambda(items, 1)
                                impl.e0(refresh)
                            }
                            val onRefresh = refresh as () -> Unit
                            impl.p(false)
                            val onSaleClick = onSelect as (Any?) -> Unit
                            val filters = loaded.filters
                            val title = onAction as String
                            // The list content gets items, the title from onAction, the sale click
                            // from onSelect, loaded.filters and itemCount. The count state is
                            // therefore shared with the empty check above.
                            com.google.accompanist.swiperefresh.f_2.a(
                                refreshState, onRefresh, null, false, 0.0f, null, null,
                                null, false,
                                androidx.compose.runtime.internal.b_2.e(
                                    922387897,
                                    SalesListContentLambda(items, title, onSaleClick, filters, itemCount, 3), composer
                                ),
                                composer, 805306368, 508
                            )
                            impl.p(false)
                        }
                        impl.p(false)
                    } else if (listState == LoadingState) {
                        impl.T(807765420)
                        val fillMaxSize: Modifier = androidx.compose.foundation.layout.o0_2.c
                        // The box reuses constructor and the setter locals from the outer column.
                        // It is matched by impl.p(true) before this group's impl.p(false).
                        val boxPolicy = androidx.compose.foundation.layout.k_2.d(androidx.compose.ui.d_2.a, false)
                        val boxHash = impl.P
                        val boxLocalMap = impl.m()
                        val boxModifier: Modifier = androidx.compose.ui.a_2.c(composer, fillMaxSize)
                        impl.X()
                        if (impl.O) {
                            impl.l(constructor)
                        } else {
                            impl.h0()
                        }
                        androidx.compose.runtime.b_2.t(composer, boxPolicy, setMeasurePolicy)
                        androidx.compose.runtime.b_2.t(composer, boxLocalMap, setLocalMap)
                        if (impl.O || impl.H() != boxHash) {
                            A.f_2.A(boxHash, impl, boxHash, setCompositeHash)
                        }
                        androidx.compose.runtime.b_2.t(composer, boxModifier, setModifier)
                        T0_2.a(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                        impl.p(true)
                        impl.p(false)
                    } else {
                        // Any state other than LoadedState, LoadingState and ErrorState reaches
                        // the throw.
                        if (listState != ErrorState) {
                            throw p6.i.q(1134279960, impl, false)
                        }
                        impl.T(808010196)
                        // ErrorState's action is extra, the onRetry argument of the kind 1
                        // constructor. The paged load error above uses onClick instead.
                        io.ktor.util.pipeline.h_2.b(
                            com.google.common.util.concurrent.c_2.C(composer, 2131952074),
                            com.google.common.util.concurrent.c_2.C(composer, 2131952075),
                            androidx.datastore.preferences.a_2.B(2131230955, 0, composer),
                            com.google.common.util.concurrent.c_2.C(composer, R.string.core_sync_failed_action), extra as () -> Unit,
                            composer, 0
                        )
                        impl.p(false)
                    }
                    // Matches the column opened at the start of this branch.
                    impl.p(true)
                }
                return Unit
            }
            // App bar action drawn in a row. This kind is reachable only through the general
            // constructor.
            2 -> {
                val rowScope = param0 as RowScope
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val impl = composer as Composer
                // Here the skip test masks with 0x11. With changed 16, 16 and 0x11 is 16, so the
                // pass may be skipped when impl.x() is true. With 17 the result is 17 and the
                // action is drawn.
                if ((changed and 0x11) == 16 && impl.x()) {
                    impl.N()
                } else {
                    val title = com.google.common.util.concurrent.c_2.C(composer, 2131952062)
                    // The action button is enabled only when both State<Any?> values in onAction and
                    // onSelect hold true.
                    val enabled = (onAction as State<Any?>).value as Boolean && (onSelect as State<Any?>).value as Boolean
                    // isLoading is true only when the catalog state is CatalogLoading, whatever
                    // values that state holds.
                    val isLoading = ((state as MutableState<*>).value as CatalogState) is CatalogLoading
                    impl.T(-1633490746)
                    val viewModel = extra as ImportVariantViewModel
                    val changedViewModel = impl.i(viewModel)
                    val onDone = onClick as () -> Unit
                    // ImportVariantLambda captures both the view model and onDone, so a change in
                    // either rebuilds the click lambda.
                    val changedArgs = changedViewModel or impl.g(onDone)
                    var action = impl.H()
                    if (changedArgs || action === androidx.compose.runtime.j.a) {
                        action = ImportVariantLambda(0, viewModel, onDone)
                        impl.e0(action)
                    }
                    val onActionClick = action as () -> Unit
                    impl.p(false)
                    // enabled and isLoading are recomputed on every pass; only the click lambda is
                    // cached.
                    AppBarActions.ActionButton(onActionClick, title, null, enabled, isLoading, impl, 0, 36)
                }
                return Unit
            }
            // Customer details: the loading state draws org.slf4j.helpers.c_2.c with the
            // action_saving string. The loaded state draws header, info rows, attributes and
            // recent sales, and the error state draws an error view.
            3 -> {
                val paddingValues = param0 as androidx.compose.foundation.layout.PaddingValues
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val impl = composer as Composer
                val dirty = if ((changed and 6) == 0) changed or (if (impl.g(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && impl.x()) {
                    impl.N()
                } else {
                    // This kind has no shared outer column. Each state opens its own node, and the
                    // loading and loaded states end with impl.p(true) before their group's
                    // impl.p(false).
                    val detailsState = state as CustomerDetailsState
                    val isLoading = detailsState is CustomerDetailsLoading
                    val start = androidx.compose.ui.d_2.m
                    // The loading column ignores paddingValues; only the loaded column applies
                    // them.
                    if (isLoading) {
                        impl.T(-1070044740)
                        val center = androidx.compose.foundation.layout.h_2.e
                        val fillMaxSize: Modifier = androidx.compose.foundation.layout.o0_2.b
                        val columnPolicy = q_2.a(center, start, impl, 6)
                        val hash = impl.P
                        val localMap = impl.m()
                        val materialized: Modifier = androidx.compose.ui.a_2.c(impl, fillMaxSize)
                        val constructor = androidx.compose.ui.node.g_2.b
                        impl.X()
                        if (impl.O) {
                            impl.l(constructor)
                        } else {
                            impl.h0()
                        }
                        androidx.compose.runtime.b_2.t(impl, columnPolicy, androidx.compose.ui.node.g_2.f)
                        androidx.compose.runtime.b_2.t(impl, localMap, androidx.compose.ui.node.g_2.e)
                        val setCompositeHash = androidx.compose.ui.node.g_2.g
                        if (impl.O || impl.H() != hash) {
                            A.f_2.A(hash, impl, hash, setCompositeHash)
                        }
                        androidx.compose.runtime.b_2.t(impl, materialized, androidx.compose.ui.node.g_2.d)
                        org.slf4j.helpers.c_2.c(com.google.common.util.concurrent.c_2.C(impl, R.string.action_saving), true, impl, 48)
                        impl.p(true)
                        impl.p(false)
                    } else if (detailsState is CustomerDetailsLoaded) {
                        impl.T(-1069580949)
                        val modifierCompanion = o_2.a
                        val modifier: Modifier = androidx.compose.foundation.g_2.m(
                            androidx.compose.foundation.layout.b_2.o(modifierCompanion, paddingValues),
                            androidx.compose.foundation.g_2.l(impl), true
                        )
                        val columnPolicy = q_2.a(androidx.compose.foundation.layout.h_2.c, start, impl, 0)
                        val hash = impl.P
                        val localMap = impl.m()
                        val materialized: Modifier = androidx.compose.ui.a_2.c(impl, modifier)
                        val constructor = androidx.compose.ui.node.g_2.b
                        impl.X()
                        if (impl.O) {
                            impl.l(constructor)
                        } else {
                            impl.h0()
                        }
                        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                        androidx.compose.runtime.b_2.t(impl, columnPolicy, setMeasurePolicy)
                        val setLocalMap = androidx.compose.ui.node.g_2.e
                        androidx.compose.runtime.b_2.t(impl, localMap, setLocalMap)
                        val setCompositeHash = androidx.compose.ui.node.g_2.g
                        if (impl.O || impl.H() != hash) {
                            A.f_2.A(hash, impl, hash, setCompositeHash)
                        }
                        val setModifier = androidx.compose.ui.node.g_2.d
                        androidx.compose.runtime.b_2.t(impl, materialized, setModifier)
                        // spacingMedium is used both for paddedModifier and for the inner column's
                        // arrangement.
                        val padding = Dimensions.spacingMedium
                        val paddedModifier: Modifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, padding)
                        val innerPolicy = q_2.a(androidx.compose.foundation.layout.h_2.g(padding), start, impl, 0)
                        val innerHash = impl.P
                        val innerLocalMap = impl.m()
                        val innerModifier: Modifier = androidx.compose.ui.a_2.c(impl, paddedModifier)
                        impl.X()
                        if (impl.O) {
                            impl.l(constructor)
                        } else {
                            impl.h0()
                        }
                        androidx.compose.runtime.b_2.t(impl, innerPolicy, setMeasurePolicy)
                        androidx.compose.runtime.b_2.t(impl, innerLocalMap, setLocalMap)
                        if (impl.O || impl.H() != innerHash) {
                            A.f_2.A(innerHash, impl, innerHash, setCompositeHash)
                        }
                        androidx.compose.runtime.b_2.t(impl, innerModifier, setModifier)
                        val header = com.google.common.util.concurrent.c_2.C(impl, 2131952429)
                        // The header is uppercased with the device's default locale, so the result
                        // follows that locale's rules. Under a Turkish locale, for example, a
                        // lowercase i becomes a dotted capital İ.
                        val locale = Locale.getDefault()
                        val upperHeader = header.uppercase(locale)
                        impl.T(1849434622)
                        var semantics = impl.H()
                        // CustomerDetailsLambda(1) captures nothing from this pass, so it is
                        // cached once with no change check.
                        if (semantics === androidx.compose.runtime.j.a) {
                            semantics = CustomerDetailsLambda(1)
                            impl.e0(semantics)
                        }
                        val semanticsBlock = semantics as (Any?) -> Unit
                        impl.p(false)
                        Texts.SectionHeader(
                            upperHeader, 0, 0L,
                            androidx.compose.foundation.layout.o0_2.c(
                                androidx.compose.ui.semantics.o_2.b(modifierCompanion, false, semanticsBlock), 1.0f
                            ),
                            impl, 0, 6
                        )
                        Dividers.SectionDivider(null, impl, 0, 1)
                        val nameLabel = com.google.common.util.concurrent.c_2.C(impl, 2131952303)
                        val loaded = detailsState
                        CustomerDetailsContent.InfoRow(nameLabel, loaded.customer.displayName, impl, 0)
                        val codeLabel = com.google.common.util.concurrent.c_2.C(impl, R.string.sku_codes_label)
                        val customer: Customer = loaded.customer
                        CustomerDetailsContent.InfoRow(codeLabel, customer.customerCode, impl, 0)
                        impl.T(-1326804614)
                        // Contact info is drawn only when the customer's shouldShowContactInfo is
                        // true. The surrounding group is opened and matched either way.
                        if (customer.shouldShowContactInfo) {
                            CustomerDetailsContent.ContactInfo(customer, impl, 0)
                        }
                        impl.p(false)
                        CustomerDetailsContent.CustomerAttributes(customer, onSelect as (Any?) -> Unit, impl, 0)
                        Dividers.SectionDivider(null, impl, 0, 1)
                        // Matches the inner padded column, so RecentSales is placed in the outer
                        // column, outside the inner padding.
                        impl.p(true)
                        CustomerDetailsContent.RecentSales(
                            customer, onAction as SalesHistoryState, extra as () -> Unit, impl, 0
                        )
                        impl.p(true)
                        impl.p(false)
                    } else {
                        // Any state other than loading, loaded and CustomerDetailsError reaches
                        // the throw.
                        if (detailsState !is CustomerDetailsError) {
                            throw p6.i.q(-1835632613, impl, false)
                        }
                        impl.T(-1067521526)
                        val image = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 6, impl)
                        val title = com.google.common.util.concurrent.c_2.C(impl, R.string.something_went_wrong)
                        val message = com.google.common.util.concurrent.c_2.C(impl, 2131952556)
                        val buttonText = com.google.common.util.concurrent.c_2.C(impl, R.string.update_order_ok)
                        val onRetry = onClick as () -> Unit
                        // onClick is passed as both the dismiss and the retry callback, so both
                        // actions run the same handler.
                        CommonViews.ErrorView(title, message, buttonText, onRetry, onRetry, image, impl, 0, 0)
                        impl.p(false)
                    }
                }
                return Unit
            }
            // Transfers list in a box. The empty state shows only when no items are loaded,
            // nothing is selected and no load is running; otherwise the list is drawn.
            4 -> {
                val boxScope = param0 as androidx.compose.foundation.layout.BoxScope
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val impl = composer as Composer
                if ((changed and 0x11) == 16 && impl.x()) {
                    impl.N()
                } else {
                    val items = onClick as androidx.paging.compose.LazyPagingItems<*>
                    // noItems checks whether items.c().c is empty.
                    val noItems = items.c().c.isEmpty()
                    val empty = androidx.compose.runtime.j.a
                    val selected: State<Any?> = state as MutableState<*>
                    val onItemClick = onSelect as (Any?) -> Unit
                    // All three conditions must hold. No loaded items with one selected transfer
                    // still draws the list, and so does no items while the a load state is
                    // Loading.
                    if (noItems && (selected.value as List<*>).isEmpty() && items.d().a !is androidx.paging.LoadState.Loading) {
                        impl.T(1573424674)
                        val title = com.google.common.util.concurrent.c_2.C(impl, 2131952337)
                        val message = com.google.common.util.concurrent.c_2.C(impl, 2131952340)
                        val image = androidx.datastore.preferences.a_2.B(2131231010, 6, impl)
                        val buttonText = com.google.common.util.concurrent.c_2.C(impl, 2131952311)
                        impl.T(5004770)
                        val changedCallback = impl.g(onItemClick)
                        var action = impl.H()
                        if (changedCallback || action === empty) {
                            // The empty-state button wraps onItemClick in TransfersCallback with
                            // code 1, rebuilt when onItemClick changes.
                            action = TransfersCallback(onItemClick, 1)
                            impl.e0(action)
                        }
                        val onButtonClick = action as () -> Unit
                        impl.p(false)
                        io.ktor.util.pipeline.h_2.b(title, message, image, buttonText, onButtonClick, impl, 0)
                        impl.p(false)
                    } else {
                        impl.T(1574034692)
                        val fillMaxSize: Modifier = androidx.compose.foundation.layout.o0_2.c
                        impl.T(-1224400529)
                        // TransferLazyListBuilder captures all five inputs, so a change in any of
                        // them rebuilds it. Dropping one of these checks would leave the list
                        // using an old value.
                        val changedArgs = impl.i(items) or impl.g(selected) or impl.i(extra as TransfersListViewModel) or
                            impl.g(onItemClick) or impl.g(onAction as (Any?, Any?) -> Unit)
                        var content = impl.H()
                        if (changedArgs || content === empty) {
                            val selectedState = state as MutableState<*>
                            val viewModel = extra as TransfersListViewModel
                            val onSelectItem = onSelect as (Any?) -> Unit
                            val onItemAction = onAction as (Any?, Any?) -> Unit
                            val builder = TransferLazyListBuilder(selectedState, items, viewModel, onSelectItem, onItemAction)
                            impl.e0(builder)
                            content = builder
                        }
                        val listContent = content as (Any?) -> Unit
                        impl.p(false)
                        androidx.compose.foundation.lazy.b_2.a(
                            fillMaxSize, null, null, false, null, null, null, false, null,
                            listContent, impl, 6, 510
                        )
                        impl.p(false)
                    }
                }
                return Unit
            }
            // Add-to-existing list in a box, reachable only through the general constructor with
            // an UpdateOrderState in state.
            5 -> {
                val boxScope = param0 as androidx.compose.foundation.layout.BoxScope
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val impl = composer as Composer
                if ((changed and 0x11) == 16 && impl.x()) {
                    impl.N()
                } else {
                    val orderState: State<Any?> = state as MutableState<*>
                    // An error hides the list entirely. Only UNAVAILABLE shows a message; other
                    // error types draw nothing inside this group.
                    if ((orderState.value as UpdateOrderState).errorType != null) {
                        impl.T(-2031240704)
                        if ((orderState.value as UpdateOrderState).errorType == UpdateOrderErrorType.UNAVAILABLE) {
                            AddToExistingContent.UnavailableMessage(impl, 0)
                        }
                        impl.p(false)
                    } else {
                        val items = extra as androidx.paging.compose.LazyPagingItems<*>
                        // itemCount comes from items.b(). The load state is compared with
                        // LoadState.Loading.b by inequality, not by type as in kind 1.
                        val itemCount = items.b()
                        val empty = androidx.compose.runtime.j.a
                        val loading = androidx.paging.LoadState.Loading.b
                        // Worked cases: 0 items and not loading show the no-open-transfers state
                        // with a create button. 0 items while loading reach the final empty group,
                        // and 3 items not loading draw the list.
                        if (itemCount == 0 && items.d().a != loading) {
                            impl.T(-2030911205)
                            val title = com.google.common.util.concurrent.c_2.C(impl, R.string.add_to_existing_no_open_transfers_title)
                            val message = com.google.common.util.concurrent.c_2.C(impl, R.string.add_to_existing_no_open_transfers_message)
                            val image = androidx.datastore.preferences.a_2.B(R.drawable.ic_empty_state, 6, impl)
                            val buttonText = com.google.common.util.concurrent.c_2.C(impl, R.string.add_to_existing_create_transfer)
                            impl.T(5004770)
                            val onCreateClick = onClick as () -> Unit
                            val changedCallback = impl.g(onCreateClick)
                            var action = impl.H()
                            if (changedCallback || action === empty) {
                                // CreateCountLambda with code 8 wraps onClick and is rebuilt when
                                // onClick changes.
                                action = CreateCountLambda(onCreateClick, 8)
                                impl.e0(action)
                            }
                            val onButtonClick = action as () -> Unit
                            impl.p(false)
                            io.ktor.util.pipeline.h_2.b(title, message, image, buttonText, onButtonClick, impl, 0)
                            impl.p(false)
                        } else if (items.d().a != loading) {
                            impl.T(-2030280293)
                            impl.T(1849434622)
                            // selectedItem starts as null and is created only once, so the
                            // selection survives changes to items or the view model. It is shared
                            // with the list content.
                            var remembered = impl.H()
                            if (remembered === empty) {
                                remembered = androidx.compose.runtime.b_2.l(null)
                                impl.e0(remembered)
                            }
                            val selectedItem = remembered as MutableState<*>
                            impl.p(false)
                            // The padding comes from onAction, which must be PaddingValues for
                            // this kind.
                            val modifier: Modifier = androidx.compose.foundation.layout.b_2.o(
                                o_2.a, onAction as androidx.compose.foundation.layout.PaddingValues
                            )
                            impl.T(-1746271574)
                            val changedItems = impl.i(items)
                            val viewModel = onSelect as AddToExistingViewModel
                            val changedArgs = changedItems or impl.i(viewModel)
                            var content = impl.H()
                            // The list content is rebuilt when items or the view model change, but
                            // it always receives the same selectedItem state.
                            if (changedArgs || content === empty) {
                                content = LazyListContentLambda(items, 9, viewModel, selectedItem)
                                impl.e0(content)
                            }
                            val listContent = content as (Any?) -> Unit
                            impl.p(false)
                            androidx.compose.foundation.lazy.b_2.a(
                                modifier, null, null, false, null, null, null,
                                false, null, listContent, impl, 0, 510
                            )
                            impl.p(false)
                        } else {
                            // While loading, the group is opened and matched with nothing inside,
                            // so the box stays empty.
                            impl.T(-2028267959)
                            impl.p(false)
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Info card, and the fallback for every kind not matched above. It draws an
                // optional icon and label in a row, then the body text, then an end-aligned link
                // button.
                val columnScope = param0 as androidx.compose.foundation.layout.ColumnScope
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val impl = composer as Composer
                if ((changed and 0x11) == 16 && impl.x()) {
                    impl.N()
                } else {
                    val modifierCompanion = o_2.a
                    val padding = Dimensions.spacingMedium
                    val modifier: Modifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, padding)
                    // spacingMedium serves both as the column's padding and as the gap between its
                    // children.
                    val columnPolicy = q_2.a(
                        androidx.compose.foundation.layout.h_2.g(padding), androidx.compose.ui.d_2.m, composer, 6
                    )
                    val hash = impl.P
                    val localMap = impl.m()
                    val materialized: Modifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val constructor = androidx.compose.ui.node.g_2.b
                    impl.X()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, localMap, setLocalMap)
                    val setCompositeHash = androidx.compose.ui.node.g_2.g
                    if (impl.O || impl.H() != hash) {
                        A.f_2.A(hash, impl, hash, setCompositeHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, materialized, setModifier)
                    val centerVertically = androidx.compose.ui.d_2.k
                    // The first row holds only the optional icon and label, aligned by
                    // centerVertically.
                    val rowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.a, centerVertically, composer, 48)
                    val rowHash = impl.P
                    val rowLocalMap = impl.m()
                    val rowModifier: Modifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                    impl.X()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, rowLocalMap, setLocalMap)
                    if (impl.O || impl.H() != rowHash) {
                        A.f_2.A(rowHash, impl, rowHash, setCompositeHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, rowModifier, setModifier)
                    impl.T(-1824908405)
                    val icon = onAction as androidx.compose.ui.graphics.painter.Painter?
                    // The icon and its label are only shown when an icon was supplied.
                    if (icon != null) {
                        val iconModifier: Modifier = androidx.compose.foundation.layout.b_2.p(
                            modifierCompanion, Dimensions.spacingSmall
                        )
                        val colorScheme = A_2.a
                        androidx.compose.material3.l0_2.a(
                            icon, null, iconModifier, (impl.k(colorScheme) as y_2).w, composer, 432, 0
                        )
                        // The label is drawn only together with the icon, so a label given without
                        // an icon never appears.
                        Texts.Label(onSelect as String?, false, 0L, null, null, composer, 0, 30)
                    }
                    // These match the icon group and the row, so the body text and the link below
                    // are children of the column.
                    impl.p(false)
                    impl.p(true)
                    // extra is cast to String?, so this kind may pass null as body text.
                    Texts.Body(extra as String?, 0, null, 0L, false, null, composer, 0, 62)
                    val variant = ButtonVariant.TEXT
                    val end = androidx.compose.ui.d_2.o
                    // The link is aligned to the end with HorizontalAlignElement, uses
                    // ButtonVariant.TEXT, shows the text from state and runs onClick.
                    CommonViews.LinkButton(
                        HorizontalAlignElement(end), variant, state as String?, false, onClick as () -> Unit, null,
                        composer, 48, 40
                    )
                    // Matches the outer column opened at the start of this branch.
                    impl.p(true)
                }
                return Unit
            }
        }
    }
}

/**
 * The add-to-existing list's message when its transfers cannot be loaded, called with the composer as the list's box
 * does (AddToExistingContent.java, which holds it, is not built).
 */
private object AddToExistingContent {
    /**
     * Keeps TransfersUnavailable inside a composable lambda, which UnavailableMessage then runs
     * directly.
     */
    private val unavailable: @Composable () -> Unit = { TransfersUnavailable() }

    /**
     * Casts the lambda to a (Composer, Int) function and runs it with the given composer and mask.
     * Branch 5 passes a mask of 0.
     */
    fun UnavailableMessage(composer: Composer, changed: Int) = (unavailable as (Composer, Int) -> Unit)(composer, changed)
}
