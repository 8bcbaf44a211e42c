/*
 * Builds the list-editing screen in Jetpack Compose from EditListViewModel and AddProductViewModel
 * state, placing it inside the scanner bottom-sheet scaffold with an approval dialog, an actions
 * sheet and a saving dialog layered on top. The scaffold's content slot switches between
 * SearchResults, which renders the local and catalog lookup states, and BrowseLayout, which lists
 * products and scrolls to rows named by one-shot events. Values passed in by navigation, such as
 * an added purchase-order id or an updated product pair, are handed to the view model once, and
 * then the matching consumed callback runs so the caller can clear them. editListScreen adapts the
 * screen for callers that pass an optional view model and untyped callbacks, getting a view model
 * from Hilt when none is given.
 */
@file:JvmName("EditListScreenKt")

package com.garbenia.scanner.features.lists.ui.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.theme.AppDimens
import com.mitenex.lightbox.data.domain.EntryType
import com.garbenia.scanner.R
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScannerBottomSheetScreen
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel
import com.garbenia.scanner.features.products.ui.LightboxRequest
import dialogs.TitledDialog
import domain.sell.ProductListSuccess
import domain.sell.SaleProduct
import domain.sell.SaleVariantGroup
import domain.sell.SearchEmpty
import domain.sell.SearchIdle
import domain.sell.SearchLoading
import inventory.report.EntryTypeParcel
import inventory.report.NoEntry
import kotlinx.collections.immutable.ImmutableList
import domain.sell.ProductListItem
import org.slf4j.helpers.i
import typography.BodyText
import typography.SectionHeader

/**
 * Highlight and expansion are stored as positions in products, not as product identities. If the
 * list is reordered or shortened, a stored index then points at whatever row sits at that
 * position.
 */
@Composable
@JvmName("browseLayout")
fun BrowseLayout(
    products: ImmutableList<ListProduct>,
    viewModel: EditListViewModel,
) {
    // Shared between the LazyColumn and the event effect, which scrolls it. It is created even
    // when the list is empty and no LazyColumn uses it.
    val listState = rememberLazyListState()
    // Stays null until the LiveData emits, so the effect below does nothing on first composition.
    val listEvent by viewModel.events.observeAsState()
    // Only the event effect assigns this, and nothing in this function sets it back to null, so
    // the last row an event targeted stays highlighted.
    var highlightedIndex by remember { mutableStateOf<Int?>(null) }
    // A single index means at most one row is expanded at a time. Collapsing a row, or any scroll
    // event, sets it to null.
    var expandedIndex by remember { mutableStateOf<Int?>(null) }

    // Scrolls to and highlights the row an event points at.
    LaunchedEffect(listEvent) {
        // The safe-call chain turns a null event, null content or null index into a no-op. The
        // effect is keyed on listEvent, so it runs again only when a different event object
        // arrives.
        listEvent?.getContentIfNotHandled()?.index?.let { index ->
            expandedIndex = null
            // The highlight is set before the suspending scroll. If a newer event cancels this
            // effect mid-animation, the row is still marked.
            highlightedIndex = index
            // animateScrollToItem suspends until the animation ends and is cancelled if listEvent
            // changes while it runs.
            listState.animateScrollToItem(index)
        }
    }

    i(
        Modifier.padding(top = AppDimens.paddingSmall),
        stringResource(R.string.product_title),
        stringResource(R.string.edit_list_quantity_header),
        true,
    )

    // An empty list shows a centered message in place of the LazyColumn, so events that arrive
    // while the list is empty scroll nothing visible.
    if (products.isEmpty()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            BodyText(
                text = stringResource(R.string.edit_list_browse_empty),
                textAlign = TextAlign.Center,
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = AppDimens.paddingMedium),
            )
        }
    } else {
        LazyColumn(state = listState) {
            // The index here is the same position that events carry and that highlightedIndex and
            // expandedIndex are compared against. Rows are not given a key, so identity follows
            // position.
            itemsIndexed(products) { index, product ->
                EditListItem(
                    product = product,
                    isHighlighted = highlightedIndex == index,
                    isExpanded = expandedIndex == index,
                    onExpandedChange = { expanded -> expandedIndex = if (expanded) index else null },
                    onAction = viewModel::onAction,
                )
            }
        }
    }
}

