/*
 * Bundles many unrelated single-argument callbacks into one function class: each instance carries
 * a numeric kind plus two captured values. invoke casts its argument and the captured values to
 * the types that kind expects, then runs the matching body. Kinds 0–4, 13, 14, 16, 18–20, 22 and
 * 23 hand a SQLite connection and captured entities to a DAO adapter. Kinds 15, 17 and 21 load
 * related rows. Kinds 5, 6, 8 and 9 take a DisposableEffectScope, and kinds 7, 10–12 and 24–26
 * react to UI events. Kinds 27, 28 and any other kind add lazy-list content. A kind paired with
 * values of the wrong types fails only when invoked, with a ClassCastException.
 */
package app.data.generated

import androidx.collection.ArrayMap
import androidx.compose.animation.core.D_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.o_2
import androidx.compose.foundation.lazy.u
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.j
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.i
import androidx.compose.ui.layout.y
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.compose.A_2
import androidx.navigation.compose.ComposeNavigator
import androidx.paging.compose.b
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.analytics.AnalyticsEvent
import model.brand.Brand
import app.consignments.model.Consignment
import app.consignments.model.ConsignmentItem
import app.consignments.model.ConsignmentItemAndProduct
import app.consignments.model.ConsignmentStatusEntity
import app.consignments.model.PendingCount
import app.converters.DbConverters
import app.db.holders.TagUpdateDao
import dao.QueryHolder
import androidx.navigation.NavHostController
import app.navigation.impl
import app.outlets.Outlet
import app.permissions.PermissionStateHolder
import app.product.model2.Product
import model.tag.Tag
import app.analytics.AnalyticsLogger
import app.ui.ContentLambdas
import app.dispatch3.VersionDao
import app.versions.model.Version
import com.mitenex.saleshistory.ui.details.DetailsSectionContent
import com.mitenex.saleshistory.ui.filters.UserSearchState
import com.mitenex.saleshistory.ui.list.PagingStatusItemContent
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.core.navigation.parameters.CustomerFilter
import com.garbenia.scanner.features.addproduct.locations.LocationSpec
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.consignments.base.data.local.ConsignmentDaoImpl
import com.garbenia.scanner.features.consignments.base.data.local.ConsignmentItemsDao
import com.garbenia.scanner.features.consignments.base.data.local.PendingCountDaoImpl
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsViewModel
import com.garbenia.scanner.features.fulfillments.ui.list.AnotherUser
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentItem
import com.garbenia.scanner.features.fulfillments.ui.list.`FulfillmentsListScreenKt$FulfillmentListView$lambda$7$lambda$6$$inlined$itemsIndexed$default$2`
import com.garbenia.scanner.features.fulfillments.ui.list.`FulfillmentsListScreenKt$FulfillmentListView$lambda$7$lambda$6$$inlined$itemsIndexed$default$3`
import com.garbenia.scanner.features.fulfillments.ui.list.PicklistListAction
import com.garbenia.scanner.features.fulfillments.ui.list.PicklistListComposables
import com.garbenia.scanner.features.fulfillments.ui.list.PicklistListHeader
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransfersListItems
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import kotlin.math.roundToInt

/**
 * Shared body for several single-argument lambdas; [kind] selects which one runs.
 */
class LambdaDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : (Any?) -> Any? {
    /**
     * Shortcut for kind 28: the click callback becomes target and the item list becomes argument,
     * the reverse of this constructor's parameter order.
     */
    constructor(extra: List<Any?>, ins: (Any?) -> Any?) : this(28, ins, extra)

