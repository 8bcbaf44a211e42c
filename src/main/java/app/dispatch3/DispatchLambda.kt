/*
 * Packs many small, unrelated callbacks into one function object. An integer selector picks a
 * branch, and three captured values plus the invoke argument are cast to whatever types that
 * branch needs. The branches run SQLite reads that map rows into version, consignment and
 * pending-count models, start Koin with the app's modules, and fill lazy Compose lists for
 * location, product image, transfer, search and purchase-order screens. Others react to scans,
 * sale edits, picked times and one-shot screen states. No state is shared between branches, and a
 * capture or argument of the wrong type for the chosen selector fails with ClassCastException at
 * its cast.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dispatch3

import android.content.Context
import android.graphics.RectF
import android.media.Image
import android.os.SystemClock
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.room.util.a_2
import androidx.work.WorkManager
import appmodules.AppModules
import barcodes.DetectedBarcode
import app.ui.common.ViewDragCallback
import catalogrows.SkuRow
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.lightbox.ui.ComposableSlotLambda
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.addproduct.locations.InitialisedFilterState
import com.garbenia.scanner.features.addproduct.locations.LocationFilter
import com.garbenia.scanner.features.addproduct.locations.LocationInputItemsIndexedDefault2
import com.garbenia.scanner.features.addproduct.locations.LocationInputItemsIndexedDefault3
import com.garbenia.scanner.features.addproduct.locations.LocationLambdas
import com.garbenia.scanner.features.addproduct.ui.input.ProductImagesItemsDefault1
import com.garbenia.scanner.features.addproduct.ui.input.ProductImagesItemsDefault3
import com.garbenia.scanner.features.addproduct.ui.input.ProductImagesItemsDefault4
import com.garbenia.scanner.features.jalderel.catalog.JaldeRelImportViewModel
import com.garbenia.scanner.features.consignments.base.data.local.ConsignmentDaoImpl
import com.garbenia.scanner.features.consignments.base.data.local.PendingCountDaoImpl
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.consignments.base.data.local.model.PendingCountStatus
import com.garbenia.scanner.features.consignments.base.ui.scanner.ScannerCanvasView
import com.garbenia.scanner.features.consignments.base.ui.scanner.ScannerSelectionState
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingState
import com.garbenia.scanner.features.fulfillments.ui.transfers.StockTransferCount
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferSummaryComposables
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferSummaryItemsDefault1
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferSummaryItemsDefault3
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferSummaryItemsDefault4
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.AddToExistingComposables
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.SelectTransferViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.TransferItemContent
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.CompletedRedirect
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.CreateTransferFormState
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsEmpty
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsState
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.CatalogSearchItemsDefault1
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.CatalogSearchItemsDefault3
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.CatalogSearchItemsDefault4
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditComposables
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.LineItemSearchItemsDefault1
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.LineItemSearchItemsDefault3
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.LineItemSearchItemsDefault4
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.SearchResults
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.TransferMessageItemContent
import com.garbenia.scanner.features.lists.ui.updateorder.SelectOrderState
import com.garbenia.scanner.features.purchaseorder.select.PurchaseOrderSelectComposables
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderItemsDefault1
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderItemsDefault3
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderItemsDefault4
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderViewModel
import com.garbenia.scanner.features.receive.ui.reconcile.ProductInfo
import com.garbenia.scanner.features.scanner.ScanFeedback
import com.garbenia.scanner.features.scanner.ScanSuccess
import com.garbenia.scanner.features.scanner.ScannerEventBase
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.ui.lineItemDetails.LineItemDetailsViewModel
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import app.parcel.EventEntryComparator
import app.ui.screens.ScreenContent
import app.consignments.model.Consignment
import app.consignments.model.PendingCount
import converters.Converters
import ui.datetime.CombinedDateTimeState
import androidx.sqlite.SQLiteConnection
import org.koin.core.logger.Logger
import org.koin.core.registry.InstanceRegistry
import org.koin.core.KoinApplication
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.a
import org.koin.core.logger.Level
import versioning.VersionEntity
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.NoWhenBranchMatchedException

/**
 * The selector and the three captured values are fixed at construction, so one instance can be
 * invoked repeatedly and always runs the same branch. Any selector outside 0 to 16 falls to the
 * final time-picker branch.
 */
