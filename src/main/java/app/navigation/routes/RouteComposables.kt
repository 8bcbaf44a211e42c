/*
 * Supplies the composable bodies for three screens through one Function4 whose kind picks the
 * branch: the sales history list route, the sales history details route, and one row of a paged
 * product search list. The two route branches take an AnimatedContentScope, a RouteEntry and the
 * composer as arguments. They build or reuse a view model and navigation callbacks built around
 * the AppNavigator held in state, then pass them to the screen composables. The row branch reads
 * p2 as the item index and p4 as an integer mask, then draws either an empty placeholder or a
 * product row with a trailing selector or status label. The constructor fields are shared across
 * kinds, so state, callback, arg and selectedId hold different types in each branch, as the casts
 * show.
 */
package app.navigation.routes

import androidx.compose.runtime.*
import android.os.BaseBundle
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.analytics.AnalyticsHandler
import app.checks.Preconditions2
import app.details.Optional2
import app.helpers.ValueHelpers
import app.labels.StatusLabel
import app.bravilio.Product
import app.navigation.AppNavigator
import app.navigation.RouteEntry
import app.layout.util.ScannerUiUtils
import app.ui.theme.AppDimens
import app.ui.util.UiHelpers
import app.ui3.ActionButtonGroup
import app.viewmodels.ViewModelsContext
import app.ui.common.ViewDragCallback
import com.mitenex.saleshistory.core.data.SalesFiltersState
import com.mitenex.saleshistory.core.data.SalesHistoryStore
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.ui.details.SalesHistoryDetailsViewModel
import com.mitenex.saleshistory.ui.list.SalesHistoryListViewModel
import com.garbenia.scanner.R
import com.garbenia.scanner.features.jalderel.search.ArgumentAction
import com.garbenia.scanner.features.jalderel.search.JaldeRelSearchKt

/**
 * Composable bodies selected by [kind]: 0 is the sales history list route, 1 the sales history
 * details route, any other value a row of the paged catalog search results.
 */