    /**
     * The suppression covers casts to generic types such as List<Brand> or MutableState<String>,
     * which erasure keeps from being checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as BrandUpdateDao
                // Hands the connection and the captured brand list to the DAO's update adapter;
                // kinds 1 to 4 follow the same shape with other DAOs and entity types.
                dao.__updateAdapterOfBrand.B(connection, argument as List<Brand>)
                Unit
            }
            1 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as TagUpdateDao
                dao.__updateAdapterOfTag.B(connection, argument as List<Tag>)
                Unit
            }
            2 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as VersionDao
                dao.__insertAdapterOfVersion.B(connection, argument as List<Version>)
                Unit
            }
            3 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as VersionDao
                // Same adapter as kind 2, but it passes one Version through C instead of a list
                // through B.
                dao.__insertAdapterOfVersion.C(connection, argument as Version)
                Unit
            }
            4 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as QueryHolder
                dao.adapter.B(connection, argument as List<Outlet>)
                Unit
            }
            5 -> {
                p1 as DisposableEffectScope
                D_2(10, target as State<Any?>, argument as ComposeNavigator)
            }
            6 -> {
                p1 as DisposableEffectScope
                val controller = target as NavHostController
                val owner = argument as LifecycleOwner
                val impl = controller.impl
                // Moves the lifecycle observer from the previous owner to the new one.
                if (owner != impl.lifecycleOwner) {
                    // Running only when the owner has changed keeps a recomposition with the same
                    // owner from removing and re-adding the observer; the null-aware call below
                    // covers a holder that had no owner yet.
                    val previousOwner = impl.lifecycleOwner
                    val observer = impl.lifecycleObserver
                    previousOwner?.lifecycle?.removeObserver(observer)
                    impl.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                A_2()
            }
            7 -> {
                val z = p1 as Boolean
                val permissionState = target as PermissionStateHolder
                // The status is re-read and published to statusState before the captured callback
                // gets the boolean, so a callback reading that state sees the fresh value.
                val status = permissionState.currentStatus()
                permissionState.statusState.value = status
                (argument as (Any?) -> Any?)(z)
                Unit
            }
            8 -> {
                p1 as DisposableEffectScope
                val permissionState = target as PermissionStateHolder
                // The launcher is attached when the effect starts and detached by the dispose hook
                // below, so the holder refers to it only while the effect is active.
                permissionState.resultLauncher =
                    argument as androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>
                // The merged disposable's kind 12 (androidx.activity.compose.b_2, out of the build): on dispose the
                // holder lets go of the launcher.
                p1.onDispose { permissionState.resultLauncher = null }
            }
            9 -> {
                p1 as DisposableEffectScope
                val lifecycle = target as Lifecycle
                val lifecycleObserver = argument as LifecycleObserver
                // The observer is added as the effect starts; the effect then returns the D_2
                // value built from the same lifecycle and observer.
                lifecycle.addObserver(lifecycleObserver)
                D_2(11, lifecycle, lifecycleObserver)
            }
            10 -> {
                // The text state is written before the search callback runs, so the field shows
                // the typed text whatever the callback does; kind 25 follows the same order for
                // the receiving view model.
                val s = p1 as String
                (argument as MutableState<String>).value = s
                (target as UserSearchState)
                    .onSearchTermUpdated
                    .invoke(s)
                Unit
            }
            11 -> {
                val focusState = p1 as FocusState
                // Only gaining focus forwards the captured LocationSpec; a focus change where
                // hasFocus is false does nothing.
                if (focusState.hasFocus) {
                    (target as (Any?) -> Any?)
                        .invoke(argument as LocationSpec)
                }
                Unit
            }
            12 -> {
                // The view model is notified first, then the same result parameters go on to the
                // captured callback.
                val it = p1 as AddProductResultParams
                (target as AddEditProductViewModel).onProductAdded()
                (argument as (Any?) -> Any?).invoke(it)
                Unit
            }
            13 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as ConsignmentItemsDao
                // No Unit here: the value returned by the insert adapter's h call is the lambda's
                // result; kind 20 does the same for consignments.
                dao.__insertAdapterOfConsignmentItem.h(connection, argument as List<ConsignmentItem>)
            }
            14 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as ConsignmentItemsDao
                // Passes the item list to the update adapter's d; kind 16 instead passes one item
                // to the upsert adapter's C.
                dao.__updateAdapterOfConsignmentItem.d(connection, argument as ArrayList<ConsignmentItem>)
                Unit
            }
            15 -> {
                // The incoming argument is the product map and the connection is captured, the
                // reverse of the other DAO kinds; kind 21 does the same for consignment statuses.
                val mapping = p1 as ArrayMap<String, Product?>
                val dao = target as ConsignmentItemsDao
                dao.fetchRelatedProducts(argument as SQLiteConnection, mapping)
                Unit
            }
            16 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as ConsignmentItemsDao
                dao.__upsertAdapterOfConsignmentItem.C(connection, argument as ConsignmentItem)
                Unit
            }
            17 -> {
                // Reads consignment items together with their products.
                val dao = argument as ConsignmentItemsDao
                val connection = p1 as SQLiteConnection
                val query = target as RoomRawQuery
                // The query's binding function fills the placeholders before the first step.
                val statement = connection.prepare(query.sql)
                query.getBindingFunction().invoke(statement)
                try {
                    val consignmentIdIndex = getColumnIndexOrThrow(statement, "consignmentId")
                    val productIdIndex = getColumnIndexOrThrow(statement, "productId")
                    val countIndex = getColumnIndexOrThrow(statement, "count")
                    val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
                    val deletedIndex = getColumnIndexOrThrow(statement, "deleted")
                    val hasBeenCountedIndex = getColumnIndexOrThrow(statement, "hasBeenCounted")
                    // First pass only collects product ids as keys with null values, so an id
                    // repeated across rows becomes one key, e.g. rows with ids a, b, a give two
                    // keys.
                    val products = ArrayMap<String, Product?>(0)
                    while (statement.step()) {
                        products[statement.getText(productIdIndex)] = null
                    }
                    // reset rewinds the statement so the second loop reads the same rows again,
                    // now with the products already loaded.
                    statement.reset()
                    // Loads products for all collected ids in one call; an empty result set passes
                    // an empty map and ends with an empty list.
                    dao.fetchRelatedProducts(connection, products)
                    val list = ArrayList<ConsignmentItemAndProduct>()
                    while (statement.step()) {
                        val consignmentId = statement.getText(consignmentIdIndex)
                        val productId = statement.getText(productIdIndex)
                        val count = DbConverters.toBigDecimal(statement.getText(countIndex))
                        // A NULL updatedAt, or one the converter turns into null, throws
                        // IllegalStateException, and the finally block still closes the statement.
                        val updatedAt =
                            DbConverters.toDate(
                                if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex),
                            ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        // Any nonzero value maps to true, e.g. 1 or 2 give true and 0 gives false;
                        // the same rule applies to hasBeenCounted.
                        val deleted = statement.getLong(deletedIndex).toInt() != 0
                        val hasBeenCounted = statement.getLong(hasBeenCountedIndex).toInt() != 0
                        val item = ConsignmentItem(consignmentId, productId, count, updatedAt, deleted, hasBeenCounted)
                        // The product comes from the map filled above, so an id the fetch left at
                        // null yields a pair with a null product.
                        val product = products[statement.getText(productIdIndex)]
                        list.add(ConsignmentItemAndProduct(item, product))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            18 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as ConsignmentDaoImpl
                // Updates one status entity through c; kind 19 passes a list through d instead.
                dao.__updateAdapterOfConsignment.c(connection, argument as ConsignmentStatusEntity)
                Unit
            }
            19 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as ConsignmentDaoImpl
                dao.__updateAdapterOfConsignment.d(connection, argument as ArrayList<ConsignmentStatusEntity>)
                Unit
            }
            20 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as ConsignmentDaoImpl
                dao.__insertAdapterOfConsignment.h(connection, argument as List<Consignment>)
            }
            21 -> {
                val mapping = p1 as ArrayMap<String, ConsignmentStatusEntity?>
                val dao = target as ConsignmentDaoImpl
                dao.fetchRelatedStatuses(argument as SQLiteConnection, mapping)
                Unit
            }
            22 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as PendingCountDaoImpl
                // Upserts a list of pending counts through B, while kind 23 passes a single one
                // through C.
                dao.__upsertAdapterOfPendingCount.B(connection, argument as ArrayList<PendingCount>)
                Unit
            }
            23 -> {
                val connection = p1 as SQLiteConnection
                val dao = target as PendingCountDaoImpl
                dao.__upsertAdapterOfPendingCount.C(connection, argument as PendingCount)
                Unit
            }
            24 -> {
                // The bottom value rounds the float from the low half of y(0L) and adds the low
                // half of i() as an integer, e.g. 10.6f and 40 give 11 + 40 = 51.
                val p = p1 as LayoutCoordinates
                // Low 32 bits hold y and height, high 32 bits hold x and width.
                val bottom =
                    Float.fromBits((p.y(0L) and 0xffffffffL).toInt()).roundToInt() +
                        (p.i() and 0xffffffffL).toInt()
                (target as MutableIntState).j(bottom)
                // The center adds half the high half of i() to the float from the high half of
                // y(0L); the halving is integer division, e.g. 5.0f and 7 give 5.0 + 3 = 8.0.
                val centerX = Float.fromBits((p.y(0L) shr 32).toInt()) + (p.i() shr 32).toInt() / 2
                (argument as MutableFloatState).j(centerX)
                Unit
            }
            25 -> {
                val s = p1 as String
                (argument as MutableState<String>).value = s
                (target as ReceivingViewModel).onSearchTextChanged(s)
                Unit
            }
            26 -> {
                val customer = p1 as CustomerFilter
                val customerDetailsViewModel = target as CustomerDetailsViewModel
                // The customer-filter event is logged through the view model's analytics before
                // the selected filter goes to the captured callback.
                val customerSelectedEvent = AnalyticsEvent.customerFilterSelected
                AnalyticsLogger.log(customerDetailsViewModel.analytics, customerSelectedEvent)
                (argument as (Any?) -> Any?)
                    .invoke(customer)
                Unit
            }
            27 -> {
                val scope = p1 as LazyListScope
                val transfersPagingList = target as androidx.paging.compose.LazyPagingItems<Any>
                // The paging status content is declared before the transfer rows.
                val statusItem = PagingStatusItemContent(transfersPagingList, 2)
                o_2.a(scope, androidx.compose.runtime.internal.a_2(true, -679950958, statusItem))
                // The row count, key and content type all come from the same paging items, and
                // TransfersListItems gets those items plus the captured click callback.
                val total = transfersPagingList.b()
                val key = androidx.paging.compose.a_2.b(null, transfersPagingList)
                val contentType = androidx.paging.compose.a_2.a(null, transfersPagingList)
                val onClick = argument as (Any?) -> Any?
                val itemContent = TransfersListItems(transfersPagingList, onClick, 2)
                (scope as LazyListScope).u(
                    total,
                    key,
                    contentType,
                    androidx.compose.runtime.internal.a_2(true, -1093725797, itemContent),
                )
                Unit
            }
            28 -> {
                val scope = p1 as LazyListScope
                // The one list feeds both the content-type lambda and the item content, which
                // receives it twice; no key is passed.
                val it = argument as List<Any?>
                val total = it.size
                val contentType =
                    `FulfillmentsListScreenKt$FulfillmentListView$lambda$7$lambda$6$$inlined$itemsIndexed$default$2`(it)
                val onClick = target as (Any?) -> Any?
                val itemContent =
                    `FulfillmentsListScreenKt$FulfillmentListView$lambda$7$lambda$6$$inlined$itemsIndexed$default$3`(
                        it,
                        it,
                        onClick,
                    )
                (scope as LazyListScope).u(
                    total,
                    null,
                    contentType,
                    androidx.compose.runtime.internal.a_2(true, -1091073711, itemContent),
                )
                Unit
            }
            else -> {
                // Any kind other than 0 to 28 ends here, adding a details section with the
                // captured text, then an optional action row, then a header row.
                val scope = p1 as LazyListScope
                val text = argument as String
                o_2.a(
                    scope,
                    androidx.compose.runtime.internal.a_2(true, -1717577850, DetailsSectionContent(text, 1)),
                )
                val fulfillmentItem = target as FulfillmentItem
                // An action other than Primary or Secondary adds no row.
                when (fulfillmentItem.action) {
                    PicklistListAction.Primary ->
                        o_2.a(scope, PicklistListComposables.primaryActionItem)
                    PicklistListAction.Secondary ->
                        o_2.a(scope, PicklistListComposables.secondaryActionItem)
                    else -> Unit
                }
                val header = fulfillmentItem.header
                // AnotherUser is matched by type first. Loading adds the loading row and Hidden
                // adds nothing. Any other header throws NoWhenBranchMatchedException.
                when {
                    header is AnotherUser ->
                        o_2.a(
                            scope,
                            androidx.compose.runtime.internal.a_2(
                                true,
                                -1131398731,
                                ContentLambdas(fulfillmentItem, 8),
                            ),
                        )
                    header == PicklistListHeader.Loading ->
                        o_2.a(scope, PicklistListComposables.loadingHeaderItem)
                    header == PicklistListHeader.Hidden -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
        }
}