/**
 * Each LaunchedEffect keyed on a navigation value passes it to the view model and then calls the
 * matching consumed callback. When the caller resets the value to null, the effect runs again with
 * null and does nothing. For example, purchaseOrderId "A" goes to addExistingPurchaseOrder("A")
 * and then onAddedPurchaseOrderConsumed().
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditListScreen(
    viewModel: EditListViewModel = hiltViewModel(),
    addProductToListViewModel: AddProductViewModel,
    onBackPressed: () -> Unit,
    onCreatePurchaseOrderRequested: (PurchaseOrderDraft) -> Unit,
    onAddToExistingPurchaseOrderRequested: (PurchaseOrderDraft) -> Unit,
    onCreateStockTransferRequested: (PurchaseOrderDraft) -> Unit,
    onAddToExistingTransferRequested: (PurchaseOrderDraft) -> Unit,
    onViewListRequested: (EditListAction.ViewList) -> Unit,
    onLightboxRequest: (LightboxRequest) -> Unit,
    purchaseOrderId: String?,
    onAddedPurchaseOrderConsumed: () -> Unit,
    purchaseOrderPair: Pair<Int, String>?,
    stockTransferPair: Pair<Int, String>?,
    stockTransferId: String?,
    onAddedStockTransferConsumed: () -> Unit,
    onOrderUpdatedConsumed: () -> Unit,
) {
    // ScanModeActive is shown until the flow emits its first value.
    val scanScreenMode by viewModel.scanScreenMode.collectAsStateWithLifecycle(initialValue = ScanModeActive)
    // Null until the LiveData emits; it is passed unchanged to the scaffold.
    val navigationEvents by viewModel.navigationEvents.observeAsState(null)

    // This one flag drives three things: the search bar's spinner, whether the back handler below
    // is enabled, and whether the content slot shows search results or the browse list.
    val isLoading by viewModel.isLoadingFlow.collectAsStateWithLifecycle()
    val pendingItems by viewModel.pendingItems.collectAsStateWithLifecycle()
    // Kept with remember, so it lasts only as long as this composition. Each edit also reaches the
    // view model through onQueryChanged.
    var query by remember { mutableStateOf("") }
    // localResults feeds the product count and the actions sheet.
    val localResults by viewModel.productsFlow.collectAsStateWithLifecycle()
    // catalogResults feeds BrowseLayout and the actions sheet.
    val catalogResults by viewModel.catalogResults.collectAsStateWithLifecycle()
    val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
    var showActionsSheet by remember { mutableStateOf(false) }

    val drivers by addProductToListViewModel.addedProducts.collectAsStateWithLifecycle()

    // Runs on first composition with the current value and again each time addedProducts changes.
    // Each value is forwarded to onAddDrivers and then acknowledged with onDriversConsumed.
    LaunchedEffect(drivers) {
        viewModel.onAddDrivers(drivers)
        addProductToListViewModel.onDriversConsumed()
    }

    LaunchedEffect(purchaseOrderPair) {
        // The pair is destructured into a list id and a product string.
        purchaseOrderPair?.let { (listId, product) ->
            viewModel.onUpdateProductInPO(listId, product)
            // Purchase-order and stock-transfer updates share this one consumed callback.
            onOrderUpdatedConsumed()
        }
    }

    LaunchedEffect(stockTransferPair) {
        stockTransferPair?.let { (listId, product) ->
            viewModel.onUpdateProductInST(listId, product)
            // Uses the same consumed callback as the purchase-order pair above.
            onOrderUpdatedConsumed()
        }
    }

    LaunchedEffect(purchaseOrderId) {
        purchaseOrderId?.let {
            viewModel.addExistingPurchaseOrder(it)
            onAddedPurchaseOrderConsumed()
        }
    }

    LaunchedEffect(stockTransferId) {
        stockTransferId?.let {
            viewModel.addExistingStockTransfer(it)
            onAddedStockTransferConsumed()
        }
    }

    // Only while isLoading is true does back go to the view model. Otherwise this handler is
    // disabled and back falls through to the next registered handler.
    BackHandler(enabled = isLoading) {
        viewModel.onBackPressed()
    }

    // Slots are passed by position: top bar, product count, search bar, main content, then scan
    // mode, a flag, the command handler, navigation events and the action handler.
    ScannerBottomSheetScreen(
        {
            // The more button only raises showActionsSheet; the sheet itself is composed further
            // down.
            EditListTopBar(
                onBackPressed = onBackPressed,
                onMoreClicked = { showActionsSheet = true },
            )
        },
        { ListProductCount(products = localResults) },
        {
            EditListSearchBar(
                query = query,
                isSearching = isLoading,
                onQueryChange = {
                    query = it
                    viewModel.onQueryChanged(it)
                },
            )
        },
        {
            // The results flow is collected only inside this branch, so its subscription exists
            // only while isLoading is true.
            if (isLoading) {
                val searchResults by viewModel.searchResults.collectAsStateWithLifecycle()
                SearchResults(
                    query = query,
                    searchResults = searchResults,
                    onCatalogProductSelected = onLightboxRequest,
                    onLocalProductSelected = onLightboxRequest,
                    onCompositeProductSelected = viewModel::onCompositeProductSelected,
                )
            } else {
                // The browse list is given catalogResults, not localResults.
                BrowseLayout(products = catalogResults, viewModel = viewModel)
            }
        },
        scanScreenMode,
        false,
        viewModel::onHandleCommand,
        navigationEvents,
        viewModel::onAction,
    )

    // Only while this flag is true is the approval dialog composed, and dismissing it goes back to
    // the view model.
    val dialogVisible by viewModel.isDialogVisibleFlow.collectAsStateWithLifecycle()

    if (dialogVisible) {
        TitledDialog(
            title = stringResource(R.string.text_generate_list_approve),
            onDismissRequest = viewModel::onApprovalDialogDismissed,
        ) {
            ApprovalContent(viewModel = viewModel)
        }
    }

    if (showActionsSheet) {
        // Created inside the if, so each opening gets a fresh state. skipPartiallyExpanded opens
        // the sheet fully in one step.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = { showActionsSheet = false },
            sheetState = sheetState,
            tonalElevation = 0.dp,
        ) {
            // The sheet's own dismiss and the ModalBottomSheet's dismiss both clear the same flag.
            EditListActionsSheet(
                products = localResults,
                pendingItems = pendingItems,
                catalogResults = catalogResults,
                onCreatePurchaseOrderRequested = onCreatePurchaseOrderRequested,
                onAddToExistingPurchaseOrderRequested = onAddToExistingPurchaseOrderRequested,
                onCreateStockTransferRequested = onCreateStockTransferRequested,
                onAddToExistingTransferRequested = onAddToExistingTransferRequested,
                onViewListRequested = onViewListRequested,
                onAction = viewModel::onAction,
                onDismiss = { showActionsSheet = false },
            )
        }
    }

    // Visibility is read from isSaving, while dismissing calls setDialogVisibility(false) on the
    // view model.
    if (isSaving) {
        TitledDialog(
            title = stringResource(R.string.edit_list_save_title),
            onDismissRequest = { viewModel.setDialogVisibility(false) },
        ) {
            EditListContent(
                viewModel = viewModel,
                onBackButtonPressed = onBackPressed,
            )
        }
    }

    val selectedProduct by viewModel.selectedProduct.collectAsStateWithLifecycle()

    // Follows the same hand-off and consume pattern: a non-null selection opens the lightbox and
    // then onLightboxRequestConsumed is called.
    LaunchedEffect(selectedProduct) {
        selectedProduct?.let {
            onLightboxRequest(it)
            viewModel.onLightboxRequestConsumed()
        }
    }
}

/**
 * Local and catalog states are rendered by two independent whens, so any mix can appear. For
 * example, local SearchEmpty with an empty catalog ProductListSuccess shows the empty message,
 * then the catalog header, then the no-results line containing the query.
 */
