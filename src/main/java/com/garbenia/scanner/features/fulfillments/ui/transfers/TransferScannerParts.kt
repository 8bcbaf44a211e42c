/*
 * Builds the packing scanner's parts from the packing view model's state. The top bar is titled
 * with the header's order number. The line list is filtered by the items filter and scrolls to the
 * top when the first line changes. The bottom bar totals packed against expected and starts the
 * sync. The dialog bodies let the user choose a matched product or enter a quantity to add. Around
 * these, NetworkErrorDialog turns a failed sync's throwable into a dialog kind, and OnceLiveData
 * hands each value to an observer once.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.inventory.ReceiveProductFragment
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.formatQuantity
import com.garbenia.scanner.features.count.ui.scanner.ScanFilter
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.receive.ui.ItemListState
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.io.IOException
import java.math.BigDecimal
import java.net.SocketTimeoutException

// The parts of the packing scanner (transferScannerScreen) around its view model's state.

/** The add-product question over the scanner. */
data class ScannerSheetState(val addProductState: AddProductState = AddProductState.Hidden)

/**
 * Hidden is the default, so a new ScannerSheetState asks nothing. Confirming carries the product
 * whose quantity is being asked for.
 */
sealed class AddProductState {
    object Hidden : AddProductState()

    /** How many of [product] (just created from the scanner) to add to the transfer. */
    data class Confirming(val product: ReceiveProductFragment) : AddProductState()
}

/** Why a sync with the backend failed, as its dialog says it. */
enum class NetworkErrorDialog {
    Offline, Timeout, ServerError;

    companion object {
        /**
         * The timeout test must come before the IOException one. SocketTimeoutException is an
         * IOException, so in the other order every timeout would map to Offline. Any other
         * throwable maps to ServerError.
         */
        fun of(error: Throwable): NetworkErrorDialog = when (error) {
            is SocketTimeoutException -> Timeout
            is IOException, is com.apollographql.apollo.exception.ApolloNetworkException -> Offline
            else -> ServerError
        }
    }
}

/**
 * A LiveData whose value is delivered once: a value set reaches the observers then, not an observer registered
 * later (the screen registers its observer again each time it is shown). The same observer registered again is
 * kept once.
 */
class OnceLiveData<T> : MutableLiveData<T>() {
    /**
     * One flag shared by all observers. Each setValue sets it, and the first wrapper that delivers
     * the value clears it, so a later or re-registered observer finds it false and skips the
     * value.
     */
    private var pending = false
    /**
     * Maps each caller's observer to the single wrapper made for it, so removeObserver can find
     * the object LiveData actually holds.
     */
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // getOrPut reuses the existing wrapper, so registering the same observer again hands
        // LiveData the same object instead of a second one.
        val wrapper = wrappers.getOrPut(observer) {
            Observer<T> { value -> if (pending) { pending = false; observer.onChanged(value) } }
        }
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // An observer that is not in the map, such as one added through observeForever (which is
        // not wrapped), is removed as it stands.
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) super.removeObserver(wrapper) else super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        // pending has to be true before super.setValue, because that call dispatches to active
        // wrappers, which test the flag. For example, setValue(x) reaches the active observer, and
        // the flag is cleared. When the screen re-registers, LiveData replays x, but the wrapper
        // skips it.
        pending = true
        super.setValue(value)
    }
}

/**
 * Titles the bar with the header's order number, which is empty while headerState is null. The
 * back arrow runs onBackPressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferScannerTopBar(
    onBackPressed: () -> Unit,
    transferState: StockTransferState,
    viewModel: PackingViewModel,
    headerState: ItemListState?,
) {
    TopAppBar(
        title = { Text(stringResource(R.string.packing_title, headerState?.orderNumber.orEmpty())) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.draft_details_back))
            }
        },
    )
}

/** The packed total and Done, which syncs the packed counts (off while a sync runs). */
@Composable
fun TransferScannerBottomBar(viewModel: PackingViewModel, lineItems: List<LocalCountLineItem>, syncInProgress: Boolean) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Sums every line, not only the shown ones. For example, lines packed 2 of 3 and 5 of 5
        // give 7 packed of 8 expected.
        val packed = lineItems.fold(BigDecimal.ZERO) { sum, line -> sum + line.totalPacked }
        val expected = lineItems.fold(BigDecimal.ZERO) { sum, line -> sum + line.expectedCount }
        Text(
            stringResource(R.string.packing_packed_count, formatQuantity(packed), formatQuantity(expected)),
            style = MaterialTheme.typography.bodyMedium,
        )
        // Done is off while a sync runs and when there are no lines, so this button cannot start a
        // second sync or sync an empty transfer.
        Button(onClick = viewModel::sync, enabled = !syncInProgress && lineItems.isNotEmpty()) {
            Text(stringResource(R.string.overview_done))
        }
    }
}