class DispatchLambda(
    val first: Any?,
    val selector: Int,
    val second: Any?,
    val third: Any?,
) : (Any?) -> Any? {

    /**
     * Casts to generic types such as MutableState, Function1 and LazyPagingItems cannot check
     * their type arguments at runtime. A mismatch there surfaces later, where the value is used,
     * rather than at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Branches 0, 5, 6, 15 and 16 return their own result; every other branch falls through to
        // the Unit return at the end.
        when (selector) {

            // Reads at most one versions row for the captured entity and type. The dao turns both
            // enums into text for binding and turns the stored text back into enums, so both
            // directions must agree for a row to be found and rebuilt.
            0 -> {
                val dao = first as VersionDao
                val vendEntity = second as VendEntity
                val type = third as VersionType
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM versions WHERE vendEntity = ? AND type = ? AND id = ''")
                try {
                    statement.bindText(1, dao.entityToName(vendEntity))
                    statement.bindText(2, dao.versionTypeToName(type))
                    // These four values are used below as the column indexes when reading the
                    // stepped row.
                    val vendEntityColumnIndex = a_2.g(statement, "vendEntity")
                    val typeColumnIndex = a_2.g(statement, "type")
                    val productIdColumnIndex = a_2.g(statement, "id")
                    val versionColumnIndex = a_2.g(statement, "value")
                    // Only the first matching row is read; further rows are ignored, and no row at
                    // all yields null.
                    if (statement.step()) {
                        return VersionEntity(
                            dao.nameToEntity(statement.getText(vendEntityColumnIndex)),
                            dao.nameToVersionType(statement.getText(typeColumnIndex)),
                            statement.getText(productIdColumnIndex),
                            statement.getLong(versionColumnIndex),
                        )
                    }
                    return null
                } finally {
                    // Closing in finally releases the prepared statement whether a row was found,
                    // none was found or reading threw.
                    statement.close()
                }
            }

            // Starts Koin. The captured Context is passed first, then five fixed app modules plus
            // two built from the captured WorkManager and analytics dependencies are loaded
            // together.
            1 -> {
                val koinApp = input as KoinApplication
                org.koin.android.ext.koin.a_2.b(koinApp, first as Context?)

                val modulesList = mutableListOf(
                    AppModules.firstModule,
                    AppModules.secondModule,
                    AppModules.thirdModule,
                    AppModules.fourthModule,
                    AppModules.fifthModule,
                )
                // The two dependency-based modules are appended after the five fixed ones, giving
                // seven modules in this load order.
                modulesList += ViewDragCallback.buildModule(androidx.room.paging.util.b_2(second as WorkManager?, 4))
                modulesList += ViewDragCallback.buildModule(androidx.room.paging.util.b_2(third as AnalyticsDependencies?, 5))

                modulesList.also { loadedModules ->
                    val koinImpl = koinApp.koin
                    val level = Level.INFO
                    // Timing and the definition count are gathered only when the logger accepts
                    // INFO; otherwise the else path loads the same list with no measurement.
                    if ((koinImpl.logger as Logger).isAt(level)) {
                        val startTime = System.nanoTime()
                        koinImpl.loadModules(loadedModules, koinApp.allowOverride)

                        // Nanoseconds are divided by 1,000,000.0 to give fractional milliseconds,
                        // for example a 2,500,000 ns load logs as 2.5 ms.
                        val dur = ((System.nanoTime() - startTime) / 1000000.0)
                        val durValue = dur.toDouble()
                        // The count is the size of the registry's definitions map after loading,
                        // so it covers everything registered so far, not only these seven modules.
                        val totalDefs = ((koinImpl.registry as InstanceRegistry).definitions as ConcurrentHashMap<*, *>).size
                        (koinImpl.logger as Logger).display(level, "Started ${totalDefs} definitions in $durValue ms")
                    } else
                        koinImpl.loadModules(loadedModules, koinApp.allowOverride)
                }
            }

            // Location sub-level list. The sub-level count and list are passed to the scope, with
            // per-item content receiving the sub-levels, the filter, the captured Function2 and
            // the optional keyboard controller; outletsLambda is passed after them.
            2 -> {
                val lazyListScope = input as LazyListScope
                val groupedItems = first as LocationFilter

                // The captured LocationFilter must already be an InitialisedFilterState; any other
                // filter throws ClassCastException here.
                val filter = groupedItems as InitialisedFilterState
                val items = filter.availableSubLevels
                val intervals = lazyListScope as LazyListScope
                intervals.u(
                    items.size, null,
                    LocationInputItemsIndexedDefault2(items),
                    androidx.compose.runtime.internal.a_2(true, -1091073711,
                        LocationInputItemsIndexedDefault3(
                            items,
                            groupedItems,
                            second as Function2<*, *, *>,
                            third as SoftwareKeyboardController?
                        )
                    )
                )

                intervals.t(
                    LocationLambdas.outletsLambda
                )
            }

            3 -> {
                // Product image list. A header slot wrapping the captured Function0 is passed
                // first, then the captured map's entries, with the captured Function1 given to
                // each item's content.
                val scope = input as LazyListScope
                val textFile = second as Function0<*>
                LazyListScope.a(scope,
                    androidx.compose.runtime.internal.a_2(true, 1522163445,
                        ComposableSlotLambda(textFile, 2)
                    )
                )

                // The map's entries become a fresh list of pairs sorted by
                // EventEntryComparator(24). The same sorted list goes to both the key lambda and
                // the content lambda, so their indices line up.
                val sortedProducts = (first as ImmutableMap<*, *>).toList().sortedWith(EventEntryComparator(24))
                (scope as LazyListScope).u(sortedProducts.size, null,
                    ProductImagesItemsDefault3(ProductImagesItemsDefault1, sortedProducts),
                    androidx.compose.runtime.internal.a_2(true, -632812321,
                        ProductImagesItemsDefault4(sortedProducts, third as Function1<*, *>)))
            }

            // Scanner events. Only a ScanSuccess with a non-null barcode does anything; other
            // events and null barcodes are ignored.
            4 -> {
                val event = input as ScannerEventBase
                if (event is ScanSuccess) {
                    event.barcode?.let {
                        // Feedback fires for every accepted barcode, before the SKU row lookup and
                        // regardless of whether a matching row exists.
                        ScanFeedback.handleEventDefault(
                            first as ScanFeedback,
                            ScanFilterOption.all
                        )

                        // i1 picks the SKU row by its position field, not by list index.
                        val i1 = ((third as MutableIntState) as MutableIntState).i()

                        val skuRows = (second as JaldeRelImportViewModel).skuRows
                        val found =
                            skuRows.firstOrNull { sku -> sku.position == i1 }
                        // Only the first row at that position is replaced. It is removed, and a
                        // copy carrying the scanned barcode type and display value is added with
                        // add rather than inserted at the old index.
                        found?.let { row ->
                            skuRows.remove(row)
                            skuRows.add(
                                SkuRow.copyWithDefaults(row, null, it.barcodeType, it.displayValue, null, 103)
                            )
                        }
                    }
                }
            }

            // Runs the caller-supplied SQL string, binding the captured statuses as text, and
            // returns every matching consignment.
            5 -> {
                val status = second as List<*>
                val connection = input as SQLiteConnection
                val statement = connection.prepare(first as String)
                try {
                    // SQLite parameters are 1-based, so status i is bound to placeholder i + 1.
                    // For example, statuses [A, B] bind to placeholders 1 and 2, each converted by
                    // the dao's toStatusString.
                    status.forEachIndexed { index, status -> statement.bindText(index + 1,
                        (third as ConsignmentDaoImpl).toStatusString(status as ConsignmentStatus)
                    ) }
                    val _cursorIndexOfId = a_2.g(statement, "id")
                    val _cursorIndexOfOutletId = a_2.g(statement, "outletId")
                    val _cursorIndexOfSourceOutletId =
                        a_2.g(statement, "sourceOutletId")
                    val _cursorIndexOfSupplierId = a_2.g(statement, "supplierId")
                    val _cursorIndexOfReference = a_2.g(statement, "reference")
                    val _cursorIndexOfSupplierInvoice =
                        a_2.g(statement, "supplierInvoice")
                    val _cursorIndexOfName = a_2.g(statement, "name")
                    val _cursorIndexOfType = a_2.g(statement, "type")
                    val _cursorIndexOfStatus = a_2.g(statement, "status")
                    val _cursorIndexOfDueAt = a_2.g(statement, "dueAt")
                    val _cursorIndexOfReceivedAt = a_2.g(statement, "receivedAt")
                    val _cursorIndexOfCreatedAt = a_2.g(statement, "createdAt")
                    val _cursorIndexOfVersion = a_2.g(statement, "version")
                    val _cursorIndexOfCompletedLocallyAt =
                        a_2.g(statement, "completedLocallyAt")
                    val _cursorIndexOfTotalCounted =
                        a_2.g(statement, "totalCounted")
                    val _cursorIndexOfDeleted = a_2.g(statement, "deleted")
                    val _result = ArrayList<Consignment>()
                    // Each stepped row becomes one Consignment; with no matching rows the result
                    // is an empty list, never null.
                    while (statement.step()) {
                        // deleted is stored as an integer and becomes true for any non-zero value.
                        // version is read with getLong without a null check, unlike the four
                        // timestamp columns.
                        val _item = Consignment(
                            id = statement.getText(_cursorIndexOfId),
                            outletId = statement.getText(_cursorIndexOfOutletId),
                            sourceOutletId = statement.getText(_cursorIndexOfSourceOutletId),
                            supplierId = statement.getText(_cursorIndexOfSupplierId),
                            reference = statement.getText(_cursorIndexOfReference),
                            supplierInvoice = statement.getText(_cursorIndexOfSupplierInvoice),
                            name = statement.getText(_cursorIndexOfName),
                            type = statement.getText(_cursorIndexOfType),
                            status =
                                (third as ConsignmentDaoImpl).fromStatusString(statement.getText(_cursorIndexOfStatus)),
                            dueAt =
                                Converters.fromTimestamp(
                                    if (statement.isNull(_cursorIndexOfDueAt)) {
                                        // isNull is checked first so that a SQL NULL reaches
                                        // fromTimestamp as null instead of being read as a number;
                                        // the same pattern repeats for receivedAt, createdAt and
                                        // completedLocallyAt.
                                        null
                                    } else {
                                        statement.getLong(_cursorIndexOfDueAt)
                                    },
                                ),
                            receivedAt =
                                Converters.fromTimestamp(
                                    if (statement.isNull(_cursorIndexOfReceivedAt)) {
                                        null
                                    } else {
                                        statement.getLong(_cursorIndexOfReceivedAt)
                                    },
                                ),
                            createdAt =
                                Converters.fromTimestamp(
                                    if (statement.isNull(_cursorIndexOfCreatedAt)) {
                                        null
                                    } else {
                                        statement.getLong(_cursorIndexOfCreatedAt)
                                    },
                                ),
                            version = statement.getLong(_cursorIndexOfVersion),
                            completedLocallyAt =
                                Converters.fromTimestamp(
                                    if (statement.isNull(_cursorIndexOfCompletedLocallyAt)) {
                                        null
                                    } else {
                                        statement.getLong(_cursorIndexOfCompletedLocallyAt)
                                    },
                                ),
                            totalCounted =
                                Converters.toBigDecimal(statement.getText(_cursorIndexOfTotalCounted)),
                            deleted = statement.getLong(_cursorIndexOfDeleted).toInt() != 0,
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }

            // Looks up one pending count for a product id and status. LIMIT 1 and a single step
            // mean at most one row is read, and null comes back when none matches.
            6 -> {
                val sa = first as String
                val dao = second as PendingCountDaoImpl
                val statusList = third as PendingCountStatus
                val connection = input as SQLiteConnection
                val statement = connection.prepare(
                    "SELECT * FROM pendingcounts WHERE productId = ? AND status = ? LIMIT 1"
                )
                try {
                    statement.bindText(1, sa)
                    // The status is written with toStatusString and read back with
                    // fromStatusString, so stored status text must round-trip through these two
                    // dao methods.
                    statement.bindText(2, dao.toStatusString(statusList))
                    val _cursorIndexOfId = a_2.g(statement, "id")
                    val _cursorIndexOfConsignmentId = a_2.g(statement, "consignmentId")
                    val _cursorIndexOfProductId = a_2.g(statement, "productId")
                    val _cursorIndexOfStatus = a_2.g(statement, "status")
                    val _cursorIndexOfCount = a_2.g(statement, "count")
                    val _cursorIndexOfLastUploadAttemptTime =
                        a_2.g(statement, "lastUploadAttemptTime")
                    // count is parsed from its text column by Converters.toBigDecimal, while
                    // lastUploadAttemptTime is read directly as a long with no null check.
                    val _result: PendingCount? =
                        if (statement.step()) {
                            PendingCount(
                                id = statement.getText(_cursorIndexOfId),
                                consignmentId = statement.getText(_cursorIndexOfConsignmentId),
                                productId = statement.getText(_cursorIndexOfProductId),
                                status =
                                    dao.fromStatusString(statement.getText(_cursorIndexOfStatus)),
                                count =
                                    Converters.toBigDecimal(statement.getText(_cursorIndexOfCount)),
                                lastUploadAttemptTime =
                                    statement.getLong(_cursorIndexOfLastUploadAttemptTime),
                            )
                        } else {
                            null
                        }
                    return _result
                } finally {
                    statement.close()
                }
            }

            // Finds the detected barcode under the centre of the scanner view and reports it
            // through the selection state's locationPicker, throttled by elapsed time.
            7 -> {
                val detected = input as List<*>
                val image = second as Image
                val width = image.width
                val height = image.height
                val view = first as ScannerCanvasView
                view.height
                view.width
                // Android reports portrait as orientation 1, where the image axes run across the
                // view's. For example, a 1080×2340 view over a 1280×720 image gives heightScale
                // 2340/1280 ≈ 1.83 and widthScale 1080/720 = 1.5.
                if (view.resources.configuration.orientation == 1) {
                    view.heightScale = view.height.toFloat() / width
                    view.widthScale = view.width.toFloat() / height
                } else {
                    view.heightScale = view.height.toFloat() / height
                    view.widthScale = view.width.toFloat() / width
                }

                // First barcode whose scaled bounding box covers the centre of the view
                val item = detected.firstOrNull {
                    // Barcodes without a bounding box are skipped. The rest are scaled into view
                    // coordinates and tested against the view centre, and when several cover it,
                    // detection order decides.
                    val box = (it as DetectedBarcode).boundingBox
                    if (box == null) {
                        false
                    } else {
                        RectF(
                            box.left * view.widthScale,
                            box.top * view.heightScale,
                            box.right * view.widthScale,
                            box.bottom * view.heightScale,
                        ).contains(view.width / 2.0f, view.height / 2.0f)
                    }
                } as DetectedBarcode?

                val state = third as ScannerSelectionState
                // elapsedRealtime is monotonic, so the throttling is not affected by wall-clock
                // changes.
                val currentTime = SystemClock.elapsedRealtime()
                val itemValue = item?.let { it.barcode.rawValue() }
                val selectedValue = state.selectedItem?.let { it.barcode.rawValue() }
                // A new barcode is reported after 700 ms, the same one again only after 1200 ms
                val processDelay =
                    (itemValue != selectedValue || currentTime - state.scanId >= 1200L) &&
                        currentTime - state.scanId >= 700L
                // With scanId 10,000 and now 10,800 ms, a different value passes (800 ≥ 700) but
                // the same value does not (800 < 1200); at 11,300 both pass.
                if (processDelay) {
                    // If nothing is under the centre but an item was selected, the values differ.
                    // After 700 ms, locationPicker is then called with null while scanId and
                    // selectedItem keep their old values.
                    if (item != null) {
                        state.scanId = currentTime
                        state.selectedItem = item
                    }
                    state.locationPicker?.invoke(item)
                }
            }

            // Transfer summary list. Three things are passed to the scope in this order: a
            // ScreenContent header with the transfer and the captured optional String, staticItem,
            // and the transfer's line items, with the captured PackingState given to each item's
            // content.
            8 -> {
                val scope = input as LazyListScope
                val transfer = first as StockTransferCount
                LazyListScope.a(scope, androidx.compose.runtime.internal.a_2(true, -169417966,
                    ScreenContent(transfer, 15, second as String?)))

                LazyListScope.a(scope, TransferSummaryComposables.staticItem)

                with(scope as LazyListScope) {
                    val products = transfer.lineItems
                    u(products.size, null,
                        TransferSummaryItemsDefault3(TransferSummaryItemsDefault1, products),
                        androidx.compose.runtime.internal.a_2(true, -632812321,
                            TransferSummaryItemsDefault4(products, third as PackingState)))
                }
            }

            // Passes contentLambda, then the paged stock transfers with helpers from the paging
            // compose package. Each item's content receives the paging items, the
            // SelectTransferViewModel and the captured selection state.
            9 -> {
                val scope = input as LazyListScope
                LazyListScope.e(scope, AddToExistingComposables.contentLambda)
                // The cast fixes the element type as StockTransfer without checking it, so a
                // different element type fails only when an item is used.
                val lazyPagingItems = first as androidx.paging.compose.LazyPagingItems<app.graphql2.StockTransfer>
                (scope as LazyListScope).u(
                    lazyPagingItems.b(),
                    androidx.paging.compose.a_2.b(null, lazyPagingItems),
                    androidx.paging.compose.a_2.a(null, lazyPagingItems),
                    androidx.compose.runtime.internal.a_2(true, 22704536,
                        TransferItemContent(lazyPagingItems, second as SelectTransferViewModel, third as MutableState<String?>))
                )
            }

            // Handles the DraftDetailsState returned by take(); a null state does nothing.
            // CompletedRedirect calls the captured Function1, DraftDetailsEmpty calls the captured
            // Function0, and any other state throws NoWhenBranchMatchedException.
            10 -> {
                ((input as OneShotValue<*>).take() as DraftDetailsState?)?.also {
                    // The reference passed on comes from the form state held in third at this
                    // moment, not from the redirect state itself.
                    when (it) {
                        is CompletedRedirect -> ((third as MutableState<*>).value as CreateTransferFormState).reference.inputValue.let { reference ->
                            (first as Function1<Any?, Any?>).invoke(reference)
                        }
                        is DraftDetailsEmpty -> (second as Function0<*>).invoke()
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            // Search results list, built only for a non-empty search term. It holds a line-item
            // section (items or a message), then a catalog section; a loading slot is added last
            // whenever loading is true.
            11 -> {
                val scope = input as LazyListScope
                val searchResults = first as SearchResults

                if (searchResults.searchTerm.isNotEmpty()) {
                    val loading = searchResults.loading

                    // The line-item section header is always passed. An empty line-item result
                    // passes a TransferMessageItemContent slot in place of items.
                    LazyListScope.e(scope, EditComposables.secondLambda)
                    if (searchResults.lineItemSearch.isNotEmpty()) {
                        val lineItems = searchResults.lineItemSearch
                        (scope as LazyListScope).u(lineItems.size, null,
                            LineItemSearchItemsDefault3(LineItemSearchItemsDefault1, lineItems),
                            androidx.compose.runtime.internal.a_2(true, -632812321,
                                LineItemSearchItemsDefault4(
                                    lineItems,
                                    second as Function1<*, *>
                                )
                            )
                        )
                    } else LazyListScope.a(scope, androidx.compose.runtime.internal.a_2(true, -1632115484,
                        TransferMessageItemContent(searchResults, 1)))

                    val catalogSearch = searchResults.catalogSearch
                    // catalogSearch has three outcomes. Null adds no catalog section; non-empty
                    // adds thirdLambda plus the catalog items; empty adds fourthLambda plus a
                    // message slot, but only when not loading.
                    if (catalogSearch != null && catalogSearch.isNotEmpty()) {
                        LazyListScope.e(scope, EditComposables.thirdLambda)
                        (scope as LazyListScope).u(catalogSearch.size, null,
                            CatalogSearchItemsDefault3(CatalogSearchItemsDefault1, catalogSearch),
                            androidx.compose.runtime.internal.a_2(true, -632812321,
                                CatalogSearchItemsDefault4(catalogSearch, third as Function1<*, *>)))
                    } else if (catalogSearch != null && catalogSearch.isEmpty()) {
                        LazyListScope.e(scope, EditComposables.fourthLambda)
                        if (loading.not()) LazyListScope.a(scope, androidx.compose.runtime.internal.a_2(true, 2004072801,
                            TransferMessageItemContent(searchResults, 0)))
                    }
                }

                // This check sits outside the search-term test, so firstLambda is passed while
                // loading even when the term is empty.
                if (searchResults.loading) LazyListScope.a(scope, EditComposables.firstLambda)
            }

            // Sends the captured state's current value to the callback, then calls a() on the
            // keyboard controller when one is present. The invoke argument is not used.
            12 -> {
                val value = (second as MutableState<*>).value
                (first as Function1<Any?, Any?>).invoke(value)
                (third as SoftwareKeyboardController?)?.let { (it as SoftwareKeyboardController).a() }
            }

            // Passes composableLambda, then the purchase orders from the SelectOrderState held in
            // the captured state. Each item's content gets the view model and the selection state;
            // a state value of any other type fails the cast.
            13 -> {
                val scope = input as LazyListScope
                LazyListScope.e(scope, PurchaseOrderSelectComposables.composableLambda)
                ((first as MutableState<*>).value as SelectOrderState).let { selectOrderState ->
                    val purchaseOrders = selectOrderState.purchaseOrders
                    (scope as LazyListScope).u(purchaseOrders.size, null,
                        SelectPurchaseOrderItemsDefault3(SelectPurchaseOrderItemsDefault1, purchaseOrders),
                        androidx.compose.runtime.internal.a_2(true, -632812321,
                            SelectPurchaseOrderItemsDefault4(
                                purchaseOrders, second as SelectPurchaseOrderViewModel,
                                third as MutableState<String?>
                            )
                        )
                    )
                }
            }

            // Calls the two-argument callback with the current String? from second and the newSku
            // of the ProductInfo in third; the invoke argument is not used.
            14 -> {
                (first as Function2<Any?, Any?, Any?>).invoke((second as MutableState<*>).value
                    as String?, ((third as MutableState<*>).value as ProductInfo).newSku)
            }

            // Returns a new Sale without the line item named by the view model's lineItemId. It
            // also writes the sale id and that line item's product id into the two refs, for the
            // caller to read after this call.
            15 -> {
                val sale = input as Sale
                val i = first as Ref.ObjectRef<String?>
                val j = second as Ref.ObjectRef<String?>
                return Sale(sale.toBuilder().let { builder ->
                    i.element = sale.id
                    // The product id is looked up on the unmodified sale before the removal below;
                    // if no line item has that id, j gets null.
                    j.element = (third as LineItemDetailsViewModel
                        ).let { sd -> sale.findLineItem(sd.lineItemId)?.productId
                        }
                    builder.apply { itemsById.remove(
                        (third as LineItemDetailsViewModel
                        ).lineItemId)
                    }
                    // When the last item is removed, the calculated sale, sale-level discount and
                    // note are cleared too, so an empty sale carries no leftovers from removed
                    // items.
                    if (builder.items.isEmpty()) {
                        builder.calculatedSale = null
                        builder.saleLevelDiscount = null
                        builder.note = null
                    }
                    builder
                })
            }

            // Returns the result of a, called with the captured cancellation source, deferred and
            // completion source plus the Throwable input.
            16 -> return a(first as CancellationTokenSource, second as Deferred<*>,
                third as TaskCompletionSource<*>, input as Throwable?)

            else -> {
                // Applies a picked time. It keeps the current date component, stores the new
                // combined state, reports the merged LocalDateTime to the callback, then sets the
                // third state to null; with no combined state yet, the picked time is dropped.
                val time = input as LocalTime
                val state = first as MutableState<Any?>
                val value = state.value as CombinedDateTimeState?
                if (value != null) {
                    val date = value.dateComponent
                    // For example, a state holding some date with 09:00 plus a picked 17:30
                    // becomes that date at 17:30. The callback then receives
                    // LocalDateTime.of(date, 17:30).
                    state.value = CombinedDateTimeState(date, time)
                    val onChange = second as Function1<Any?, Any?>
                    onChange.invoke(LocalDateTime.of(date, time))
                    (third as MutableState<Any?>).value = null
                }
            }
        }
        // Every branch that produces no value of its own returns Unit from here.
        return Unit
    }
}