@Composable
fun SearchResults(
    query: String?,
    searchResults: LookupResults,
    onCatalogProductSelected: (LightboxRequest) -> Unit,
    onLocalProductSelected: (LightboxRequest) -> Unit,
    onCompositeProductSelected: () -> Unit,
) {
    val catalogResults = searchResults.catalogResults

    // This is a plain Column with verticalScroll, not a lazy list, so every result row is composed
    // at once.
    Column(
        modifier =
            Modifier
                .padding(horizontal = AppDimens.paddingMedium)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(AppDimens.paddingSmall),
    ) {
        // The list's own matches come first, catalog matches below them.
        when (val localResults = searchResults.localResults) {
            // Idle renders nothing for this section.
            SearchIdle -> Unit
            SearchEmpty ->
                BodyText(
                    text = stringResource(R.string.error_save_title),
                    textAlign = TextAlign.Center,
                    modifier =
                        Modifier
                            .padding(AppDimens.paddingMedium)
                            .fillMaxWidth(),
                )
            SearchLoading ->
                Column(verticalArrangement = Arrangement.spacedBy(AppDimens.paddingMedium)) {
                    SectionHeader(text = stringResource(R.string.edit_list_local_results))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(AppDimens.progressSize))
                    }
                }
            is ProductListSuccess ->
                if (localResults.items.isNotEmpty()) {
                    // Reached only when there are local items. An empty local success renders
                    // nothing at all, unlike the catalog section, which always shows its header
                    // and a no-results line.
                    SectionHeader(text = stringResource(R.string.edit_list_local_results))
                    SearchResultList(
                        results = localResults,
                        onProductSelected = onLocalProductSelected,
                        onCompositeProductSelected = onCompositeProductSelected,
                    )
                }
        }

        // catalogResults is a local val, so the when can smart-cast it to ProductListSuccess.
        when (catalogResults) {
            SearchIdle -> Unit
            SearchEmpty ->
                BodyText(
                    text = stringResource(R.string.error_save_title),
                    textAlign = TextAlign.Center,
                    modifier =
                        Modifier
                            .padding(AppDimens.paddingMedium)
                            .fillMaxWidth(),
                )
            SearchLoading ->
                Column(verticalArrangement = Arrangement.spacedBy(AppDimens.paddingMedium)) {
                    SectionHeader(text = stringResource(R.string.count_products_all))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(AppDimens.progressSize))
                    }
                }
            is ProductListSuccess -> {
                SectionHeader(text = stringResource(R.string.count_products_all))
                if (catalogResults.items.isEmpty()) {
                    // A null query is formatted as an empty string in the no-results text.
                    BodyText(text = stringResource(R.string.transfer_edit_search_no_catalog_results, query ?: ""))
                } else {
                    SearchResultList(
                        results = catalogResults,
                        onProductSelected = onCatalogProductSelected,
                        onCompositeProductSelected = onCompositeProductSelected,
                    )
                }
            }
        }
    }
}

