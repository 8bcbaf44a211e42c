/*
 * Renders one of eleven Compose bodies, chosen by kind: branches 0 to 9, plus a fallback for any
 * other value. The five untyped captures are cast at invoke time to the types the chosen branch
 * expects, so a capture of the wrong type fails with a ClassCastException only when that branch
 * first composes. The secondary constructors move their arguments into capture slots in the order
 * each branch reads them, and that order is often not the parameter order. Most branches follow
 * the same steps: a guard on changed, one or more callbacks stored through composer.H and
 * composer.e0, and then a call into a screen, top bar or Material composable.
 */
package app.ui.callbacks

import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import app.helpers.ValueHelpers
import app.navigation.NavBackStackEntry
import app.navigation.NavController
import app.actions.UnitCallbackWrapper
import app.ui.components.TopBars
import app.ui.tabs.TabContentConfig
import app.ui.theme.Dimens
import app.ui.util.CurrencyText
import app.ui.util.ListScreens
import app.ui.util.UiHelpers
import app.bravilio.ProductUtils
import com.mitenex.lightbox.ui.standard.ComposeSlotLambda
import com.mitenex.lightbox.ui.standard.ScreenBuilderLambda
import com.mitenex.saleshistory.ui.details.DetailsContentLambda
import com.mitenex.saleshistory.ui.details.DetailsSectionContent
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import com.garbenia.scanner.features.addproduct.locations.DismissOrRunAction
import com.garbenia.scanner.features.addproduct.locations.LocationScreenSpec
import com.garbenia.scanner.features.addproduct.locations.LocationsComposableLambda
import com.garbenia.scanner.features.consignments.base.ui.scanner.ScannerIntCallback
import com.garbenia.scanner.features.count.ui.create.CreateActionCallback
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentFormState
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentViewModel
import com.garbenia.scanner.features.fulfillments.ui.tabs.PickAndPackScreenKt
import com.garbenia.scanner.features.fulfillments.ui.tabs.TabBarContent
import com.garbenia.scanner.features.fulfillments.ui.tabs.TabIndexUpdater
import com.garbenia.scanner.features.fulfillments.ui.tabs.TabsViewModel
import com.garbenia.scanner.features.lists.ui.edit.ScreenOverlayContent
import com.garbenia.scanner.features.receive.ui.list.ListActionCallback
import com.garbenia.scanner.features.receive.ui.list.ReceiveListScreenKt
import domain.sell.ProductListSuccess
import domain.sell.SaleProduct
import domain.sell.SaleVariantGroup
import domain.sell.SearchEmpty
import domain.sell.SearchIdle
import domain.sell.SearchLoading
import domain.sell.SearchState
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.*

/**
 * Composable content shared by several screens; [kind] selects which captured body is rendered.
 */