class RouteComposables(
        val kind: Int,
        val state: Any?,
        val callback: Any?,
        val arg: Any?,
        val selectedId: Any?,
    ) : Function4<Any?, Any?, Any?, Any?, Any?> {
        // kind 1
        constructor(
            navController: AppNavigator,
            viewModelsContext: ViewModelsContext,
            analyticsHandler: AnalyticsHandler,
            apolloClient: ApolloClientHolder,
        ) : this(
            1,
            navController,
            analyticsHandler,
            viewModelsContext,
            apolloClient,
        )

        /**
         * Dispatches on kind and casts the arguments and fields to the types that branch expects,
         * so a field set up for another kind fails with ClassCastException. The secondary
         * constructor fills the fields for kind 1: state gets the navigator, callback the
         * analytics handler, arg the view models context and selectedId the client holder. These
         * are exactly the casts the kind 1 branch applies. Every branch returns Unit.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
            // Every cached-value block below compares the value read back from H() with this
            // marker by identity (===). A new value is built only when they match or when the
            // paired change check returned true.
            val emptyMarker = androidx.compose.runtime.j.a
            return when (kind) {
                0 -> {
                    val it = p1 as androidx.compose.animation.AnimatedContentScope
                    val backStackEntry = p2 as RouteEntry
                    val composer = p3 as ComposerImpl
                    composer.T(986872393)
                    // No change check guards this block, so the list view model is built only when
                    // the read-back value is emptyMarker. Different arg or selectedId values on a
                    // later pass do not produce a new one here.
                    var rememberedViewModel = composer.H()
                    if (rememberedViewModel === emptyMarker) {
                        val filtersState = SalesFiltersState.INSTANCE
                        rememberedViewModel = SalesHistoryListViewModel(
                            arg as ViewModelsContext,
                            selectedId as ApolloClientHolder,
                        )
                        composer.e0(rememberedViewModel)
                    }
                    val viewModel = rememberedViewModel as SalesHistoryListViewModel
                    composer.p(false)
                    composer.T(986882537)
                    val navController = state as AppNavigator
                    // The open handler is rebuilt whenever i(navController) reports true, so
                    // replacing the navigator in state yields a handler built around the new one.
                    val invalid = composer.i(navController)
                    var rememberedValue = composer.H()
                    if (invalid || rememberedValue === emptyMarker) {
                        rememberedValue = NavRouteHandler(navController, 0)
                        composer.e0(rememberedValue)
                    }
                    val onOpen = rememberedValue as Function1<*, *>
                    // The boolean from B takes the place of the i(navController) check for this
                    // second callback. The callback is still rebuilt when the read-back value is
                    // emptyMarker.
                    val invalid2 = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composer, false, 986890525, navController)
                    var rememberedValue1 = composer.H()
                    if (invalid2 || rememberedValue1 === emptyMarker) {
                        rememberedValue1 = NavigationAction(navController, 0)
                        composer.e0(rememberedValue1)
                    }
                    composer.p(false)
                    // In kind 0, callback must be a Function0; it goes to listScreen as the fourth
                    // argument, after the view model.
                    ActionButtonGroup.listScreen(onOpen, rememberedValue1 as Function0<*>, viewModel, callback as Function0<*>, composer, 0)
                    Unit
                }

                1 -> {
                    val it = p1 as androidx.compose.animation.AnimatedContentScope
                    val backStackEntry = p2 as RouteEntry
                    val composer = p3 as Composer
                    // A null bundle or a missing saleId key gives a null startId, and a details
                    // view model is still built, with a null id.
                    val arguments: BaseBundle? = backStackEntry.arguments.bundle()
                    val startId = arguments?.getString("saleId")
                    val composerImpl = composer as ComposerImpl
                    composerImpl.T(986902218)
                    // The details view model is keyed on the saleId string. A call to g(startId)
                    // that returns true rebuilds it, otherwise the existing instance is reused.
                    val invalid = composerImpl.g(startId)
                    var rememberedValue = composerImpl.H()
                    if (invalid || rememberedValue === emptyMarker) {
                        val historyStore = SalesHistoryStore.INSTANCE
                        val arguments2: BaseBundle? = backStackEntry.arguments.bundle()
                        // The id is read again from the same entry under the same key, so it
                        // equals the startId checked above.
                        val startId2 = arguments2?.getString("saleId")
                        rememberedValue = SalesHistoryDetailsViewModel(
                            arg as ViewModelsContext,
                            callback as AnalyticsHandler,
                            selectedId as ApolloClientHolder,
                            startId2,
                        )
                        composerImpl.e0(rememberedValue)
                    }
                    val viewModel: SalesHistoryDetailsViewModel = rememberedValue as SalesHistoryDetailsViewModel
                    composerImpl.p(false)
                    composerImpl.T(986928778)
                    val navController = state as AppNavigator
                    // All three callbacks below wrap the same navigator and are each rebuilt on
                    // their own check. They differ only in the class used and its second argument:
                    // NavigationAction 1, NavRouteHandler 1 and NavigationAction 2.
                    val invalid2 = composerImpl.i(navController)
                    var rememberedValue2 = composerImpl.H()
                    if (invalid2 || rememberedValue2 === emptyMarker) {
                        rememberedValue2 = NavigationAction(navController, 1)
                        composerImpl.e0(rememberedValue2)
                    }
                    val handleBack = rememberedValue2 as Function0<*>
                    val invalid3 = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false, 986917555, navController)
                    var rememberedValue3 = composerImpl.H()
                    if (invalid3 || rememberedValue3 === emptyMarker) {
                        rememberedValue3 = NavRouteHandler(navController, 1)
                        composerImpl.e0(rememberedValue3)
                    }
                    val onOpen = rememberedValue3 as Function1<*, *>
                    val invalid4 = com.google.android.gms.internal.mlkit_vision_common.a_2.B(composerImpl, false, 986924725, navController)
                    var rememberedValue4 = composerImpl.H()
                    if (invalid4 || rememberedValue4 === emptyMarker) {
                        rememberedValue4 = NavigationAction(navController, 2)
                        composerImpl.e0(rememberedValue4)
                    }
                    composerImpl.p(false)
                    // Argument order matters: the back action, then the open handler (a
                    // Function1), then the second NavigationAction, then the view model.
                    Optional2.detailsScreen(handleBack, onOpen, rememberedValue4 as Function0<*>, viewModel, composerImpl, 0)
                    Unit
                }

                else -> {
                    // In the row branch, state must be LazyPagingItems and callback a nullable
                    // String used in the empty message. arg is the item click function and
                    // selectedId the selected product id as a String.
                    val items = p1 as androidx.compose.foundation.lazy.LazyItemScope
                    val index = (p2 as Number).toInt()
                    val composer = p3 as Composer
                    val changed = (p4 as Number).toInt()
                    // The 0x30 bits of the mask are only filled in when the caller left them zero:
                    // 32 when e(index) is true, 16 otherwise. Example: changed = 0 with e(index)
                    // false gives dirty = 16, while changed = 48 keeps 48.
                    val dirty = if ((changed and 0x30) == 0) {
                        changed or (if ((composer as ComposerImpl).e(index)) 32 else 16)
                    } else {
                        changed
                    }
                    // The body is skipped in favour of N() only when dirty & 0x91 equals 144 and
                    // x() is true. Example: changed = 128 with e(index) false gives dirty = 144,
                    // and 144 & 0x91 = 144. Changed = 0 gives 16 or 32, so the body always runs.
                    if ((dirty and 0x91) == 144 && (composer as ComposerImpl).x()) {
                        composer.N()
                    } else {
                        val pagingItems = state as androidx.paging.compose.LazyPagingItems
                        val item = pagingItems.a(index) as Product?
                        val itemCount = pagingItems.b()
                        val baseModifier = androidx.compose.ui.o_2.a
                        // A zero item count or a null item at this index both show the placeholder
                        // instead of a product row.
                        if (itemCount == 0 || item == null) {
                            val composerImpl = composer as ComposerImpl
                            composerImpl.T(351100790)
                            androidx.compose.material3.l0_2.a(
                                androidx.datastore.preferences.a_2.B(R.drawable.img_featured_products_empty, 6, composerImpl),
                                null,
                                null,
                                (composerImpl.k(androidx.compose.material3.A_2.a) as androidx.compose.material3.y_2).q,
                                composerImpl,
                                48,
                                4,
                            )
                            androidx.compose.foundation.layout.b_2.e(
                                composerImpl,
                                androidx.compose.foundation.layout.o0_2.f(baseModifier, AppDimens.spacing, AppDimens.padding),
                            )
                            // The empty message is formatted with callback as its only argument; a
                            // null callback is passed through as null.
                            ViewDragCallback.bodyText(
                                com.google.common.util.concurrent.c_2.B(
                                    R.string.sales_history_details_line_empty,
                                    arrayOf<Any?>(callback as String?),
                                    composerImpl,
                                ),
                                0,
                                null,
                                0L,
                                false,
                                null,
                                composerImpl,
                                0,
                                62,
                            )
                            composerImpl.p(false)
                        } else {
                            val composerImpl = composer as ComposerImpl
                            composerImpl.T(351629433)
                            val explicitPadding = androidx.compose.foundation.layout.b_2.t(baseModifier, 0.0f, 0.0f, 0.0f, AppDimens.spacing, 7)
                            val layoutPolicy = androidx.compose.foundation.layout.q_2.a(
                                androidx.compose.foundation.layout.h_2.c,
                                androidx.compose.ui.d_2.m,
                                composerImpl,
                                0,
                            )
                            val compositeKeyHash = composerImpl.P
                            val compositionLocalMap = composerImpl.m()
                            val modifier = androidx.compose.ui.a_2.c(composerImpl, explicitPadding)
                            val factory = androidx.compose.ui.node.g_2.b
                            // The branch on O picks between l(factory) and h0(). The policy,
                            // locals and modifier are then applied through the setter values read
                            // from g_2, and the inner row repeats these steps with the same
                            // factory and setters.
                            composerImpl.X()
                            if (composerImpl.O) {
                                composerImpl.l(factory)
                            } else {
                                composerImpl.h0()
                            }
                            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                            androidx.compose.runtime.b_2.t(composerImpl, layoutPolicy, setMeasurePolicy)
                            val setCompositionLocalMap = androidx.compose.ui.node.g_2.e
                            androidx.compose.runtime.b_2.t(composerImpl, compositionLocalMap, setCompositionLocalMap)
                            val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                            // The key hash is reapplied only when O is true or the read-back value
                            // differs from compositeKeyHash. An unchanged hash on a later pass
                            // skips the call.
                            if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                                ValueHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                            }
                            val setModifier = androidx.compose.ui.node.g_2.d
                            androidx.compose.runtime.b_2.t(composerImpl, modifier, setModifier)
                            composerImpl.T(1270776868)
                            // A null or empty unavailableReason marks the product as available.
                            // The same test chooses both the row modifier here and the trailing
                            // control further down, so the two always agree.
                            val state2: String? = item.unavailableReason
                            val onItemClick = arg as Function1<*, *>
                            val modifierChain: Modifier = if (state2 == null || state2.length == 0) {
                                val fillWidth = androidx.compose.foundation.layout.o0_2.c(baseModifier, 1.0f)
                                composerImpl.T(-1633490746)
                                // The click action is rebuilt when either the click function or
                                // the item reports a change. It carries tag 0, while the toggle
                                // action built later wraps the same pair with tag 1.
                                val invalid = composerImpl.g(onItemClick) or composerImpl.i(item)
                                var rememberedValue = composerImpl.H()
                                if (invalid || rememberedValue === emptyMarker) {
                                    rememberedValue = ArgumentAction(onItemClick, item, 0)
                                    composerImpl.e0(rememberedValue)
                                }
                                val onClick = rememberedValue as Function0<*>
                                composerImpl.p(false)
                                // Both branches apply the same sizing call with 0.0f and 150 to a
                                // full-width modifier. Only this branch passes onClick through
                                // l_2.c, so an unavailable row gets no click action.
                                androidx.compose.foundation.layout.o0_2.g(
                                    androidx.compose.foundation.l_2.c(fillWidth, false, null, onClick, 7),
                                    0.0f,
                                    150,
                                    1,
                                )
                            } else {
                                androidx.compose.foundation.layout.o0_2.g(
                                    androidx.compose.foundation.layout.o0_2.c(baseModifier, 1.0f),
                                    0.0f,
                                    150,
                                    1,
                                )
                            }
                            composerImpl.p(false)
                            val verticalAlignment = androidx.compose.ui.d_2.k
                            val layoutPolicy2 = androidx.compose.foundation.layout.k0_2.a(
                                androidx.compose.foundation.layout.h_2.g,
                                verticalAlignment,
                                composerImpl,
                                54,
                            )
                            val compositeKeyHash2 = composerImpl.P
                            val compositionLocalMap2 = composerImpl.m()
                            val modifier2 = androidx.compose.ui.a_2.c(composerImpl, modifierChain)
                            composerImpl.X()
                            if (composerImpl.O) {
                                composerImpl.l(factory)
                            } else {
                                composerImpl.h0()
                            }
                            androidx.compose.runtime.b_2.t(composerImpl, layoutPolicy2, setMeasurePolicy)
                            androidx.compose.runtime.b_2.t(composerImpl, compositionLocalMap2, setCompositionLocalMap)
                            if (composerImpl.O || composerImpl.H() != compositeKeyHash2) {
                                ValueHelpers.applyCompositeKeyHash(compositeKeyHash2, composerImpl, compositeKeyHash2, setCompositeKeyHash)
                            }
                            androidx.compose.runtime.b_2.t(composerImpl, modifier2, setModifier)
                            val skuDisplay = JaldeRelSearchKt.displayParts(item)
                            // Example: display parts ["A", "B"] become "A | B" for the leading
                            // content.
                            val attributesLine = skuDisplay.joinToString(" | ")
                            // Variant products (type ordinal 1) show the name followed by their option values
                            val extractNames = when (item.type.ordinal) {
                                // For options ["Red", "L"] the third argument is "Red/L". If
                                // variantOptions is null the third argument is null, and for any
                                // other type extractNames stays null.
                                1 -> ValueHelpers.join(item.name, "/", item.variantOptions?.map { it.value }?.joinToString("/"))
                                else -> null
                            }
                            if (!(1.0f > 0.0)) {
                                Preconditions2.illegalArgument("invalid weight; must be greater than zero")
                            }
                            // A weight of 1 with fill true lets the title column take the width
                            // left over in the row.
                            val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                            val weightElement = LayoutWeightElement(weight, true)
                            val padding = AppDimens.padding
                            val rowModifier = androidx.compose.foundation.layout.b_2.r(weightElement, padding, 0.0f, 2)
                            val startContent = androidx.compose.runtime.internal.b_2.e(
                                1352410035,
                                androidx.navigation.compose.n_2(6, attributesLine, item),
                                composerImpl,
                            )
                            // The title is extractNames when present, otherwise the plain item
                            // name.
                            ScannerUiUtils.listRow(
                                rowModifier,
                                extractNames ?: item.name,
                                item.subtitle,
                                false,
                                false,
                                startContent,
                                null,
                                null,
                                composerImpl,
                                196608,
                                216,
                            )
                            if (state2 == null || state2.length == 0) {
                                composerImpl.T(2025290070)
                                val productId = item.id
                                // The comparison is on nullable Strings. A null selectedId matches
                                // only an item whose id is also null, and a product with id "p1"
                                // is selected only when selectedId is "p1".
                                val isSelected = (selectedId as String?) == productId
                                composerImpl.T(-1633490746)
                                val invalid = composerImpl.g(onItemClick) or composerImpl.i(item)
                                var rememberedValue = composerImpl.H()
                                if (invalid || rememberedValue === emptyMarker) {
                                    rememberedValue = ArgumentAction(onItemClick, item, 1)
                                    composerImpl.e0(rememberedValue)
                                }
                                val onToggle = rememberedValue as Function0<*>
                                composerImpl.p(false)
                                // The selection control gets isSelected and the toggle action, so
                                // tapping it calls onItemClick with this item through tag 1.
                                androidx.compose.material3.V0_2.a(isSelected, onToggle, null, false, null, null, composerImpl, 0, 60)
                                composerImpl.p(false)
                            } else {
                                composerImpl.T(2024989494)
                                // Unavailable products show a status label from a fixed string
                                // resource in place of the selection control.
                                StatusLabel.label(
                                    com.google.common.util.concurrent.c_2.C(composerImpl, 2131951706),
                                    androidx.compose.foundation.layout.b_2.p(baseModifier, padding),
                                    composerImpl,
                                    0,
                                    0,
                                )
                                composerImpl.p(false)
                            }
                            // These two p(true) calls match the two X() calls that opened the
                            // outer and inner node, just as each T(...) group in this branch is
                            // matched by a later p(false). Adding or removing a node needs the
                            // counts kept equal.
                            composerImpl.p(true)
                            composerImpl.p(true)
                            // The divider follows every product row but not the empty placeholder.
                            UiHelpers.divider(null, composerImpl, 0, 1)
                            composerImpl.p(false)
                        }
                    }
                    Unit
                }
            }
        }
    }