/**
 * Rows are emitted with forEach inside the caller's scrolling Column. A SaleVariantGroup opens its
 * own lightboxRequest and, unlike SaleProduct, is never routed to the composite callback.
 */
@Composable
fun SearchResultList(
    results: ProductListSuccess,
    onProductSelected: (LightboxRequest) -> Unit,
    onCompositeProductSelected: () -> Unit,
) {
    results.items.forEach { item ->
        when (item) {
            is SaleProduct -> {
                // Variants open the lightbox on their parent with the variant as the entry.
                val lightboxRequest =
                    if (item.isVariant) {
                        // When a variant has no parentId, it falls back to its own id, so id "v7"
                        // with parentId null opens on "v7" with "v7" as the entry.
                        LightboxRequest(
                            item.parentId ?: item.id,
                            EntryTypeParcel(EntryType.SEARCHED, item.id),
                            EntryType.SEARCHED,
                        )
                    } else {
                        // Non-variant products open on their own id with NoEntry.
                        LightboxRequest(item.id, NoEntry, EntryType.SEARCHED)
                    }
                ProductListItem(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = AppDimens.paddingSmall)
                            .clickable {
                                // Composites take priority over the lightbox, so the request built
                                // above goes unused for them.
                                if (item.isComposite) {
                                    onCompositeProductSelected()
                                } else {
                                    onProductSelected(lightboxRequest)
                                }
                            },
                    title = item.name,
                    subtitle = item.sku,
                    leadingContent = { ProductThumbnail(imageUrl = item.imageUrl) },
                )
            }
            is SaleVariantGroup ->
                ProductListItem(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clickable { onProductSelected(item.lightboxRequest) },
                    title = item.name,
                    subtitle = item.sku,
                    leadingContent = { ProductThumbnail(imageUrl = item.imageUrl) },
                )
        }
    }
}

/**
 * The edit-list screen as the NavHost and its compiled callers call it. The routes pass null for the view model (the
 * entry's own is taken); the order and view callbacks are the route handlers, which take the list's id; the
 * lightbox callback takes the request.
 */
