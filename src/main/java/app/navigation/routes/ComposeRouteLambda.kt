/*
 * Supplies the composable content for each navigation destination, with the screen picked by the
 * fixed routeIndex given at construction. invoke casts its arguments to a Composer, an
 * AnimatedContentScope and a NavBackStackEntry, then calls Content, which switches on routeIndex.
 * Each branch builds its callbacks from navController plus an integer and hands them to one
 * feature screen. Several branches look up a parent flow's back stack entry and request a Hilt
 * view model scoped to it, so screens inside one flow get the same instance. Other branches read
 * results from the entry's savedStateHandle or values from entry.arguments, and indices 22 to 28
 * go to private helpers.
 */
package app.navigation.routes

import android.util.Base64
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.executors.ExecutorsScreen
import app.navigation.BackStackArgs
import app.navigation.CountRootRoute as CountFlowRoute
import app.navigation.EntryNavigationAction
import app.navigation.FulfillmentsFlowRoute
import app.navigation.ListFlowRoute
import app.navigation.NavActionLambda
import app.navigation.EditPurchaseOrderNavigationAction
import app.navigation.EditTransferNavigationAction
import app.navigation.NavigationActionCallback
import app.navigation.ReceiveFlowRoute
import app.navigation.RouteAction
import app.navigation.RouteBuilder
import app.navigation.TransfersFlowRoute
import app.ui.common2.ErrorState
import app.ui.complete.CompleteScreen
import app.ui.summary.ScanSummaryScreen
import com.mitenex.saleshistory.core.data.SalesHistoryStore
import com.garbenia.scanner.core.navigation.parameters.AddEditArgs
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.count.ui.CountsListContent
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentScreen
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentViewModel
import com.garbenia.scanner.features.count.ui.create.CreateCountRoute
import com.garbenia.scanner.features.count.ui.finish.FinishScreen
import com.garbenia.scanner.features.count.ui.scanner.CountingScreen
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentListCallback
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentsScanScreen
import com.garbenia.scanner.features.fulfillments.ui.tabs.PickAndPackScreen
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferScreen
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.AddToExistingScreen
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsScreen
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferScreen
import com.garbenia.scanner.features.fulfillments.ui.transfers.list.CreateStockTransferFromListScreen
import com.garbenia.scanner.features.fulfillments.ui.transfers.transferScannerScreen
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductToListScreen
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel
import com.garbenia.scanner.features.lists.ui.edit.editListScreen
import com.garbenia.scanner.features.lists.ui.list.ListsScreen
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderScreen
import com.garbenia.scanner.features.lists.ui.view.ViewListScreen
import com.garbenia.scanner.features.outlets.ui.OutletSelectScreen
import com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderScreen
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderScreen
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import com.garbenia.scanner.features.receive.ui.info.ReceivingInfoScreen
import com.garbenia.scanner.features.receive.ui.list.ReceiveListScreen
import kotlinx.coroutines.flow.asStateFlow