/**
 * The transfer's lines with packed/expected counts (with the items filter: all, or the ones still to pack), a
 * spinner while it loads, the error when it could not be loaded. The list goes back to the top when a scan moves
 * a line there.
 */
@Composable
fun TransferScannerContent(
    transferState: StockTransferState,
    listState: LazyListState,
    itemsFilter: ScanFilter,
    viewModel: PackingViewModel,
    syncInProgress: Boolean,
    lineItems: List<LocalCountLineItem>,
    scrollRequest: MutableState<Pair<Boolean, Int>>,
    matchingProducts: MutableState<List<ReceiveProductFragment>?>,
) {
    Column(Modifier.fillMaxWidth()) {
        if (syncInProgress) LinearProgressIndicator(Modifier.fillMaxWidth())
        when (transferState) {
            TransferLoadFailed -> Text(stringResource(R.string.error_loading_data), Modifier.padding(16.dp))
            // Failure is tested first. Any other state that is not a loaded count, such as Outlet
            // before loading, shows the spinner.
            !is StockTransferCount -> CircularProgressIndicator(Modifier.padding(16.dp))
            else -> {
                // With the none option, only lines still short are kept: 3 of 5 stays, while 5 of
                // 5 or 6 of 5 drops. Any other filter keeps every line.
                val shown = if (itemsFilter === ScanFilterOption.none) {
                    lineItems.filter { it.totalPacked < it.expectedCount }
                } else {
                    lineItems
                }
                val topLine = lineItems.firstOrNull()?.productId
                // Keyed on the first unfiltered line's productId. The scroll runs when another
                // product becomes first, as when A, B turns into B, A, and not when a count
                // changes. An empty list gives null and no scroll.
                LaunchedEffect(topLine) { if (topLine != null) listState.animateScrollToItem(0) }
                LazyColumn(state = listState) {
                    // Lines are keyed by productId, so each id must be unique among the shown
                    // lines, because LazyColumn rejects duplicate keys.
                    items(shown, key = { it.productId }) { line ->
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                            Column(Modifier.weight(1f)) {
                                Text(line.variantName ?: line.productName, style = MaterialTheme.typography.bodyMedium)
                                Text(line.productSku, style = MaterialTheme.typography.bodySmall)
                            }
                            Text("${formatQuantity(line.totalPacked)}/${formatQuantity(line.expectedCount)}")
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}

/** The products a code matched: tapping one (or outside) closes the list. */
@Composable
fun ProductSelectionDialogContent(
    products: List<ReceiveProductFragment>,
    matchingProducts: MutableState<List<ReceiveProductFragment>?>,
) {
    Column(Modifier.padding(16.dp)) {
        products.forEach { product ->
            Column(Modifier.fillMaxWidth().clickable { matchingProducts.value = null }.padding(vertical = 8.dp)) {
                Text(product.variantName ?: product.name, style = MaterialTheme.typography.bodyMedium)
                Text(product.sku, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The add-product question: the product, how many (1 unless edited), Cancel and Add. */
@Composable
fun AddProductDialogContent(
    messageBody: String,
    messageTitle: String,
    productName: String,
    productSku: String?,
    onDismiss: () -> Unit,
    onConfirm: (BigDecimal) -> Unit,
) {
    // Starts at DEFAULT_QUANTITY and survives recomposition, so an edit is kept while the dialog
    // stays composed.
    val quantity = remember { mutableStateOf(DEFAULT_QUANTITY) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(messageTitle, style = MaterialTheme.typography.titleMedium)
        Text(messageBody, style = MaterialTheme.typography.bodyMedium)
        Text(productName, style = MaterialTheme.typography.bodyLarge)
        productSku?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        OrderedQuantityField(onOrderedQuantityChanged = { quantity.value = it }, modifier = Modifier)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
            // Add passes the latest value the field reported, or DEFAULT_QUANTITY if nothing was
            // entered.
            TextButton(onClick = { onConfirm(quantity.value) }) { Text(stringResource(R.string.add_to_existing_add)) }
        }
    }
}