@Composable
fun editListScreen(
    viewModel: EditListViewModel?,
    addProductToListViewModel: AddProductViewModel,
    onBackPressed: () -> Unit,
    onCreatePurchaseOrder: (Any?) -> Unit,
    onAddToExistingPurchaseOrder: (Any?) -> Unit,
    onCreateStockTransfer: (Any?) -> Unit,
    onAddToExistingTransfer: (Any?) -> Unit,
    onViewList: (Any?) -> Unit,
    onLightboxRequest: (Any?) -> Any?,
    purchaseOrderId: String?,
    onAddedPurchaseOrderConsumed: () -> Unit,
    purchaseOrderPair: Pair<Int, String>?,
    stockTransferPair: Pair<Int, String>?,
    stockTransferId: String?,
    onAddedStockTransferConsumed: () -> Unit,
    onOrderUpdatedConsumed: () -> Unit,
) {
    // The parameter is shadowed. Null is resolved through hiltViewModel for the current owner, and
    // a non-null value is used as given.
    val viewModel = viewModel ?: hiltViewModel<EditListViewModel>()
    // Each typed callback ignores its own argument and passes viewModel.listId instead. For
    // example, onCreatePurchaseOrderRequested(draft) calls onCreatePurchaseOrder(listId). The
    // lightbox request is passed through unchanged, and the callback's return value is dropped.
    EditListScreen(
        viewModel = viewModel,
        addProductToListViewModel = addProductToListViewModel,
        onBackPressed = onBackPressed,
        onCreatePurchaseOrderRequested = { onCreatePurchaseOrder(viewModel.listId) },
        onAddToExistingPurchaseOrderRequested = { onAddToExistingPurchaseOrder(viewModel.listId) },
        onCreateStockTransferRequested = { onCreateStockTransfer(viewModel.listId) },
        onAddToExistingTransferRequested = { onAddToExistingTransfer(viewModel.listId) },
        onViewListRequested = { onViewList(viewModel.listId) },
        onLightboxRequest = { onLightboxRequest(it) },
        purchaseOrderId = purchaseOrderId,
        onAddedPurchaseOrderConsumed = onAddedPurchaseOrderConsumed,
        purchaseOrderPair = purchaseOrderPair,
        stockTransferPair = stockTransferPair,
        stockTransferId = stockTransferId,
        onAddedStockTransferConsumed = onAddedStockTransferConsumed,
        onOrderUpdatedConsumed = onOrderUpdatedConsumed,
    )
}

/** The edit-list screen in compiled shape (composer and changed mask), as its restart lambda (EditScreenContent) calls it. */
@Suppress("UNUSED_PARAMETER")
fun editListScreen(
    viewModel: EditListViewModel?, addProductToListViewModel: AddProductViewModel, onBackPressed: () -> Unit,
    onCreatePurchaseOrder: (Any?) -> Unit, onAddToExistingPurchaseOrder: (Any?) -> Unit, onCreateStockTransfer: (Any?) -> Unit,
    onAddToExistingTransfer: (Any?) -> Unit, onViewList: (Any?) -> Unit, onLightboxRequest: (Any?) -> Any?, purchaseOrderId: String?,
    onAddedPurchaseOrderConsumed: () -> Unit, purchaseOrderPair: Pair<Int, String>?, stockTransferPair: Pair<Int, String>?,
    stockTransferId: String?, onAddedStockTransferConsumed: () -> Unit, onOrderUpdatedConsumed: () -> Unit,
    composer: androidx.compose.runtime.Composer?, changed: Int,
) = app.compose.invokeComposable(composer) {
    // Forwards the sixteen screen arguments in the same order. changed is not read, and composer
    // reaches only invokeComposable.
    editListScreen(
        viewModel, addProductToListViewModel, onBackPressed, onCreatePurchaseOrder, onAddToExistingPurchaseOrder, onCreateStockTransfer,
        onAddToExistingTransfer, onViewList, onLightboxRequest, purchaseOrderId, onAddedPurchaseOrderConsumed, purchaseOrderPair,
        stockTransferPair, stockTransferId, onAddedStockTransferConsumed, onOrderUpdatedConsumed,
    )
}

/** Sets a remembered flag (a dialog's visibility), as the screen's Java actions (SetDialogVisibilityAction) call it. */
fun setBooleanState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    // Writing value directly causes every composable that reads this state to recompose.
    state.value = value
}
