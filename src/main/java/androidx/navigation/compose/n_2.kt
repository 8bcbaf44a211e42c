/*
 * Draws one of twenty Compose bodies from a single two-argument function object: numbered cases 0
 * to 18, plus an else case for any other value of branch. The branch number is fixed at
 * construction, and the two untyped fields first and second are cast inside the chosen body to
 * whatever that body needs. A pair of the wrong types therefore fails only when invoke runs, with
 * a ClassCastException. Every body starts with the same guard on p2 and x(). Many bodies cache a
 * callback object by reading H(), rebuilding it when a change check on its inputs is true, and
 * storing it with e0. The private extension properties at the end of the file give branches their
 * own names for fields they read.
 */
package androidx.navigation.compose

import androidx.compose.runtime.*
import app.actions.UnitCallbackWrapper
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.n0_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.s0_2
import androidx.compose.runtime.Composer
import com.garbenia.scanner.R
import navigation.NavBadge as BadgeState
import navigation.BottomNavigationItem as BottomNavItem
import app.ui.button.ButtonTypes
import com.mitenex.lightbox.ui.standard.GraphicsLayerLambda
import com.mitenex.lightbox.ui.standard.NotchedShape
import com.mitenex.lightbox.ui.standard.SheetState
import com.mitenex.lightbox.ui.standard.VisibleInventory
import com.garbenia.scanner.ViewModelLambda
import com.garbenia.scanner.features.addproduct.locations.outlet.OutletSelectionSlot
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.jalderel.importvariant.JaldeRelImportVariantViewModel
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariantAction
import com.garbenia.scanner.features.count.ui.create.CreateActionCallback
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentAction
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentViewModel as CreateCountViewModel
import com.garbenia.scanner.features.count.ui.scanner.CountViewModel
import com.garbenia.scanner.features.count.ui.scanner.ScannerScreenCallback
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingActions
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel
import com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderViewModel
import com.garbenia.scanner.features.receive.ui.reconcile.ProductInfo as ReconcileProductInfo
import com.garbenia.scanner.features.sell.domain.LineItem
import components.BottomBarKt
import app.sku.ui.ComposeScreensKt
import app.sku.ui.SkuFieldsKt
import app.ui.composables.ScanScreenLambda
import divider.DividerKt
import jalderel.form.EditableChildProduct
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.asSharedFlow
import v1.b
import inventory.report.InboundInventory
import app.navigation.ProductsRoute
import app.navigation.Destinations
import app.navigation.ProductsRoute as FirstTabRoot
import app.navigation.NavigationItem
import app.navigation.SellingRootRoute as SecondTabRoot
import app.navigation.RouteGroups as TabRouteGroups
import app.navigation.InventoryRoot as ThirdTabRoot
import outline.ComposeOutlines
import app.bravilio.Product
import domain.sell.SaleProduct
import sku.CustomerFieldCallback
import skucode.SkuCode
import text.AppText
import app.ui.theme.AppDimens
import theme.AppShapes
import theme.AppTypography
import app.ui.theme.ExtendedColors
import titles.RouteTitles
import app.ui2.ComponentsKt
import app.ui2.DialogComponents

/**
 * The branch value alone selects which body invoke runs, and first and second are read only
 * through casts in that body. For example, branch 6 needs first to be a String and second to be a
 * Product, while branch 2 needs an AnimatedContentScope and a NavBackStackEntry.
 */