// Content of a navigation destination; routeIndex selects which screen is shown.
class ComposeRouteLambda(
    val navController: v1.I_2,
    val routeIndex: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    // The destination's content in compiled shape (animated scope, entry, composer, changed flags).
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        app.compose.invokeComposable(p3 as androidx.compose.runtime.Composer) { Content(p1 as AnimatedContentScope, p2 as NavBackStackEntry) }

    /**
     * Only the branch matching routeIndex composes, and routeIndex never changes, so one instance
     * always renders the same destination. The p1 scope is accepted but no branch reads it.
     * Callbacks of one class differ here only by their integer, so changing a number rewires which
     * action a button triggers.
     */
    @Composable
    fun Content(p1: AnimatedContentScope, entry: NavBackStackEntry) {
        // Indices 0 to 21 are written inline and 22 to 28 delegate to helpers. Any other value,
        // negative or above 28, falls through to the error state at the end.
        when (routeIndex) {
            0 -> {
                // collectAsState starts from the StateFlow's current value and recomposes this
                // branch on every later emission. asStateFlow only exposes a read-only view, and
                // the cast to List<*> throws at composition if the value is not a List.
                val history by SalesHistoryStore.itemsFlow.asStateFlow().collectAsState()
                val navigateUp: () -> Unit = NavigationAction(navController, 3)
                ExecutorsScreen(navigateUp, history as List<*>)
            }
            1 -> {
                val onNextPressed: () -> Unit = NavigationAction(navController, 12)
                OutletSelectScreen(onFinish = onNextPressed)
            }
            2 -> {
                // Declared without an explicit () -> Unit type, unlike its neighbours, so its type
                // comes from NavRouteHandler itself and must fit the parameter it is passed to.
                val handleAlertAction = NavRouteHandler(navController, 7)
                val onClick: () -> Unit = NavigationAction(navController, 14)
                val onCreateCount: () -> Unit = NavigationAction(navController, 15)
                val refresh: () -> Unit = NavigationAction(navController, 16)
                // Go by the parameter names, not the local names, to know when each callback
                // fires. For example, refresh is what the screen calls on back press, and
                // handleAlertAction runs when a count item is selected.
                CountsListContent(onCountItemSelected = handleAlertAction, onLoginRequested = onClick, onCreateCountRequested = onCreateCount, onBackPressed = refresh)
            }
            3 -> {
                val onCancelIconbump = NavRouteHandler(navController, 8)
                val goToFinishScanning: () -> Unit = NavigationAction(navController, 17)
                CountingScreen(onComplete = onCancelIconbump, onBackPressed = goToFinishScanning)
            }
            4 -> {
                val navigateUp: () -> Unit = NavigationAction(navController, 18)
                val navigateToCounts: () -> Unit = NavigationAction(navController, 19)
                FinishScreen(navigateUp, navigateToCounts)
            }
            5 -> {
                val navBack: () -> Unit = NavigationAction(navController, 20)
                val navUpCreate = NavRouteHandler(navController, 9)
                val reopenList: () -> Unit = NavigationAction(navController, 21)
                // hiltViewModel() with no owner uses the current owner, which inside a NavHost is
                // this destination's entry. That is the same instance route 6 later requests
                // through the create_count back stack entry.
                CreateCountRoute(hiltViewModel(), navBack, navUpCreate, reopenList)
            }
            6 -> {
                // The remember is keyed on this entry, so the create form's entry lookup runs once per
                // destination entry and not on every recomposition. getBackStackEntry throws
                // IllegalArgumentException if create_count is not on the back stack, so this
                // screen must be opened from the create form.
                val backstackEntry = remember(key1 = entry) {
                    navController.getBackStackEntry(app.navigation.CreateCountRoute.route.route)
                }
                // The view model is the create form's (scoped to its entry), so a filter picked here
                // reaches the form, and it lives as long as the form does.
                val vm = hiltViewModel<CreateConsignmentViewModel>(backstackEntry)
                val navigateUp: () -> Unit = NavigationAction(navController, 22)
                CreateConsignmentScreen(vm, navigateUp)
            }
            7 -> {
                val navigateToAddList = NavRouteHandler(navController, 14)
                val navigatToSelectOutlet: () -> Unit = NavigationAction(navController, 24)
                val navigateUp: () -> Unit = NavigationAction(navController, 25)
                ListsScreen(viewModel = null, onListSelected = navigateToAddList, onLoginRequested = navigatToSelectOutlet, onBackPressed = navigateUp)
            }
            8 -> {
                val navigateBack: () -> Unit = NavigationAction(navController, 26)
                val onNextPressed = NavRouteHandler(navController, 15)
                CreatePurchaseOrderScreen(viewModel = null, onBackPressed = navigateBack, onPurchaseOrderCreated = onNextPressed)
            }
            9 -> {
                // The positional order below must match the parameter order of
                // SelectPurchaseOrderScreen. Three of its slots are callbacks, so a swap may still
                // compile and silently rewire navigation.
                val navigateToAddList = EditPurchaseOrderNavigationAction(entry, navController)
                val onNextPressed: () -> Unit = NavigationAction(navController, 27)
                val navigateUp: () -> Unit = EntryNavigationAction(navController, entry, 0)
                SelectPurchaseOrderScreen(navigateToAddList, onNextPressed, navigateUp, null)
            }
            10 -> {
                val navigateBack: () -> Unit = NavigationAction(navController, 28)
                val onSelectDefaultOutlet = NavRouteHandler(navController, 16)
                CreateStockTransferFromListScreen(null, navigateBack, onSelectDefaultOutlet)
            }
            11 -> {
                val navigateBack = EditTransferNavigationAction(entry, navController)
                val onSelectDefaultOutlet: () -> Unit = NavigationAction(navController, 29)
                val navigateUp: () -> Unit = EntryNavigationAction(navController, entry, 1)
                AddToExistingScreen(navigateBack, onSelectDefaultOutlet, navigateUp, null)
            }
            12 -> {
                // Across this file, each RouteAction integer appears at most once, from 0 to 15
                // and 19 to 25. A new callback should take an unused number unless it is meant to
                // repeat an existing action.
                val navigateToEditList: () -> Unit = RouteAction(navController, 0)
                val onCreatePurchaseOrder = NavRouteHandler(navController, 17)
                val onCreateTransferOrder = NavRouteHandler(navController, 18)
                UpdateOrderScreen(viewModel = null, onBackPressed = navigateToEditList, onPurchaseOrderUpdated = onCreatePurchaseOrder, onTransferOrderUpdated = onCreateTransferOrder)
            }
            13 -> {
                // Routes 13, 15 and 16 all scope AddProductViewModel to the ListFlowRoute entry,
                // so they share one instance. For example, a product picked on route 15 is visible
                // to route 13 through the same view model. The lookup throws
                // IllegalArgumentException if the list flow is not on the back stack.
                val backstackEntry = remember(key1 = entry) {
                    navController.getBackStackEntry(ListFlowRoute.route.route)
                }
                val vm = hiltViewModel<AddProductViewModel>(backstackEntry)

                // getLiveData emits whenever a value is stored under this key in the entry's
                // savedStateHandle. observeAsState yields null until then, so each of these four
                // results is null until some screen writes it. The key strings must match the
                // writer's keys exactly.
                val updatedOrderNumberArg =
                    entry.savedStateHandle.getLiveData<String>("orderNumber")
                val updatedOrderNumber by updatedOrderNumberArg.observeAsState()

                val purchaseOrderUpdatedArg =
                    entry.savedStateHandle.getLiveData<Pair<Int, String>>("purchaseOrderUpdatedArg")
                val purchaseOrderUpdated by purchaseOrderUpdatedArg.observeAsState()

                val transferOrderUpdatedArg =
                    entry.savedStateHandle.getLiveData<Pair<Int, String>>("transferOrderUpdatedArg")
                val transferOrderUpdated by transferOrderUpdatedArg.observeAsState()

                val transferNumberArg =
                    entry.savedStateHandle.getLiveData<String>("transferNumber")
                val transferNumber by transferNumberArg.observeAsState()

                val navigateToAddProduct: () -> Unit = RouteAction(navController, 1)
                val navigatTransfersOrder = NavRouteHandler(navController, 19)
                val navigatePurchaseOrder = NavRouteHandler(navController, 20)
                val goBack = NavRouteHandler(navController, 21)
                val deleteList = NavRouteHandler(navController, 22)
                val editListName = NavRouteHandler(navController, 23)
                val getPurchaseOrderDetail =
                    FulfillmentListCallback(
                        21,
                        vm,
                        navController
                    )
                // The as cast is checked at runtime: if a BackStackArgs instance were not a
                // no-argument function returning Unit, composing this branch would throw
                // ClassCastException. Indices 0, 1 and 2 are each used once.
                val updateTransferOrderDataResultHandled: () -> Unit =
                    BackStackArgs(entry, 0) as () -> Unit
                val updatePurchaseOrderDataResultHandled: () -> Unit =
                    BackStackArgs(entry, 1) as () -> Unit
                val updateOrderNumberHandled: () -> Unit = BackStackArgs(entry, 2) as () -> Unit
                // All sixteen arguments are positional. purchaseOrderUpdated and
                // transferOrderUpdated share the type Pair<Int, String>?, and several neighbouring
                // arguments are () -> Unit. Reordering any of them compiles without error but
                // feeds the wrong value to the screen.
                editListScreen(
                    null, vm, navigateToAddProduct, navigatTransfersOrder, navigatePurchaseOrder,
                    goBack, deleteList, editListName, getPurchaseOrderDetail, updatedOrderNumber,
                    updateTransferOrderDataResultHandled, purchaseOrderUpdated,
                    transferOrderUpdated, transferNumber,
                    updatePurchaseOrderDataResultHandled,
                    updateOrderNumberHandled
                )
            }
            14 -> {
                val navigateBack: () -> Unit = RouteAction(navController, 2)
                ViewListScreen(viewModel = null, onBackPressed = navigateBack)
            }
            15 -> {
                val backstackEntry = remember(key1 = entry) {
                    navController.getBackStackEntry(ListFlowRoute.route.route)
                }
                val vm = hiltViewModel<AddProductViewModel>(backstackEntry)

                val searchVendorName: () -> Unit = RouteAction(navController, 3)
                val handleFunction: () -> Unit = RouteAction(navController, 4)
                val handleFunctionError: () -> Unit = RouteAction(navController, 5)
                AddProductToListScreen(vm, searchVendorName, handleFunction, handleFunctionError)
            }
            16 -> {
                val backstackEntry = remember(key1 = entry) {
                    navController.getBackStackEntry(ListFlowRoute.route.route)
                }
                val vm = hiltViewModel<AddProductViewModel>(backstackEntry)
                // Collecting the view model's state here recomposes this branch whenever state
                // changes, so the arguments below always reflect the latest values.
                val state by vm.state.collectAsState()

                val navigateBack: () -> Unit = RouteAction(navController, 6)
                // When selectedProduct is null, the first item of editsList is used instead. For
                // example, with no selection and editsList [A, B], the product passed is A.
                // first() throws NoSuchElementException on an empty list, so this route needs
                // either a selection or at least one list entry.
                androidx.datastore.preferences.e(
                    state.isTablet,
                    state.selectedLink,
                    state.selectedProduct ?: state.editsList.first(),
                    navigateBack
                )
            }
            17 -> {
                val navShowDetails = NavRouteHandler(navController, 27)
                val backScannerErrorClick = NavRouteHandler(navController, 28)
                // RouteBuilder integers 0 to 3 are each used once in this file: here, in route 21,
                // in listScreen and in receivingInfoScreen.
                val updateToolbarContext = RouteBuilder(navController, 0)
                val backScannerClick: () -> Unit = RouteAction(navController, 7)
                val navigateUp: () -> Unit = RouteAction(navController, 8)
                PickAndPackScreen(
                    null,
                    null,
                    null,
                    navShowDetails,
                    backScannerErrorClick,
                    updateToolbarContext,
                    backScannerClick,
                    navigateUp
                )
            }
            18 -> {
                val goBack: () -> Unit = RouteAction(navController, 9)
                val navigateToProduct = NavRouteHandler(navController, 29)
                EditTransferScreen(onBackPressed = goBack, onContinuePressed = navigateToProduct)
            }
            19 -> {
                val navigateBack: () -> Unit = RouteAction(navController, 10)
                val updateOrder = NavActionLambda(navController, 0)
                val createNewOrder: () -> Unit = RouteAction(navController, 11)
                DraftDetailsScreen(null, navigateBack, updateOrder, createNewOrder)
            }
            20 -> {
                val args = entry.arguments
                // The fallback title covers both a null arguments bundle and a missing
                // transferName key. The RouteAction passed here is a new instance on every
                // recomposition.
                androidx.datastore.preferences.g(
                    args?.getString("transferName") ?: "New transfer",
                    RouteAction(navController, 12)
                )
            }
            21 -> {
                // Routes 21 and 22 both scope PackingViewModel to the TransfersFlowRoute entry, so
                // the transfer list and the transfer scanner work on one instance. The transfers
                // flow must be on the back stack, or the lookup throws.
                val backstackEntry = remember(key1 = entry) {
                    navController.getBackStackEntry(TransfersFlowRoute.route.route)
                }
                val vm = hiltViewModel<PackingViewModel>(backstackEntry)

                val updateToolbarContext = RouteBuilder(navController, 1)
                val backClickWithRefresh: () -> Unit = RouteAction(navController, 13)
                val openFulfillments = NavActionLambda(navController, 1)
                val navigateUp: () -> Unit = RouteAction(navController, 14)
                TransferScreen(vm, updateToolbarContext, backClickWithRefresh, openFulfillments, navigateUp)
            }
            // listScreen takes only navController because it reads nothing from the entry. The
            // other helpers need the entry for back stack lookups, savedStateHandle results or
            // route arguments.
            22 -> transferScreen(navController, entry)
            23 -> scannerScreen(navController, entry)
            24 -> scanDetailsScreen(navController, entry)
            25 -> scanSummaryScreen(navController, entry)
            26 -> listScreen(navController)
            27 -> receivingInfoScreen(navController, entry)
            28 -> purchaseOrderScreen(navController, entry)
            else -> {
                // NavigationActionCallback with index 2 also appears in listScreen as the refresh
                // callback. onLoggedOut here and the list screen's login request therefore run the
                // same action.
                val onRetry: () -> Unit = NavigationActionCallback(navController, 15)
                val onLoggedOut: () -> Unit = NavigationActionCallback(navController, 2)
                ErrorState(onRetry, null, onLoggedOut)
            }
        }
    }

    @Composable
    private fun transferScreen(navController: v1.I_2, entry: NavBackStackEntry) {
        val backstackEntry = remember(key1 = entry) {
            navController.getBackStackEntry(TransfersFlowRoute.route.route)
        }
        val vm = hiltViewModel<PackingViewModel>(backstackEntry)

        // The key comes from AddEditArgs.ADD_PRODUCT_RESULT_ARG, so writer and reader share one
        // constant. productResult stays null until a result is stored on this entry.
        val productResultArg =
            entry.savedStateHandle.getLiveData<AddProductResultParams>(AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
        val productResult by productResultArg.observeAsState()
        val backClick: () -> Unit = RouteAction(navController, 15)
        // EntryNavigationAction is called here with the entry first, but with navController first
        // in routes 9 and 11 and in the fulfillment helpers. Keep the order that each call uses.
        val updateToolbarTitle: () -> Unit = EntryNavigationAction(entry, navController, 2)
        transferScannerScreen(
            vm,
            backClick,
            updateToolbarTitle,
            productResult
        )
    }

    @Composable
    private fun scannerScreen(navController: v1.I_2, entry: NavBackStackEntry) {
        // scannerScreen, scanDetailsScreen and scanSummaryScreen all scope
        // FulfillmentScanViewModel to the FulfillmentsFlowRoute entry. Scanning, its details and
        // its summary therefore read and change the same instance.
        val backstackEntry = remember(key1 = entry) {
            navController.getBackStackEntry(FulfillmentsFlowRoute.route.route)
        }
        val vm = hiltViewModel<FulfillmentScanViewModel>(backstackEntry)

        val navigateUp: () -> Unit = RouteAction(navController, 19)
        val showDetails: () -> Unit = RouteAction(navController, 20)
        val showList: () -> Unit = RouteAction(navController, 21)
        val finish: () -> Unit = EntryNavigationAction(navController, entry, 5)
        FulfillmentsScanScreen(vm, navigateUp, showDetails, showList, finish)
    }

    @Composable
    private fun scanDetailsScreen(navController: v1.I_2, entry: NavBackStackEntry) {
        val backstackEntry = remember(key1 = entry) {
            navController.getBackStackEntry(FulfillmentsFlowRoute.route.route)
        }
        val vm = hiltViewModel<FulfillmentScanViewModel>(backstackEntry)

        // RouteAction integers 22 to 24 are used only in this helper. EntryNavigationAction 6 is
        // the details counterpart of 5 in scannerScreen.
        val navigateUp: () -> Unit = RouteAction(navController, 22)
        val finish: () -> Unit = EntryNavigationAction(navController, entry, 6)
        val openProduct = NavActionLambda(navController, 2)
        val showList: () -> Unit = RouteAction(navController, 23)
        val showSummary: () -> Unit = RouteAction(navController, 24)
        org.slf4j.helpers.b(vm, navigateUp, finish, openProduct, showList, showSummary)
    }

    @Composable
    private fun scanSummaryScreen(navController: v1.I_2, entry: NavBackStackEntry) {
        val backstackEntry = remember(key1 = entry) {
            navController.getBackStackEntry(FulfillmentsFlowRoute.route.route)
        }
        // Same flow-scoped instance as the scanner, so the summary shows what was scanned there
        // without passing data through route arguments.
        val vm = hiltViewModel<FulfillmentScanViewModel>(backstackEntry)

        val navigateUp: () -> Unit = RouteAction(navController, 25)
        ScanSummaryScreen(vm, navigateUp)
    }

    @Composable
    private fun listScreen(navController: v1.I_2) {
        val openItem = RouteBuilder(navController, 2)
        // The local names do not match the slots. navigateUp is what runs on onJustReceiveClicked,
        // and openScanner is what runs on onBackPressed. Edit by slot, not by variable name.
        val navigateUp: () -> Unit = NavigationActionCallback(navController, 1)
        val refresh: () -> Unit = NavigationActionCallback(navController, 2)
        val openScanner: () -> Unit = NavigationActionCallback(navController, 3)
        ReceiveListScreen(viewModel = null, onItemClicked = openItem, onJustReceiveClicked = navigateUp, onLoginRequested = refresh, onBackPressed = openScanner)
    }

    @Composable
    private fun receivingInfoScreen(navController: v1.I_2, entry: NavBackStackEntry) {
        val backstackEntry = remember(key1 = entry) {
            navController.getBackStackEntry(ReceiveFlowRoute.route.route)
        }
        // ReceivingViewModel is scoped to the ReceiveFlowRoute entry, so it lives as long as the
        // receive flow stays on the back stack.
        val vm = hiltViewModel<ReceivingViewModel>(backstackEntry)

        // Bundle.getBoolean returns false for a missing key, and the elvis covers a null bundle,
        // so back stays disabled unless the route explicitly sets isReviewStep to true.
        val isReviewStep = entry.arguments?.getBoolean("isReviewStep") ?: false
        val openItem = RouteBuilder(navController, 3)
        // NavigationActionCallback integers 5 to 9 are used only here, one per slot, and the slot
        // names decide when each runs. For example, finish is what fires on cancel.
        val navigateUp: () -> Unit = NavigationActionCallback(navController, 5)
        val openScanner: () -> Unit = NavigationActionCallback(navController, 6)
        val openReview: () -> Unit = NavigationActionCallback(navController, 7)
        val finish: () -> Unit = NavigationActionCallback(navController, 8)
        val close: () -> Unit = NavigationActionCallback(navController, 9)
        ReceivingInfoScreen(
            lifecycleOwner = null,
            model = vm,
            backEnabled = isReviewStep,
            onComplete = openItem,
            onStartScan = navigateUp,
            onResumeCount = openScanner,
            onCompositeProductFound = openReview,
            onCancel = finish,
            onBackPressed = close
        )
    }

    @Composable
    private fun purchaseOrderScreen(navController: v1.I_2, entry: NavBackStackEntry) {
        // The order number arrives Base64-encoded in the route arguments.
        val encodedOrderNumber = entry.arguments?.getString("orderNumber")
        // A null or empty argument gives an empty order number without decoding. Any other value
        // is decoded as Base64 and read as UTF-8 bytes, and an invalid encoding makes
        // Base64.decode throw IllegalArgumentException during composition.
        val orderNumber = if (!encodedOrderNumber.isNullOrEmpty()) {
            String(Base64.decode(encodedOrderNumber, Base64.DEFAULT), Charsets.UTF_8)
        } else {
            ""
        }
        // Missing key or null arguments both yield false, so the screen treats the order as not
        // being a purchase order unless the route sets the flag.
        val isPurchaseOrder = entry.arguments?.getBoolean("isPurchaseOrder") ?: false
        // NavigationActionCallback integers 12 and 13 are used only here, as the two ways to leave
        // the completion screen.
        val onDone: () -> Unit = NavigationActionCallback(navController, 12)
        val onClose: () -> Unit = NavigationActionCallback(navController, 13)
        CompleteScreen(onDone, onClose, orderNumber, isPurchaseOrder)
    }
}