class ComposeContentLambda(
    @JvmField val captureB: Any?,
    @JvmField val captureC: Any?,
    @JvmField val captureD: Any?,
    @JvmField val captureE: Any?,
    @JvmField val captureF: Any?,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {

    // Feeds branch 9. Parameter order is not slot order: productId is the second parameter but
    // lands in captureD, while onBack goes to captureC. For example, ("s1", "p1", back, icon, "T")
    // gives captureB "s1", captureC back, captureD "p1", captureE icon and captureF "T".
    constructor(
        sectionId: String,
        productId: String,
        onBack: Function0<*>,
        icon: androidx.compose.ui.graphics.painter.Painter,
        title: String
    ) : this(sectionId, onBack, productId, icon, title, 9)

    // Feeds branch 0. dialogState is the fifth parameter but is stored in captureE, and
    // navController goes to captureF. Branch 0 reads captureE to build its stored state callback
    // and casts captureF to NavController, so swapping these two slots breaks the casts.
    constructor(
        items: List<*>,
        onItemClick: Function0<*>,
        listState: MutableState,
        navController: NavController,
        dialogState: MutableState
    ) : this(items, onItemClick, listState, dialogState, navController, 0)

    // Feeds branch 4. screenSpec moves to captureB, and the value named onDone ends up in
    // captureF. Branch 4 passes captureF as the second argument of LocationsComposableLambda, not
    // as the navigation callback; the navigation callback is built from onClose.
    constructor(
        onClose: Function0<*>,
        dialogState: MutableState,
        selectionState: MutableState,
        screenSpec: LocationScreenSpec,
        onDone: Function0<*>
    ) : this(screenSpec, onClose, dialogState, selectionState, onDone, 4)

    // Feeds branch 5. formState is stored first, in captureB, and onBack in captureC. Branch 5
    // passes captureC directly to AppTopBar as its navigation argument, and passes the other four
    // captures into ComposeSlotLambda.
    constructor(
        onBack: Function0<*>,
        formState: CreateConsignmentFormState,
        viewModel: CreateConsignmentViewModel,
        onAction: Function1<*, *>,
        onDismiss: Function0<*>
    ) : this(formState, onBack, viewModel, onAction, onDismiss, 5)

    /**
     * primaryAction goes to captureC and secondaryAction to captureB. With firstState and
     * secondState typed MutableState, this shape fits branches such as 2 and 7, whose captureC is a
     * Function0 and whose captureD and captureE are MutableState.
     */
    constructor(
        primaryAction: Function0<*>,
        secondaryAction: Function<*>,
        extra: Any?,
        firstState: MutableState,
        secondState: MutableState,
        kind: Int
    ) : this(secondaryAction, primaryAction, firstState, secondState, extra, kind)

    // Dispatches on kind every time it is called, so kind is fixed for the object's lifetime and
    // the same object always renders the same body. Any kind outside 0 to 9, negative values
    // included, falls to the else branch.
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The same guard opens every branch. When the low two bits of changed equal 2 and
            // composer.x() returns true, only composer.N() runs. For example, changed = 6 gives 6
            // and 3 = 2, so x() is consulted, while changed = 7 gives 3 and the full body runs.
            0 -> if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).N()
            } else {
                val composer1 = (composer as Composer)
                composer1.T(1310978973)
                // The stored slot value is replaced only when it is identical to
                // androidx.compose.runtime.j.a. No input is compared here, so once a
                // ContentStateLambda has been stored, a different MutableState in captureE does
                // not replace it on later passes.
                var rememberedValue = composer1.H()
                if (rememberedValue === androidx.compose.runtime.j.a) {
                    val it = captureE as MutableState
                    rememberedValue = ContentStateLambda(it, 1)
                    composer1.e0(rememberedValue)
                }
                val onStateChange = rememberedValue as Function0<*>
                composer1.p(false)
                // The stored callback goes in as the third argument, between captureC and
                // captureD. With the constructor above, this means items, the click callback, the
                // callback built from dialogState, listState, and then the NavController.
                ListScreens.ItemListScreen(
                    (captureB as List<*>),
                    (captureC as Function0<*>),
                    onStateChange,
                    (captureD as MutableState),
                    (captureF as NavController),
                    composer1,
                    0x180
                )
            }
            1 -> if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).N()
            } else {
                val composer1 = (composer as Composer)
                // Branch 1 has no dedicated constructor. The primary constructor must supply a
                // NavBackStackEntry, a navigator of type q_2, a SaveableStateHolder, a
                // SnapshotStateList and a DialogNavigator.Destination in slots B to F.
                val backStackEntry = captureB as NavBackStackEntry
                val entryChanged = composer1.i(backStackEntry)
                val navigator = captureC as androidx.navigation.compose.q_2
                // invalid becomes true when composer1.i reports a change for the entry or for the
                // navigator. The value from m_2 is then rebuilt from captureE, the navigator and
                // the entry, even when the slot already holds an object.
                val invalid = entryChanged or composer1.i(navigator)
                var remembered = composer1.H()
                if (invalid || remembered === androidx.compose.runtime.j.a) {
                    val stateList = captureE as androidx.compose.runtime.snapshots.SnapshotStateList
                    remembered = androidx.navigation.compose.m_2(stateList, navigator, backStackEntry)
                    composer1.e0(remembered)
                }
                // Receives the entry and the stored Function1 on every pass; only the Function1
                // itself is reused between passes.
                androidx.compose.runtime.H_2.b(backStackEntry, (remembered as Function1<*, *>), composer1)
                val destination = captureF as androidx.navigation.compose.DialogNavigator.Destination
                // The Destination in captureF and the entry are combined through n_2 with a
                // leading 0 and wrapped by b_2.e. The result is the content handed to B_2.a below,
                // with captureD as the state holder.
                val composableLambda = androidx.compose.runtime.internal.b_2.e(
                    -497631156,
                    androidx.navigation.compose.n_2(0, destination, backStackEntry),
                    composer1
                )
                androidx.navigation.compose.B_2.a(
                    backStackEntry,
                    (captureD as androidx.compose.runtime.saveable.SaveableStateHolder),
                    composableLambda,
                    composer1,
                    0x180
                )
            }
            2 -> if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).N()
            } else {
                val composer1 = (composer as Composer)
                composer1.T(2025290691)
                val title = captureC as Function0<*>
                // The UnitCallbackWrapper is rebuilt only when composer1.g reports that the
                // Function0 in captureC has changed, or when the slot still holds j.a.
                val invalid = composer1.g(title)
                var remembered = composer1.H()
                if (invalid || remembered === androidx.compose.runtime.j.a) {
                    remembered = UnitCallbackWrapper(title, 10)
                    composer1.e0(remembered)
                }
                val onNavigationClick = remembered as Function0<*>
                composer1.p(false)
                val onNavigationIconClick = captureD as MutableState
                val navController = captureE as MutableState
                val onAction = captureB as Function1<*, *>
                val isEditMode = captureF as Function0<*>
                // The bar gets an empty title string, and the wrapper built from captureC is its
                // third argument. The slot content passes captureB, captureF, captureD and
                // captureE to ComposeSlotLambda in that order, with a leading 1, so captureB must
                // be a Function1, captureF a Function0, and both D and E MutableState.
                TopBars.AppTopBar(
                    "",
                    null,
                    onNavigationClick,
                    false,
                    androidx.compose.runtime.internal.b_2.e(
                        -2134314007,
                        ComposeSlotLambda(1, onAction, isEditMode, onNavigationIconClick, navController),
                        composer1
                    ),
                    null,
                    composer1,
                    24582,
                    42
                )
            }
            3 -> if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).N()
            } else {
                // These two values are obtained before composer1 is set up and do not depend on
                // any capture. Both go straight into the list call below as its first two
                // arguments.
                val rememberLazyListState = androidx.compose.foundation.lazy.u_2.a(0, 3, composer)
                val modifier = androidx.compose.foundation.layout.o0_2.c
                val composer1 = (composer as Composer)
                composer1.T(469233919)
                val pagingItems = captureB as androidx.paging.compose.LazyPagingItems
                val query = captureC as String
                val onItemClick = captureD as Function1<*, *>
                val sortBy = captureE as SelectedSalesFilters
                // All four checks are combined with or, so each check runs even after an earlier
                // one is true. captureF is not part of the check: replacing only the State in
                // captureF does not produce a new ScreenBuilderLambda while the slot already holds
                // one.
                val invalid =
                    composer1.i(pagingItems) or composer1.g(query) or composer1.g(onItemClick) or composer1.g(sortBy)
                var remembered = composer1.H()
                // The builder receives the paging items, query, click callback and filters, plus
                // captureF cast to State, and is stored before being read back as the list's
                // Function1 content.
                if (invalid || remembered === androidx.compose.runtime.j.a) {
                    val content = captureF as State<Any?>
                    val builder = ScreenBuilderLambda(pagingItems, query, onItemClick, sortBy, content)
                    composer1.e0(builder)
                    remembered = builder
                }
                val listContent = remembered as Function1<*, *>
                composer1.p(false)
                // The stored builder is the only content passed. Apart from the modifier and the
                // state from above, the remaining arguments are null or false.
                androidx.compose.foundation.lazy.b_2.b(
                    modifier,
                    rememberLazyListState,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    listContent,
                    composer1,
                    6,
                    0xfc
                )
            }
            4 -> if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).N()
            } else {
                // The bar title is produced from a fixed resource id by c_2.C before composer1 is
                // used. Unlike branch 2, this means the title is not an empty string.
                val title = com.google.common.util.concurrent.c_2.C(composer, 2131952418)
                val composer1 = (composer as Composer)
                composer1.T(-1746271574)
                val onClose = captureC as Function0<*>
                // Only captureC is checked for changes. captureD and captureE are read only when
                // the DismissOrRunAction is rebuilt, so replacing just those MutableState objects
                // keeps the old stored action.
                val invalid = composer1.g(onClose)
                var remembered = composer1.H()
                if (invalid || remembered === androidx.compose.runtime.j.a) {
                    val endAction = captureD as MutableState
                    val content = captureE as MutableState
                    remembered = DismissOrRunAction(onClose, endAction, content, 1)
                    composer1.e0(remembered)
                }
                val onNavigationClick = remembered as Function0<*>
                composer1.p(false)
                val screenSpec = captureB as LocationScreenSpec
                val snackbarHost = captureF as Function0<*>
                // The stored DismissOrRunAction is the bar's third argument. The slot content
                // combines the LocationScreenSpec in captureB with the Function0 in captureF
                // through LocationsComposableLambda with a trailing 0.
                TopBars.AppTopBar(
                    title,
                    null,
                    onNavigationClick,
                    false,
                    androidx.compose.runtime.internal.b_2.e(
                        -2117489175,
                        LocationsComposableLambda(screenSpec, snackbarHost, 0),
                        composer1
                    ),
                    null,
                    composer1,
                    24576,
                    42
                )
            }
            5 -> if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).N()
            } else {
                val title = com.google.common.util.concurrent.c_2.C(composer, 2131951875)
                val viewModel = captureD as CreateConsignmentViewModel
                val onAction = captureE as Function1<*, *>
                val onDismiss = captureF as Function0<*>
                // Nothing in this branch is stored through composer.e0. The slot lambda is built
                // again on every pass that gets past the guard, from captureB, captureD, captureE
                // and captureF, with a leading 3.
                val _this__androidTopAppBar = captureB as CreateConsignmentFormState
                val actions = androidx.compose.runtime.internal.b_2.e(
                    6068824,
                    ComposeSlotLambda(3, _this__androidTopAppBar, viewModel, onAction, onDismiss),
                    composer
                )
                // captureC is passed without a stored wrapper, so the bar receives the exact
                // Function0 object given to the constructor.
                TopBars.AppTopBar(title, null, (captureC as Function0<*>), false, actions, null, composer, 24576, 42)
            }
            // Iterates captureB by index. Each element is cast to String when its turn comes, so a
            // non-String element throws only after earlier tabs have been emitted. An empty list
            // emits no tabs.
            6 -> if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).N()
            } else {
                (captureB as List<*>).forEachIndexed { i, item ->
                    val title = item as String
                    val value = captureD as MutableState
                    // A tab is selected when its index equals the value
                    // PickAndPackScreenKt.selectedTabIndex reads from captureD. For example, with
                    // three titles and a selected index of 1, only the second tab gets selected =
                    // true; an index outside 0 to 2 selects none.
                    val selected = PickAndPackScreenKt.selectedTabIndex(value) == i
                    val composer1 = composer as Composer
                    composer1.T(-1633490746)
                    val tabsViewModel = captureC as TabsViewModel
                    // The index i takes part in the check through composer1.e. This way each tab
                    // keeps a TabIndexUpdater bound to its own position and to the current
                    // TabsViewModel in captureC.
                    val invalid = composer1.i(tabsViewModel) or composer1.e(i)
                    var remembered = composer1.H()
                    if (invalid || remembered === androidx.compose.runtime.j.a) {
                        remembered = TabIndexUpdater(tabsViewModel, i)
                        composer1.e0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer1.p(false)
                    val tabConfig = captureE as TabContentConfig
                    val tabItems = captureF as androidx.compose.runtime.snapshots.SnapshotStateList
                    // Every tab's content receives the same TabContentConfig (captureE),
                    // MutableState (captureD) and SnapshotStateList (captureF), and differs only
                    // by its index and title.
                    androidx.compose.material3.H1_2.b(
                        selected,
                        onClick,
                        null,
                        false,
                        androidx.compose.runtime.internal.b_2.e(
                            1006063004,
                            TabBarContent(i, title, tabConfig, value, tabItems),
                            composer1
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        composer1,
                        0x6000,
                        0x1ec
                    )
                }
            }
            7 -> if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).N()
            } else {
                val modifierCompanion = androidx.compose.ui.o_2.a
                // Builds the measure policy from h_2.c and d_2.m. The node steps below follow the
                // same order as in branches 8 and else: the P hash and m() locals are read,
                // modifier c is applied, X() runs, and then l(constructor) or h0() is chosen by
                // composer1.O.
                val measurePolicy = androidx.compose.foundation.layout.q_2.a(
                    androidx.compose.foundation.layout.h_2.c,
                    androidx.compose.ui.d_2.m,
                    composer,
                    0
                )
                val composer1 = (composer as Composer)
                val compositeKeyHash = composer1.P
                val localMap = composer1.m()
                val materializedModifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                val constructor = androidx.compose.ui.node.g_2.b
                composer1.X()
                if (composer1.O) {
                    composer1.l(constructor)
                } else {
                    composer1.h0()
                }
                androidx.compose.runtime.b_2.t(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                // emitKeyedGroup runs when composer1.O is true or when H() differs from the hash
                // read from P before the node was started. Otherwise the earlier value stays in
                // place.
                if (composer1.O || composer1.H() != compositeKeyHash) {
                    ValueHelpers.emitKeyedGroup(compositeKeyHash, composer1, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.t(composer, materializedModifier, androidx.compose.ui.node.g_2.d)
                // Both states must hold Boolean values, because getValue() is cast directly. A
                // null or non-Boolean value throws here, before HeaderActions runs.
                val firstFlag = (captureD as MutableState).getValue() as Boolean
                val secondFlag = (captureE as MutableState).getValue() as Boolean
                composer1.T(5004770)
                val onAction = captureC as Function0<*>
                val actionChanged = composer1.g(onAction)
                var remembered = composer1.H()
                val empty = androidx.compose.runtime.j.a
                // CreateActionCallback wraps captureC with 28 and is rebuilt only when captureC
                // changes. captureB, by contrast, reaches HeaderActions without any wrapper.
                if (actionChanged || remembered === empty) {
                    remembered = CreateActionCallback(onAction, 28)
                    composer1.e0(remembered)
                }
                val onClick = remembered as Function0<*>
                composer1.p(false)
                ReceiveListScreenKt.HeaderActions(firstFlag, secondFlag, onClick, (captureB as Function0<*>), composer, 0)
                // captureF must be a MutableIntState. Its index is read on each pass and
                // passed to StatusSelector.
                val selectedState = captureF as MutableIntState
                val selectedIndex = (selectedState as MutableIntState).i()
                composer1.T(5004770)
                // The ScannerIntCallback is tied to the state object itself, not to the index just
                // read. Changes to the index therefore do not rebuild it; only a different
                // MutableIntState instance does.
                val stateChanged = composer1.g(selectedState)
                var rememberedSelect = composer1.H()
                if (stateChanged || rememberedSelect === empty) {
                    rememberedSelect = ScannerIntCallback(selectedState, 1)
                    composer1.e0(rememberedSelect)
                }
                val onSelect = rememberedSelect as Function1<*, *>
                composer1.p(false)
                ReceiveListScreenKt.StatusSelector(selectedIndex, onSelect, composer, 0)
                // Closes after both stored-callback groups have each been closed with p(false). It
                // is the only p(true) in this branch.
                composer1.p(true)
            }
            8 -> if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).N()
            } else {
                val query = captureB as String
                // An empty query emits nothing at all, whatever captureC holds; the SearchState is
                // not even cast in that case. For example, query "" with a ProductListSuccess
                // renders nothing, while "ab" goes on to the state checks.
                if (query.length > 0) {
                    val searchState = captureC as SearchState
                    // A SearchLoading state opens and closes its group without emitting any
                    // content.
                    if (searchState is SearchLoading) {
                        val composer1 = composer as Composer
                        composer1.T(-2098808711)
                        composer1.p(false)
                    } else if (searchState is SearchIdle) {
                        val composer1 = composer as Composer
                        composer1.T(-2098755236)
                        UiHelpers.EmptyStateView(composer1, 0)
                        composer1.p(false)
                    } else if (searchState is SearchEmpty) {
                        val composer1 = composer as Composer
                        composer1.T(-2098645186)
                        UiHelpers.HeaderView(composer1, 0)
                        composer1.p(false)
                    } else if (searchState is ProductListSuccess) {
                        val composer1 = composer as Composer
                        composer1.T(-2098467153)
                        // A success with an empty result shows GridContentView with the query, so
                        // "ab" with no results passes "ab" through. Only a non-empty result builds
                        // the column below.
                        if (searchState.result.isEmpty()) {
                            composer1.T(-2098477972)
                            UiHelpers.GridContentView(query, composer1, 0)
                            composer1.p(false)
                        } else {
                            composer1.T(-2098331249)
                            val modifierCompanion = androidx.compose.ui.o_2.a
                            // Modifiers are composed inside out: g_2.m with the value from g_2.l
                            // and true, then b_2.l, then b_2.r with Dimens.spacing as the first
                            // amount and 0 for the second.
                            val modifier3 = androidx.compose.foundation.layout.b_2.r(
                                androidx.compose.foundation.layout.b_2.l(
                                    androidx.compose.foundation.g_2.m(
                                        modifierCompanion,
                                        androidx.compose.foundation.g_2.l(composer1),
                                        true
                                    )
                                ),
                                Dimens.spacing,
                                0.0f,
                                2
                            )
                            val rowColumnMeasurePolicy = androidx.compose.foundation.layout.q_2.a(
                                androidx.compose.foundation.layout.h_2.c,
                                androidx.compose.ui.d_2.m,
                                composer1,
                                0
                            )
                            val hashCode = composer1.P
                            val currentScope = composer1.m()
                            val modifier4 = androidx.compose.ui.a_2.c(composer1, modifier3)
                            val constructor = androidx.compose.ui.node.g_2.b
                            composer1.X()
                            if (composer1.O) {
                                composer1.l(constructor)
                            } else {
                                composer1.h0()
                            }
                            androidx.compose.runtime.b_2.t(composer1, rowColumnMeasurePolicy, androidx.compose.ui.node.g_2.f)
                            androidx.compose.runtime.b_2.t(composer1, currentScope, androidx.compose.ui.node.g_2.e)
                            val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                            if (composer1.O || composer1.H() != hashCode) {
                                ValueHelpers.emitKeyedGroup(hashCode, composer1, hashCode, setCompositeKeyHash)
                            }
                            androidx.compose.runtime.b_2.t(composer1, modifier4, androidx.compose.ui.node.g_2.d)
                            composer1.T(598552854)
                            // Each item opens group 598554467 and closes it at the end of the loop
                            // body, whatever its type, unless the type check below throws first.
                            for (item in searchState.result) {
                                composer1.T(598554467)
                                if (item is SaleProduct) {
                                    val saleProduct = item
                                    val title = saleProduct.title
                                    composer1.T(-1746271574)
                                    val onNavigateToSearch = captureD as Function1<*, *>
                                    // The cached click is rebuilt when either callback (captureD
                                    // or captureE) or the item reports a change through g. A new
                                    // product object at the same position therefore gets a new
                                    // click.
                                    val itemChanged = composer1.g(onNavigateToSearch) or composer1.g(item)
                                    val onItemClick = captureE as Function1<*, *>
                                    val invalid = itemChanged or composer1.g(onItemClick)
                                    var rememberedValue = composer1.H()
                                    if (invalid || rememberedValue === androidx.compose.runtime.j.a) {
                                        // Combines captureD, 13, the product and captureE through
                                        // a_2. The result is then used only as the Function0 given
                                        // to the clickable modifier l_2.c.
                                        rememberedValue = androidx.room.a_2(onNavigateToSearch, 13, saleProduct, onItemClick)
                                        composer1.e0(rememberedValue)
                                    }
                                    val onClick = rememberedValue as Function0<*>
                                    composer1.p(false)
                                    val modifier5 = androidx.compose.foundation.layout.b_2.r(
                                        androidx.compose.foundation.l_2.c(modifierCompanion, false, null, onClick, 7),
                                        0.0f,
                                        Dimens.spacing,
                                        1
                                    )
                                    val leadingContent = androidx.compose.runtime.internal.b_2.e(
                                        -414037834,
                                        ScreenOverlayContent(saleProduct, 1),
                                        composer1
                                    )
                                    // captureF must be an ImmutableList. It is cast once per
                                    // SaleProduct, so a result containing only SaleVariantGroup
                                    // items never performs this cast.
                                    val tags = captureF as ImmutableList<*>
                                    val trailingContent = androidx.compose.runtime.internal.b_2.e(
                                        1503337591,
                                        androidx.navigation.compose.n_2(15, tags, saleProduct),
                                        composer1
                                    )
                                    // Each product row gets the title and imageUrl from the
                                    // SaleProduct, the overlay content as its leading slot and the
                                    // tags content as its trailing slot. An ItemDivider follows
                                    // every row, including the last.
                                    CurrencyText.ProductRow(
                                        modifier5,
                                        title,
                                        saleProduct.imageUrl,
                                        false,
                                        false,
                                        leadingContent,
                                        trailingContent,
                                        null,
                                        composer1,
                                        0x1b0000,
                                        0x98
                                    )
                                    UiHelpers.ItemDivider(null, composer1, 0, 1)
                                } else if (item !is SaleVariantGroup) {
                                    throw NoWhenBranchMatchedException()
                                }
                                composer1.p(false)
                            }
                            // Runs only after every item has been processed. An empty list never
                            // reaches this point, because that case is handled by the
                            // GridContentView path above.
                            ValueHelpers.writeFlags(composer1, false, true, false)
                        }
                        composer1.p(false)
                    } else {
                        // Any SearchState other than the four handled types throws
                        // ProductUtils.noBranchMatched, and only when the query is non-empty.
                        throw ProductUtils.noBranchMatched(-206250378, composer as Composer, false)
                    }
                }
            }
            9 -> if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).N()
            } else {
                // The container colour passed to e_2.s is field p of the value read from the
                // composer for A_2.a. This value is read on every pass and is not stored.
                val localColorScheme = androidx.compose.material3.A_2.a
                val containerColors = androidx.compose.material3.e_2.s(
                    ((composer as Composer).k(localColorScheme) as y_2).p,
                    composer
                )
                val icon = captureE as androidx.compose.ui.graphics.painter.Painter
                val title = captureF as String
                val sectionId = captureB as String
                val productId = captureD as String
                val onBack = captureC as Function0<*>
                // DetailsContentLambda takes the captures in the order sectionId, productId,
                // onBack, icon, title. That is the parameter order of the five-argument
                // constructor, not the slot order B, D, C, E, F.
                val composableLambda = androidx.compose.runtime.internal.b_2.e(
                    -1277554084,
                    DetailsContentLambda(sectionId, productId, onBack, icon, title),
                    composer
                )
                androidx.compose.material3.e_2.c(
                    null,
                    null,
                    containerColors,
                    null,
                    null,
                    composableLambda,
                    composer,
                    0x30000,
                    27
                )
            }
            else -> if ((changed and 3) == 2 && (composer as Composer).x()) {
                (composer as Composer).N()
            } else {
                val modifierCompanion = androidx.compose.ui.o_2.a
                // The outer box modifier starts from o0_2.c with 1.0f, passes through e_2.j with 4
                // and 30, and then g_2.e adds colour p with x_2.a. The result is materialized for
                // the box node below.
                val shadowModifier = androidx.compose.ui.draw.e_2.j(
                    androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f),
                    4,
                    null,
                    30
                )
                val localColorScheme = androidx.compose.material3.A_2.a
                val composer1 = (composer as Composer)
                val backgroundModifier = androidx.compose.foundation.g_2.e(
                    shadowModifier,
                    (composer1.k(localColorScheme) as y_2).p,
                    androidx.compose.ui.graphics.x_2.a
                )
                // Three nested nodes are built in turn: a box from k_2.d, a column from q_2.a with
                // d_2.n, and a row from k0_2.a with h_2.b and d_2.j. Each node repeats the P, m(),
                // X(), O, and l-or-h0 steps, and all three share the same setters.
                val boxPolicy = androidx.compose.foundation.layout.k_2.d(androidx.compose.ui.d_2.a, false)
                val boxKeyHash = composer1.P
                val boxLocals = composer1.m()
                val boxModifier = androidx.compose.ui.a_2.c(composer, backgroundModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composer1.X()
                if (composer1.O) {
                    composer1.l(constructor)
                } else {
                    composer1.h0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.b_2.t(composer, boxPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.b_2.t(composer, boxLocals, setLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                if (composer1.O || composer1.H() != boxKeyHash) {
                    ValueHelpers.emitKeyedGroup(boxKeyHash, composer1, boxKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.b_2.t(composer, boxModifier, setModifier)

                val horizontalAlignment = androidx.compose.ui.d_2.n
                val columnPaddingModifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, Dimens.spacing)
                val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                    androidx.compose.foundation.layout.h_2.c,
                    horizontalAlignment,
                    composer,
                    48
                )
                val columnKeyHash = composer1.P
                val columnLocals = composer1.m()
                val columnModifier = androidx.compose.ui.a_2.c(composer, columnPaddingModifier)
                composer1.X()
                if (composer1.O) {
                    composer1.l(constructor)
                } else {
                    composer1.h0()
                }
                androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.t(composer, columnLocals, setLocals)
                if (composer1.O || composer1.H() != columnKeyHash) {
                    ValueHelpers.emitKeyedGroup(columnKeyHash, composer1, columnKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.t(composer, columnModifier, setModifier)

                // The translucent value applies 0.3f to field a through r_2.b. Fields p, a and b
                // are read again here, once for each use, each time from the same value for A_2.a.
                val translucentAccent = androidx.compose.ui.graphics.r_2.b(0.3f, (composer1.k(localColorScheme) as y_2).a)
                val backgroundColor = (composer1.k(localColorScheme) as y_2).p
                val accentColor = (composer1.k(localColorScheme) as y_2).a
                val onAccentColor = (composer1.k(localColorScheme) as y_2).b
                val unspecifiedColor = androidx.compose.ui.graphics.r_2.g
                val defaults = androidx.compose.material3.e_2.u(composer1.k(localColorScheme) as y_2)
                // 16L is the unspecified color value; unspecified entries fall back to the defaults
                val comparison = if (unspecifiedColor < 16L) -1 else if (unspecifiedColor == 16L) 0 else 1
                // comparison is 0 only when unspecifiedColor equals 16L. In that case, ten slots
                // (1 to 6, 8, 10, 13 and 14) take the matching defaults field; for any other
                // value, all ten take unspecifiedColor itself.
                val firstColor = if (comparison != 0) unspecifiedColor else defaults.a
                val secondColor = if (comparison != 0) unspecifiedColor else defaults.b
                val thirdColor = if (comparison != 0) unspecifiedColor else defaults.c
                val fourthColor = if (comparison != 0) unspecifiedColor else defaults.d
                val fifthColor = if (comparison != 0) unspecifiedColor else defaults.e
                val sixthColor = if (comparison != 0) unspecifiedColor else defaults.f
                // The seventh and ninth slots ignore comparison and test their own theme colour.
                // For example, an accentColor of 16L yields defaults.g; any other value is used
                // directly.
                val seventhColor = if (accentColor != 16L) accentColor else defaults.g
                val eighthColor = if (comparison != 0) unspecifiedColor else defaults.h
                val ninthColor = if (onAccentColor != 16L) onAccentColor else defaults.i
                val tenthColor = if (comparison != 0) unspecifiedColor else defaults.j
                // The eleventh and twelfth slots follow the same rule with the order of the test
                // reversed: the translucent accent and the background colour fall back to
                // defaults.k and defaults.l only when they equal 16L.
                val eleventhColor = if (translucentAccent == 16L) defaults.k else translucentAccent
                val twelfthColor = if (backgroundColor == 16L) defaults.l else backgroundColor
                val thirteenthColor = if (comparison != 0) unspecifiedColor else defaults.m
                val fourteenthColor = if (comparison != 0) unspecifiedColor else defaults.n
                // The fourteen values are passed in slot order. Moving any one changes which part
                // of the picker it colours.
                val colors = androidx.compose.material3.T1_2(
                    firstColor,
                    secondColor,
                    thirdColor,
                    fourthColor,
                    fifthColor,
                    sixthColor,
                    seventhColor,
                    eighthColor,
                    ninthColor,
                    tenthColor,
                    eleventhColor,
                    twelfthColor,
                    thirteenthColor,
                    fourteenthColor
                )
                // captureB must be a TimePickerState. The same object is given to the picker here
                // and later checked with i() and captured by the confirm callback.
                val pickerState = captureB as androidx.compose.material3.TimePickerState
                androidx.compose.material3.V1_2.g(0, 0, 10, colors, pickerState, composer, null)

                val rowSizeModifier = androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f)
                val rowPolicy = androidx.compose.foundation.layout.k0_2.a(
                    androidx.compose.foundation.layout.h_2.b,
                    androidx.compose.ui.d_2.j,
                    composer,
                    6
                )
                val rowKeyHash = composer1.P
                val rowLocals = composer1.m()
                val rowModifier = androidx.compose.ui.a_2.c(composer, rowSizeModifier)
                composer1.X()
                if (composer1.O) {
                    composer1.l(constructor)
                } else {
                    composer1.h0()
                }
                androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.t(composer, rowLocals, setLocals)
                if (composer1.O || composer1.H() != rowKeyHash) {
                    ValueHelpers.emitKeyedGroup(rowKeyHash, composer1, rowKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.t(composer, rowModifier, setModifier)

                // The left button receives captureC directly as its click and captureE as its
                // label through DetailsSectionContent with 7. No stored wrapper is involved.
                val leftButtonLabel = captureE as String
                val leftButtonText = androidx.compose.runtime.internal.b_2.e(
                    1508038623,
                    DetailsSectionContent(leftButtonLabel, 7),
                    composer
                )
                androidx.compose.material3.e_2.m(
                    (captureC as Function0<*>),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    leftButtonText,
                    composer,
                    805306368,
                    510
                )
                composer1.T(-1633490746)
                val onConfirm = captureD as Function1<*, *>
                // The ListActionCallback is rebuilt when the Function1 in captureD or the picker
                // state changes, so the confirm button always acts on the current picker object.
                val invalid = composer1.g(onConfirm) or composer1.i(pickerState)
                var remembered = composer1.H()
                if (invalid || remembered === androidx.compose.runtime.j.a) {
                    remembered = ListActionCallback(16, onConfirm, pickerState)
                    composer1.e0(remembered)
                }
                val onConfirmClick = remembered as Function0<*>
                composer1.p(false)
                val rightButtonLabel = captureF as String
                // The right button uses the stored confirm callback and labels it with captureF
                // through DetailsSectionContent with 8.
                androidx.compose.material3.e_2.m(
                    onConfirmClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    androidx.compose.runtime.internal.b_2.e(
                        444943624,
                        DetailsSectionContent(rightButtonLabel, 8),
                        composer
                    ),
                    composer,
                    805306368,
                    510
                )
                // Runs after the row's two buttons have been emitted, as the last step of the
                // fallback branch.
                ValueHelpers.writeFlags(composer1, true, true, true)
            }
        }
    }
}