class n_2(
    val branch: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds the branch 2 instance. The content scope goes into first and the entry into second,
     * which is the order branch 2 casts them in.
     */
    constructor(entry: androidx.navigation.NavBackStackEntry, content: androidx.compose.animation.AnimatedContentScope) : this(branch = 2, first = content, second = entry)

    /**
     * p1 must be a Composer and, wherever it is cast, an Composer. p2 must be
     * a Number.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // These four values are read once, before the when, so every body sees the same objects.
        // Each is used by only some of the bodies.
        val rowAlignment = androidx.compose.ui.d_2.k
        val columnAlignment = androidx.compose.ui.d_2.m
        val modifierCompanion = androidx.compose.ui.o_2.a
        // Each caching step below compares the result of H() with this object by identity to
        // decide whether a callback has to be built for the first time.
        val emptySlot = androidx.compose.runtime.j.a
        // Any branch value outside 0 to 18, including a negative one, falls to the else body,
        // which expects a Function1 and a SkuCode.
        when (branch) {
            0 -> {
                val composer = p1 as Composer
                // The guard keeps only the two low bits of p2. For example, p2 = 6 gives 6 and 3 =
                // 2, and if x() also returns true, only N() is called and nothing else in the body
                // runs. p2 = 7 gives 3, so the body always runs. Every branch repeats this same
                // test.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // Branch 0 casts first to a DialogNavigator.Destination and reads its g value
                    // as a three-argument function.
                    val content = (first as DialogNavigator.Destination).g
                    // The entry is passed through unchanged. first must be a DialogNavigator.Destination and second a
                    // androidx.navigation.NavBackStackEntry.
                    content.invoke(second as androidx.navigation.NavBackStackEntry, composer, 0)
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // Branch 1 casts first to a SaveableStateHolder and second to a
                    // ComposableLambda, then passes both with the composer and 0 to B_2.e.
                    val content = second as androidx.compose.runtime.internal.ComposableLambda
                    B_2.e(first as androidx.compose.runtime.saveable.SaveableStateHolder, content, composer, 0)
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val entry = second as androidx.navigation.NavBackStackEntry
                    // The entry's destination must be a ComposeNavigator.Destination, because its f holds the content; any
                    // other destination type throws here.
                    val destination = entry.b
                    val content = (destination as ComposeNavigator.Destination).f
                    // The scope from first and the entry from second are passed in that order,
                    // together with the composer and 0.
                    content.invoke(first as androidx.compose.animation.AnimatedContentScope, entry, composer, 0)
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // The same spacing value is used three times: as the padding around the sheet,
                    // as the gap between column children, and as the padding of the scrolling
                    // column.
                    val largeSpacing = AppDimens.spacingLarge
                    val paddedModifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, largeSpacing)
                    val composerImpl = composer as Composer
                    // The graphics layer block is cached between this T call and the p(false)
                    // below. Keep that pair around the read and store of the slot when editing.
                    composerImpl.T(1790704333)
                    val sheetState = first as SheetState
                    // A new GraphicsLayerLambda is built only when g reports a change in
                    // sheetState or the slot still holds the emptySlot marker. Otherwise the
                    // object stored earlier is reused.
                    val sheetStateChanged = composerImpl.g(sheetState)
                    var layerSlot = composerImpl.H()
                    if (sheetStateChanged || layerSlot === emptySlot) {
                        layerSlot = GraphicsLayerLambda(sheetState, 0)
                        composerImpl.e0(layerSlot)
                    }
                    val layerBlock = layerSlot as Function1<Any?, Unit>
                    composerImpl.p(false)
                    // The layer block wraps the padded modifier, so the padding is applied before
                    // the layer.
                    val layeredModifier = androidx.compose.ui.graphics.x_2.n(paddedModifier, layerBlock)
                    // The surface colour is the p value of the object that k returns for A_2.a,
                    // cast to y_2.
                    val surfaceColor = (composerImpl.k(androidx.compose.material3.A_2.a) as androidx.compose.material3.y_2).p
                    // first must be both a SheetState and a VisibleInventory, because the same
                    // object is cast to each type. It supplies the layer block, the notch and the
                    // inventory list.
                    val visibleInventory = sheetState as VisibleInventory
                    val cornerRadius = visibleInventory.cornerRadius
                    // The background uses the surface colour and a NotchedShape built from
                    // cornerRadius, which reads triangleXOffset.
                    val backgroundModifier = androidx.compose.foundation.g_2.e(layeredModifier, surfaceColor,
                        NotchedShape(cornerRadius))
                    val boxPolicy = androidx.compose.foundation.layout.k_2.d(androidx.compose.ui.d_2.a, false)
                    // Each layout node in this file is emitted the same way. P and m() are
                    // captured before X(). Then l(nodeFactory) is called when O is true, or h0()
                    // otherwise. After that, the measure policy, the locals and the materialized
                    // modifier are set through b_2.t with the matching setter. Between those
                    // steps, the key hash is set only when O is true or H() differs from the
                    // captured P.
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxModifier = androidx.compose.ui.a_2.c(composerImpl, backgroundModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composerImpl, boxPolicy, setMeasurePolicy)
                    val setCompositionLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composerImpl, boxLocals, setCompositionLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                    // The key hash step is skipped only when O is false and H() still equals the
                    // hash captured for this node.
                    if (composerImpl.O || composerImpl.H() != boxKeyHash) {
                        ComposeOutlines.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composerImpl, boxModifier, setModifier)
                    val verticalArrangement = androidx.compose.foundation.layout.h_2.g(largeSpacing)
                    // The scrolling column's modifier chain starts again from the companion. It
                    // therefore does not carry the box's padding, layer or background, only its
                    // own padding and the o0_2.f and g_2.m wrappers.
                    val scrollModifier = androidx.compose.foundation.g_2.m(
                        androidx.compose.foundation.layout.o0_2.f(
                            androidx.compose.foundation.layout.b_2.p(modifierCompanion, largeSpacing), 100, 300),
                        androidx.compose.foundation.g_2.l(composerImpl), true)
                    // The column spaces its children by the large spacing and uses the shared
                    // columnAlignment.
                    val columnPolicy = androidx.compose.foundation.layout.q_2.a(verticalArrangement, columnAlignment,
                        composerImpl, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composerImpl, scrollModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composerImpl, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composerImpl, columnLocals, setCompositionLocals)
                    if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                        ComposeOutlines.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash,
                            setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composerImpl, columnModifier, setModifier)
                    // The header row and each item row both use the spaceBetween arrangement with
                    // rowAlignment and pass 54 to k0_2.a.
                    val headerRowModifier = androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f)
                    val spaceBetween = androidx.compose.foundation.layout.b_2.c
                    val headerRowPolicy = k0_2.a(spaceBetween, rowAlignment, composerImpl, 54)
                    val headerRowKeyHash = composerImpl.P
                    val headerRowLocals = composerImpl.m()
                    val headerRowMaterialized = androidx.compose.ui.a_2.c(composerImpl, headerRowModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composerImpl, headerRowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composerImpl, headerRowLocals, setCompositionLocals)
                    if (composerImpl.O || composerImpl.H() != headerRowKeyHash) {
                        ComposeOutlines.applyCompositeKeyHash(headerRowKeyHash, composerImpl, headerRowKeyHash,
                            setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composerImpl, headerRowMaterialized, setModifier)
                    // The heading text is resolved from a string resource through c_2.C on every
                    // invocation.
                    AppText.HeadingText(com.google.common.util.concurrent.c_2.C(composerImpl, 2131952066), 0, null, 0L,
                        0, false, null, composerImpl, 0, 126)
                    // The close painter is loaded inside its own T and p(false) pair, separate
                    // from the caching pair that follows.
                    composerImpl.T(-1926561968)
                    val closePainter = androidx.datastore.preferences.a_2.B(2131230919, 0, composerImpl)
                    composerImpl.p(false)
                    val clippedModifier = androidx.compose.ui.draw.e_2.b(modifierCompanion, T.h_2.a)
                    composerImpl.T(-1595654417)
                    // second must be a Function0. It is wrapped in UnitCallbackWrapper with 9, and
                    // the wrapper is rebuilt only when g reports that onClose changed or the slot
                    // is still empty.
                    val onClose = second as Function0<Unit>
                    val onCloseChanged = composerImpl.g(onClose)
                    var closeSlot = composerImpl.H()
                    if (onCloseChanged || closeSlot === emptySlot) {
                        closeSlot = UnitCallbackWrapper(onClose, 9)
                        composerImpl.e0(closeSlot)
                    }
                    val onCloseClick = closeSlot as Function0<Unit>
                    composerImpl.p(false)
                    // The icon's modifier is built in order: clipping, then the click wrapper that
                    // invokes onCloseClick, then medium padding.
                    androidx.compose.material3.l0_2.a(closePainter, null,
                        androidx.compose.foundation.layout.b_2.p(
                            androidx.compose.foundation.l_2.c(clippedModifier, false, null, onCloseClick, 7),
                            AppDimens.spacingMedium), 0L, composerImpl, 48, 8)
                    // This p(true) follows the header row's children. The icon call before it is
                    // the last child of that row.
                    composerImpl.p(true)
                    // This call runs once, after the header row and before the item rows.
                    androidx.compose.material3.e_2.g(null, 0.0f, 0L, composerImpl, 0, 7)
                    composerImpl.T(506460031)
                    // items reads orders and is cast to a list of InboundInventory, so every
                    // element must be one. An empty list leaves only the heading, the close icon
                    // and the call above.
                    for (inventory in visibleInventory.items as List<InboundInventory>) {
                        // Each iteration emits three nested nodes: the item row, the label row
                        // inside it, and the text column inside that. The three p(true) calls at
                        // the end of the iteration balance them.
                        val itemRowModifier = androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f)
                        val itemRowPolicy = k0_2.a(spaceBetween, rowAlignment, composerImpl, 54)
                        val itemRowKeyHash = composerImpl.P
                        val itemRowLocals = composerImpl.m()
                        val itemRowMaterialized = androidx.compose.ui.a_2.c(composerImpl, itemRowModifier)
                        val itemNodeFactory = androidx.compose.ui.node.g_2.b
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(itemNodeFactory)
                        } else {
                            composerImpl.h0()
                        }
                        val itemSetMeasurePolicy = androidx.compose.ui.node.g_2.f
                        androidx.compose.runtime.b_2.t(composerImpl, itemRowPolicy, itemSetMeasurePolicy)
                        val itemSetCompositionLocals = androidx.compose.ui.node.g_2.e
                        androidx.compose.runtime.b_2.t(composerImpl, itemRowLocals, itemSetCompositionLocals)
                        val itemSetCompositeKeyHash = androidx.compose.ui.node.g_2.g
                        if (composerImpl.O || composerImpl.H() != itemRowKeyHash) {
                            ComposeOutlines.applyCompositeKeyHash(itemRowKeyHash, composerImpl, itemRowKeyHash,
                                itemSetCompositeKeyHash)
                        }
                        val itemSetModifier = androidx.compose.ui.node.g_2.d
                        androidx.compose.runtime.b_2.t(composerImpl, itemRowMaterialized, itemSetModifier)
                        val startArrangement = androidx.compose.foundation.layout.h_2.a
                        // The label row gaps its children by the large spacing and passes 48,
                        // where the outer rows pass 54.
                        val labelRowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.g(AppDimens.spacingLarge),
                            rowAlignment, composerImpl, 48)
                        val labelRowKeyHash = composerImpl.P
                        val labelRowLocals = composerImpl.m()
                        val labelRowMaterialized = androidx.compose.ui.a_2.c(composerImpl, modifierCompanion)
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(itemNodeFactory)
                        } else {
                            composerImpl.h0()
                        }
                        androidx.compose.runtime.b_2.t(composerImpl, labelRowPolicy, itemSetMeasurePolicy)
                        androidx.compose.runtime.b_2.t(composerImpl, labelRowLocals, itemSetCompositionLocals)
                        if (composerImpl.O || composerImpl.H() != labelRowKeyHash) {
                            ComposeOutlines.applyCompositeKeyHash(labelRowKeyHash, composerImpl, labelRowKeyHash,
                                itemSetCompositeKeyHash)
                        }
                        androidx.compose.runtime.b_2.t(composerImpl, labelRowMaterialized, itemSetModifier)
                        // Every item row shows the same drawable, loaded through a_2.B with 0.
                        androidx.compose.material3.l0_2.a(androidx.datastore.preferences.a_2.B(2131231011, 0, composerImpl),
                            null, null, 0L, composerImpl, 48, 12)
                        val textColumnPolicy = androidx.compose.foundation.layout.q_2.a(
                            androidx.compose.foundation.layout.h_2.c, columnAlignment, composerImpl, 0)
                        val textColumnKeyHash = composerImpl.P
                        val textColumnLocals = composerImpl.m()
                        val textColumnMaterialized = androidx.compose.ui.a_2.c(composerImpl, modifierCompanion)
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(itemNodeFactory)
                        } else {
                            composerImpl.h0()
                        }
                        androidx.compose.runtime.b_2.t(composerImpl, textColumnPolicy, itemSetMeasurePolicy)
                        androidx.compose.runtime.b_2.t(composerImpl, textColumnLocals, itemSetCompositionLocals)
                        if (composerImpl.O || composerImpl.H() != textColumnKeyHash) {
                            ComposeOutlines.applyCompositeKeyHash(textColumnKeyHash, composerImpl, textColumnKeyHash,
                                itemSetCompositeKeyHash)
                        }
                        androidx.compose.runtime.b_2.t(composerImpl, textColumnMaterialized, itemSetModifier)
                        // The title line reads orderNumber.
                        AppText.BodyText(inventory.title, 0, null, 0L, false, null, composerImpl, 24576, 46)
                        val subtitle = inventory.subtitle
                        val subtitleText: String
                        // The subtitle line depends on dueAt. When dueAt is non-null, it is
                        // inserted as the single format argument of one string resource inside a T
                        // and p(false) pair. When it is null, a fixed string from another resource
                        // is used, resolved through replaceGroupStringResource with its own group
                        // key. For example, a non-null date shows the formatted text, while null
                        // always shows the same fixed text.
                        if (subtitle != null) {
                            composerImpl.T(1044098167)
                            subtitleText = com.google.common.util.concurrent.c_2.B(2131951939, arrayOf<Any>(subtitle),
                                composerImpl)
                            composerImpl.p(false)
                        } else {
                            subtitleText = ComposeOutlines.replaceGroupStringResource(composerImpl, 1044244828,
                                2131952321, composerImpl, false)
                        }
                        AppText.CaptionText(subtitleText, 0, null, 0L, modifierCompanion, composerImpl, 24576, 14)
                        composerImpl.p(true)
                        composerImpl.p(true)
                        // The quantity text is the row's second child, after the label row, so the
                        // spaceBetween arrangement places it apart from the label.
                        AppText.BodyText(inventory.amount, 0, null, 0L, false, null, composerImpl, 24576, 46)
                        composerImpl.p(true)
                    }
                    // After the loop, endGroups is called with false, true and true. The two true
                    // flags follow the column and the box, which are the only nodes still open.
                    ComposeOutlines.endGroups(composerImpl, false, true, true)
                }
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // Branch 4 needs first to be a v1.I_2 and second to be a Destinations. The
                    // current back stack entry is read as the value of what b_2.e returns for the
                    // controller's entry flow.
                    val navController = first as v1.I_2
                    val currentEntry = androidx.compose.runtime.b_2.e(navController.currentBackStackEntryFlow, null,
                        null, composer, 48, 2).value as androidx.navigation.NavBackStackEntry?
                    val destination = if (currentEntry != null) {
                        currentEntry.b
                    } else {
                        null
                    }
                    val destinations = second as Destinations
                    // The bar is drawn only when routes contains the current route. Otherwise the
                    // branch emits nothing.
                    if (destinations.routes.contains(if (destination != null) destination.route else null)) {
                        val items = destinations.navItems
                        val iterator = items.iterator()
                        // selectedIndex ends as the position of the first nav item whose tab group
                        // holds the current route, or -1 when none does. For example, with items
                        // for products, selling and inventory, and a current route found only in
                        // sellRoutes, the products item fails, the count rises to 1, the selling
                        // item matches, and selectedIndex stays 1.
                        var selectedIndex = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                selectedIndex = -1
                                break
                            }
                            val item = iterator.next() as NavigationItem
                            val currentRoute = if (destination != null) {
                                destination.route
                            } else {
                                null
                            }
                            val rootRoute = item.route
                            // An item's route is compared with the three root routes in turn. An
                            // item matching none of them is treated as not holding the current
                            // route and never becomes selected.
                            val isInTab = if (rootRoute == FirstTabRoot.definition.route as String?) {
                                TabRouteGroups.productRoutes.contains(currentRoute)
                            } else if (rootRoute == SecondTabRoot.definition.route as String?) {
                                TabRouteGroups.sellRoutes.contains(currentRoute)
                            } else if (rootRoute == ThirdTabRoot.definition.route as String?) {
                                TabRouteGroups.inventoryRoutes.contains(currentRoute)
                            } else {
                                false
                            }
                            if (isInTab) {
                                break
                            }
                            selectedIndex++
                        }
                        val composerImpl = composer as Composer
                        composerImpl.T(1368747035)
                        // One BottomNavItem is built per nav item, in the same order, so
                        // selectedIndex lines up with this list. Each label is resolved from the
                        // item's title resource, each icon from its drawable, and a new BadgeState
                        // is created only for items with hasBadge.
                        val bottomItems = ArrayList<BottomNavItem>(items.size)
                        for (item in items as List<NavigationItem>) {
                            val label = com.google.common.util.concurrent.c_2.C(composerImpl, item.title)
                            val icon = androidx.datastore.preferences.a_2.B(item.drawable, 0, composerImpl)
                            val badge = if (item.hasBadge) BadgeState() else null
                            val route = item.route
                            bottomItems.add(BottomNavItem(label, icon, route, badge))
                        }
                        // Its result gates rebuilding the ViewModelLambda around the controller.
                        // Otherwise the stored lambda is reused.
                        val navControllerChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(
                            composerImpl, false, 5004770, navController)
                        var selectSlot = composerImpl.H()
                        if (navControllerChanged || selectSlot === emptySlot) {
                            selectSlot = ViewModelLambda(navController)
                            composerImpl.e0(selectSlot)
                        }
                        val onItemSelected = selectSlot as Function2<Any?, Any?, Unit>
                        composerImpl.p(false)
                        // BottomBar receives the built list, the index (possibly -1) and the
                        // cached selection callback.
                        BottomBarKt.BottomBar(bottomItems, selectedIndex, onItemSelected, composerImpl, 0)
                    }
                }
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val title = com.google.common.util.concurrent.c_2.C(composer, R.string.edit_product_title)
                    val composerImpl = composer as Composer
                    // Kotlin's Boolean or does not short-circuit, so both the i check on the view
                    // model and the g check on the callback always run. A change in either one
                    // rebuilds ImportVariantAction.
                    composerImpl.T(-1633490746)
                    val viewModel = first as JaldeRelImportVariantViewModel
                    val viewModelChanged = composerImpl.i(viewModel)
                    val originalCallback = second as Function0<Unit>
                    val changed = viewModelChanged or composerImpl.g(originalCallback)
                    var slot = composerImpl.H()
                    if (changed || slot === emptySlot) {
                        slot = ImportVariantAction(1, viewModel, originalCallback)
                        composerImpl.e0(slot)
                    }
                    val onBack = slot as Function0<Unit>
                    composerImpl.p(false)
                    // The top bar uses the cached action as its back callback and passes no other
                    // slots.
                    ComposeScreensKt.TopBar(title, null, onBack, false, null, null, composerImpl, 0, 58)
                }
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // Branch 6 shows first as one caption and the product's brandName as a second
                    // caption, both with the same arguments.
                    AppText.CaptionText(first as String, 0, null, 0L, null, composer, 0, 30)
                    AppText.CaptionText((second as Product).description, 0, null, 0L, null, composer, 0, 30)
                }
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan, 6, composer)
                    val colorSchemeLocal = androidx.compose.material3.A_2.a
                    val composerImpl = composer as Composer
                    // The tint is the f value of the y_2 object read through k from A_2.a.
                    val tint = (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.y_2).f
                    val modifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, AppDimens.spacingSmall)
                    composerImpl.T(-1633490746)
                    val viewModel = first as CreateCountViewModel
                    val viewModelChanged = composerImpl.i(viewModel)
                    val originalCallback = second as Function0<Unit>
                    // Both checks always run because or does not short-circuit.
                    // CreateConsignmentAction(1, viewModel, callback) is rebuilt when either the
                    // view model or the callback changed.
                    val changed = viewModelChanged or composerImpl.g(originalCallback)
                    var slot = composerImpl.H()
                    if (changed || slot === emptySlot) {
                        slot = CreateConsignmentAction(1, viewModel, originalCallback)
                        composerImpl.e0(slot)
                    }
                    val onClick = slot as Function0<Unit>
                    composerImpl.p(false)
                    // The click wrapper sits outside the small padding, so the padded area is what
                    // receives clicks.
                    androidx.compose.material3.l0_2.a(painter, null,
                        androidx.compose.foundation.l_2.c(modifier, false, null, onClick, 7), tint, composerImpl, 48, 0)
                }
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val title = com.google.common.util.concurrent.c_2.C(composer, R.string.count_scanner_title)
                    val composerImpl = composer as Composer
                    composerImpl.T(5004770)
                    // first must be a Function0. It is wrapped in ScannerScreenCallback with 1,
                    // and the wrapper is cached while g reports no change.
                    val originalCallback = first as Function0<Unit>
                    val originalCallbackChanged = composerImpl.g(originalCallback)
                    var slot = composerImpl.H()
                    if (originalCallbackChanged || slot === emptySlot) {
                        slot = ScannerScreenCallback(originalCallback, 1)
                        composerImpl.e0(slot)
                    }
                    val onBack = slot as Function0<Unit>
                    composerImpl.p(false)
                    val viewModel = second as CountViewModel
                    // The fifth argument is a composable lambda from b_2.e, keyed by a fixed
                    // number and built from ScanScreenLambda(viewModel, 6). second must be a
                    // CountViewModel.
                    ComposeScreensKt.TopBar(title, null, onBack, false,
                        androidx.compose.runtime.internal.b_2.e(1960974350, ScanScreenLambda(viewModel, 6), composerImpl),
                        null, composerImpl, 24576, 42)
                }
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val startArrangement = androidx.compose.foundation.layout.h_2.a
                    val spacing = AppDimens.spacingMedium
                    // Branch 9 emits a column spaced by the medium spacing. Its children are first
                    // as body text, a spacer built from the same spacing through o0_2.e, and then
                    // the second lambda invoked with the composer and 0.
                    val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.g(spacing), columnAlignment, composer, 0)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, locals, androidx.compose.ui.node.g_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeOutlines.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    AppText.BodyText(first as String, 0, null, 0L, false, null, composer, 0, 62)
                    androidx.compose.foundation.layout.b_2.e(composer,
                        androidx.compose.foundation.layout.o0_2.e(modifierCompanion, spacing))
                    (second as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, 0)
                    // This closes the column opened above, after the second lambda has emitted its
                    // content inside it.
                    composerImpl.p(true)
                }
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // Branch 10 nests a row holding an icon, a spacer and a title inside a column
                    // that is padded and gapped by the large spacing. The body text and the two
                    // buttons follow the row inside the column.
                    val largeSpacing = AppDimens.spacingLarge
                    val paddedModifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, largeSpacing)
                    val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.g(largeSpacing), columnAlignment, composer, 0)
                    val composerImpl = composer as Composer
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, columnLocals, setCompositionLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                        ComposeOutlines.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash,
                            setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, columnModifier, setModifier)
                    val rowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, rowLocals, setCompositionLocals)
                    if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                        ComposeOutlines.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, rowModifier, setModifier)
                    val warningPainter = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 6, composer)
                    val colorSchemeLocal = androidx.compose.material3.A_2.a
                    // The warning icon passes an empty string as its second argument and is tinted
                    // with the w value of the colour scheme object.
                    androidx.compose.material3.l0_2.a(warningPainter, "", null,
                        ((composer as Composer).k(colorSchemeLocal) as androidx.compose.material3.y_2).w,
                        composer, 48, 4)
                    androidx.compose.foundation.layout.b_2.e(composer,
                        androidx.compose.foundation.layout.o0_2.q(modifierCompanion, AppDimens.spacingMedium))
                    AppText.TitleText(com.google.common.util.concurrent.c_2.C(composer, 2131952661), false, 0L, null,
                        null, composer, 0, 30)
                    // This p(true) follows the row, so the body text and the buttons below are
                    // children of the column.
                    composerImpl.p(true)
                    AppText.BodyText(com.google.common.util.concurrent.c_2.C(composer, 2131952659), 0, null, 0L, false,
                        null, composer, 0, 62)
                    val confirmType = ButtonTypes.PRIMARY
                    val confirmText = com.google.common.util.concurrent.c_2.C(composer, 2131952660)
                    val confirmModifier = androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f)
                    composerImpl.T(5004770)
                    // first must be a PackingViewModel. PackingActions(viewModel, 1) is cached
                    // while i reports no change and becomes the confirm button's action.
                    val viewModel = first as PackingViewModel
                    val viewModelChanged = composerImpl.i(viewModel)
                    var slot = composerImpl.H()
                    if (viewModelChanged || slot === emptySlot) {
                        slot = PackingActions(viewModel, 1)
                        composerImpl.e0(slot)
                    }
                    val onConfirm = slot as Function0<Unit>
                    composerImpl.p(false)
                    DialogComponents.DialogButton(confirmModifier, confirmType, confirmText, false, onConfirm, null,
                        composer, 6, 40)
                    val dismissType = ButtonTypes.TERTIARY
                    val dismissText = com.google.common.util.concurrent.c_2.C(composer, R.string.count_due_date_confirm)
                    // The tertiary button calls second directly, with no caching step, so second
                    // must be a Function0.
                    DialogComponents.DialogButton(androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f),
                        dismissType, dismissText, false, second as Function0<Unit>, null, composer, 6, 40)
                    composerImpl.p(true)
                }
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // The title comes from RouteTitles for the ProductsRoute in first.
                    val title = RouteTitles.title(first as ProductsRoute, composer)
                    val composerImpl = composer as Composer
                    composerImpl.T(5004770)
                    val onSearchClick = second as Function0<Unit>
                    val onSearchClickChanged = composerImpl.g(onSearchClick)
                    var slot = composerImpl.H()
                    if (onSearchClickChanged || slot === emptySlot) {
                        // second is wrapped in CreateActionCallback with 11 and used as the back
                        // action of the top bar.
                        slot = CreateActionCallback(onSearchClick, 11)
                        composerImpl.e0(slot)
                    }
                    val onBack = slot as Function0<Unit>
                    composerImpl.p(false)
                    ComposeScreensKt.TopBar(title, null, onBack, false, null, null, composerImpl, 0, 58)
                }
            }
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val topBarTitle = com.google.common.util.concurrent.c_2.C(composer, R.string.select_outlet_title)
                    val onOutletSelected = first as Function1<Any?, Unit>
                    val selectedOutlet = second as MutableState<*>
                    // titledSection receives the outlet title and a composable built from
                    // OutletSelectionSlot, which holds both first (a Function1) and second (a
                    // MutableState).
                    SkuFieldsKt.titledSection(topBarTitle,
                        androidx.compose.runtime.internal.b_2.e(-757619017,
                            OutletSelectionSlot(onOutletSelected, selectedOutlet), composer),
                        null, composer, 48, 4)
                }
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val title = com.google.common.util.concurrent.c_2.C(composer, R.string.create_purchase_order_title)
                    val composerImpl = composer as Composer
                    composerImpl.T(5004770)
                    val onCancel = first as Function0<Unit>
                    val onCancelChanged = composerImpl.g(onCancel)
                    var slot = composerImpl.H()
                    if (onCancelChanged || slot === emptySlot) {
                        // The cancel callback from first is wrapped in CreateActionCallback with
                        // 18, which differs from the 11 used in branch 11.
                        slot = CreateActionCallback(onCancel, 18)
                        composerImpl.e0(slot)
                    }
                    val onBack = slot as Function0<Unit>
                    composerImpl.p(false)
                    val viewModel = second as CreatePurchaseOrderViewModel
                    // second must be a CreatePurchaseOrderViewModel. It is passed through
                    // ScanScreenLambda with 12 into the top bar's fifth slot.
                    ComposeScreensKt.TopBar(title, null, onBack, false,
                        androidx.compose.runtime.internal.b_2.e(1516017519, ScanScreenLambda(viewModel, 12), composerImpl),
                        null, composerImpl, 24576, 42)
                }
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // The title formats the newSku of the state's current value into a string
                    // resource. The value is read on every invocation, and a value that is null or
                    // of another type fails the cast. first is used directly as the back action.
                    ComposeScreensKt.TopBar(
                        com.google.common.util.concurrent.c_2.B(R.string.reconcile_add_sku_title,
                            arrayOf<Any?>(((second as MutableState<*>).value as ReconcileProductInfo).displayName), composer),
                        null, first as Function0<Unit>, false, null, null, composer, 0, 58)
                }
            }
            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // The message is shown only when some line item's productId equals the sale
                    // product's id. For example, with line items for ids 3 and 7 and a product
                    // with id 7, the loop stops at the second item and the message is drawn. With
                    // an empty list nothing is drawn, and with no match the return leaves invoke
                    // without drawing anything.
                    val lineItems = first as ImmutableList<*>
                    if (!lineItems.isEmpty()) {
                        val iterator = lineItems.iterator()
                        do {
                            if (!iterator.hasNext()) {
                                return
                            }
                        } while ((iterator.next() as LineItem).productId != (second as SaleProduct).id)
                        ComponentsKt.InfoMessage(com.google.common.util.concurrent.c_2.C(composer, R.string.sell_product_in_cart), null,
                            composer, 0, 2)
                    }
                }
            }
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val colorScheme = (first as ExtendedColors).colorScheme
                    val typography = AppTypography.typography
                    // s0_2.a receives the material field of the ExtendedColors in first, the
                    // shared shapes and typography, and the content lambda from second, with 432.
                    s0_2.a(colorScheme, AppShapes.shapes, typography, second as androidx.compose.runtime.internal.ComposableLambda,
                        composer, 432, 0)
                }
            }
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val editableProduct = first as EditableChildProduct
                    val warning = editableProduct.warning
                    val composerImpl = composer as Composer
                    // The T and p(false) pair surrounds the optional warning, so it is present
                    // whether or not flagContent is null.
                    composerImpl.T(-1103836022)
                    if (warning != null) {
                        ComponentsKt.InfoMessage(warning, null, composerImpl, 0, 2)
                    }
                    composerImpl.p(false)
                    val variant = editableProduct.variant
                    val viewModel = second as AddEditProductViewModel
                    val key = variant.key
                    // The view model's skuLists map is looked up by the child product's productId.
                    // A missing entry gives null, and no icon is drawn.
                    val skuCodes = viewModel.skuCodes.get(key) as ImmutableList<*>?
                    if (skuCodes != null) {
                        val iterator = skuCodes.iterator()
                        // The warning icon is drawn once if any SkuCode in the list has a non-null
                        // error. For example, with two codes whose errors are null and a message,
                        // the loop stops at the second code and the icon appears. If every error
                        // is null, the return leaves invoke with no icon.
                        do {
                            if (!iterator.hasNext()) {
                                return
                            }
                        } while ((iterator.next() as SkuCode).error == null)
                        androidx.compose.material3.l0_2.a(androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 6, composerImpl),
                            "", null,
                            (composerImpl.k(androidx.compose.material3.A_2.a) as androidx.compose.material3.y_2).w,
                            composerImpl, 48, 4)
                    }
                }
            }
            18 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // Branch 18 emits a column containing a width-filling divider followed by a
                    // row. The row's modifier is built from the width fill, the insets step and
                    // the a_2.b wrapper, applied in that order.
                    val columnPolicy = androidx.compose.foundation.layout.q_2.a(androidx.compose.foundation.layout.h_2.c,
                        columnAlignment, composer, 0)
                    val composerImpl = composer as Composer
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, columnLocals, setCompositionLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                        ComposeOutlines.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash,
                            setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, columnModifier, setModifier)
                    DividerKt.Divider(androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f), composer, 6, 0)
                    // first must be a WindowInsets. The row modifier fills the width before y0_2.d and the
                    // selection modifier are applied.
                    val rowModifier = androidx.compose.foundation.selection.a_2.b(
                        y0_2.d(androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f), first as WindowInsets))
                    // The row gaps its children by the medium spacing, uses the d_2.j alignment
                    // and passes 6.
                    val rowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.g(AppDimens.spacingMedium),
                        androidx.compose.ui.d_2.j, composer, 6)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, rowLocals, setCompositionLocals)
                    if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                        ComposeOutlines.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, rowMaterialized, setModifier)
                    // second must be a three-argument ComposableLambda. It is invoked with n0_2.a
                    // as the row scope, the composer and 6.
                    val rowScope = n0_2.a
                    (second as androidx.compose.runtime.internal.ComposableLambda).invoke(rowScope, composer, 6)
                    // The two p(true) calls follow the row and then the column, in that order.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // The else body shows one drawable tinted with the f value of the colour
                    // scheme object and made clickable.
                    val painter = androidx.datastore.preferences.a_2.B(2131230998, 6, composer)
                    val colorSchemeLocal = androidx.compose.material3.A_2.a
                    val composerImpl = composer as Composer
                    val tint = (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.y_2).f
                    composerImpl.T(-1633490746)
                    val onSkuCodeClick = first as Function1<Any?, Unit>
                    val onSkuCodeClickChanged = composerImpl.g(onSkuCodeClick)
                    val skuCode = second as SkuCode
                    // Both g checks always run. CustomerFieldCallback(onSkuCodeClick, skuCode, 1)
                    // is rebuilt when either the Function1 in first or the SkuCode in second
                    // changed, so a click uses the current pair.
                    val changed = onSkuCodeClickChanged or composerImpl.g(skuCode)
                    var slot = composerImpl.H()
                    if (changed || slot === emptySlot) {
                        slot = CustomerFieldCallback(onSkuCodeClick, skuCode, 1)
                        composerImpl.e0(slot)
                    }
                    val onClick = slot as Function0<Unit>
                    composerImpl.p(false)
                    androidx.compose.material3.l0_2.a(painter, null,
                        androidx.compose.foundation.l_2.c(modifierCompanion, false, null, onClick, 7), tint, composerImpl,
                        48, 0)
                }
            }
        }
    }
}

// The branches read these values under other names than their classes give them.
/** The sheet's notch ends at the triangle's x offset. */
private val VisibleInventory.cornerRadius: Float get() = triangleXOffset
/**
 * Branch 3 casts the result to a list of InboundInventory.
 */
private val VisibleInventory.items: List<Any> get() = orders
private val InboundInventory.title: String get() = orderNumber
/**
 * A null dueAt makes branch 3 show the fixed text instead of the formatted one.
 */
private val InboundInventory.subtitle: String? get() = dueAt
/**
 * The quantity is shown as a String, with no formatting applied in this file.
 */
private val InboundInventory.amount: String get() = quantity
/**
 * Branch 6 shows this value as its second caption.
 */
private val Product.description: String get() = brandName
/**
 * Branch 16 passes this value on as its colour scheme argument.
 */
private val ExtendedColors.colorScheme get() = material
/**
 * A null flagContent makes branch 17 skip the info message.
 */
private val EditableChildProduct.warning: String? get() = flagContent
private val EditableChildProduct.variant get() = productInfo
/**
 * Branch 17 uses this productId as the key into skuLists.
 */
private val inventory.report.ProductInfo.key: String get() = productId
/**
 * Branch 17 casts each value read from this map to an ImmutableList, or to null when the key is
 * missing.
 */
private val AddEditProductViewModel.skuCodes get() = skuLists
/** The reconcile screen's title names the new SKU being added to a product. */
private val ReconcileProductInfo.displayName: String get() = newSku
