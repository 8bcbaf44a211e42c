/*
 * Packs many unrelated zero-argument callbacks into one class, with the integer variant choosing a
 * branch. Target and argument are cast to whatever that branch needs, so a mismatched pairing
 * fails with ClassCastException only when the callback is invoked. Branches forward an id to a
 * callback, clear view-model state before or after running a completion lambda, build paging
 * sources, or decode an image. Branches without their own return yield Unit.
 */
package app.ui.callbacks

import android.graphics.ImageDecoder
import android.net.ConnectivityManager
import androidx.compose.runtime.MutableState
import androidx.navigation.compose.s_2
import coil.decode.p_2
import coil.decode.q_2
import coil.decode.u_2
import coil.decode.v_2
import coil.decode.w
import coil.decode.y_2
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.mitenex.apollogql.type.SaleStatus
import com.mitenex.saleshistory.core.data.SalesFiltersState
import com.mitenex.saleshistory.core.data.SalesHistoryDataSource
import com.mitenex.saleshistory.ui.filters.SaleFiltersViewModel
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import com.mitenex.saleshistory.ui.list.SaleEntry
import com.mitenex.saleshistory.ui.list.SalesHistoryListViewModel
import com.garbenia.scanner.LightboxProductType
import com.garbenia.scanner.NavItem
import com.garbenia.scanner.core.navigation.parameters.CustomerFilter
import com.garbenia.scanner.features.addproduct.locations.LocationSpec
import com.garbenia.scanner.features.addproduct.locations.OutletLocation
import com.garbenia.scanner.features.addproduct.locations.ProductLocationInputState
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.fulfillments.data.PicklistPagingSource
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentItem
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingStateAlt
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferListDisplayItem
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferSummaryUiState
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferViewModel
import com.garbenia.scanner.features.inventory.AdjustInventoryViewModel
import com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel
import com.garbenia.scanner.features.lists.ui.updateorder.LineItemUpdate
import com.garbenia.scanner.features.outlets.ui.SelectionState
import com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderViewModel
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryAnalytics
import app.analytics.AnalyticsLogger
import app.analytics.model.AnalyticsEvent
import app.analytics.model.AnalyticsSource
import app.network.ConnectivityNetworkCallback
import kotlinx.collections.immutable.ImmutableList
import okio.buffer
import sale.CustomerLink
import sale.Loaded
import v1.I_2
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref
import java.util.UUID

class ClickAction(val variant: Int, val target: Any, val argument: Any) : () -> Any {

  override fun invoke(): Any {
    when (variant) {
      0 -> {
        // The callback runs only when h() returns false; otherwise nothing happens.
        if (!(target as I_2).h()) {
          (argument as () -> Unit)()
        }
      }
      1 -> (target as androidx.navigation.compose.q_2).e(argument as NavBackStackEntry, false)
      2 -> {
        // The decoder reference starts out null. The finally block closes it only if the listener
        // has set it by then.
        val animatable = argument as Ref.BooleanRef
        val maybeDecoder = Ref.ObjectRef<ImageDecoder>()
        val importEffect = target as v_2

        var imageSource: w = importEffect.a
        val prefix = imageSource.L()
        // When the leading bytes match either of two stored prefixes, the source is rewrapped as a
        // buffered source before decoding. Otherwise the original source is decoded.
        if (prefix.rangeEquals(0, q_2.b) || prefix.rangeEquals(0, q_2.a)) {
          val bufferedSource = p_2(imageSource.L()).buffer()
          imageSource = y_2(
            bufferedSource,
            s_2(importEffect.b.a, 2),
            null
          )
        }

        // The finally block closes the decoder and the source even if decoding throws. The
        // drawable is returned straight out of the when.
        try {
          return ImageDecoder.decodeDrawable(
            importEffect.b(imageSource),
            u_2(maybeDecoder, importEffect, animatable)
          )
        } finally {
          maybeDecoder.element?.close()
          imageSource.close()
        }
      }
      3 -> {
        val mCondition = (target as ApolloStore).a()
        val requestUiTimer = argument as UUID

        // Using a set means records that are equal appear only once.
        val result = mutableSetOf<Any>()
        val iterator = mCondition.b.entries.iterator()
        // Every record in the map is collected; a null record aborts with a NullPointerException
        while (iterator.hasNext()) {
          val record = iterator.next().value ?: throw NullPointerException()
          result.add(record)
        }
        // An empty map yields an empty set.
        return result
      }
      4 -> {
        val saleId = (argument as Loaded).saleDetails.header.id
        return (target as (String) -> Unit)(saleId)
      }
      5 -> {
        val customerId = (argument as CustomerLink).id
        return (target as (String) -> Unit)(customerId)
      }
      6 -> {
        // Filters are pushed to the shared SalesFiltersState first, then logged, and the
        // completion lambda runs last. A null status is logged as UNKNOWN__. Every other filter is
        // reported only as the string true or false, depending on whether it is set.
        val selectedFilters = (target as SaleFiltersViewModel).selectedFilters
        SalesFiltersState.setFilters((selectedFilters.value as SelectedSalesFilters))
        val filters = selectedFilters.value as SelectedSalesFilters
        val status = filters.status ?: SaleStatus.UNKNOWN__
        val analytics = (target as SaleFiltersViewModel).analyticsHandler as SalesHistoryAnalytics
        val event = AnalyticsEvent(
          "searched_with_filters",
          "SalesHistory",
          mapOf(
            "status" to status.name,
            "has_outlet_filter" to (filters.outlet != null).toString(),
            "has_user_filter" to (filters.user != null).toString(),
            "has_customer_filter" to (filters.customer != null).toString(),
            "has_text_filter" to (filters.textFilter != null).toString(),
          ),
          AnalyticsSource.DEFAULT,
        )
        AnalyticsLogger.log(analytics.tracker, event)
        return (argument as () -> Unit)()
      }
      7 -> return (target as (String) -> Unit)((argument as SaleEntry).sale.details.id)
      8 -> {
        // A fresh data source is built on each call from the view model's Apollo client and the
        // filters passed in.
        val networkingClient = (target as SalesHistoryListViewModel).networkingClient
        val selected = argument as SelectedSalesFilters
        return SalesHistoryDataSource(networkingClient.apolloClient, selected)
      }
      9 -> return (target as (String) -> Unit)((argument as NavItem).route)
      10 -> (target as ConnectivityManager).unregisterNetworkCallback(argument as ConnectivityNetworkCallback)
      // first() throws NoSuchElementException when the location list is empty.
      11 -> (target as (Int?) -> Unit)((argument as ImmutableList<LocationSpec>).first().getLabelResId())
      12 -> (target as ProductLocationInputState).onEditLocationSelected(argument as OutletLocation)
      13 -> {
        // Here the completion lambda runs before locations are cleared. Branches 18, 23 and 25
        // clear state first and run the lambda afterward.
        val viewModel = (target as AddEditProductViewModel)
        (argument as () -> Unit)()
        viewModel.clearLocations()
      }
      14 -> (target as (ArrayList<*>) -> Unit)(argument as ArrayList<*>)
      15 -> {
        val customer = argument as Customer
        // A null display name becomes an empty name.
        val customerFilter = CustomerFilter(
          id = customer.id,
          name = customer.displayName ?: "",
          email = customer.contactDisplayString,
        )
        return (target as (CustomerFilter) -> Unit)(customerFilter)
      }
      16 -> return (target as (String) -> Unit)((argument as FulfillmentItem).id)
      17 -> {
        val fulfillmentsRepository = (target as FulfillmentsListViewModel).fulfillmentsRepository
        return PicklistPagingSource(fulfillmentsRepository.apolloClient, argument as String)
      }
      18 -> {
        (target as FulfillmentScanViewModel).clearScanStatus()
        (argument as () -> Unit)()
      }
      // The element is read when the callback is invoked, not when the action is created.
      19 -> return (target as (Any) -> Unit)((argument as Ref.ObjectRef<*>).element)
      20 -> {
        var current: TransferSummaryUiState
        var updated: TransferSummaryUiState
        // If compareAndSet fails, the state is re-read and the copy is rebuilt. Only packingState
        // changes, and the other fields keep their latest values.
        do {
          val v = (target as PackingViewModel).state
          current = v.value
          updated = current.copy(
            packingState = PackingStateAlt,
          )
        } while (!v.compareAndSet(current, updated))
        (argument as () -> Unit)()
      }
      21 -> return (target as (String) -> Unit)((argument as TransferListDisplayItem).id)
      22 -> return (target as (String) -> Unit)((argument as EditTransferViewModel).transferId)
      23 -> {
        (target as AdjustInventoryViewModel).clearDialog()
        (argument as () -> Unit)()
      }
      24 -> {
        // The dialog is cleared before the adjustment is submitted.
        val vm = target as AdjustInventoryViewModel
        vm.clearDialog()
        vm.submitAdjustment(argument as LightboxProductType)
      }
      25 -> {
        (target as AdjustVariantInventoryViewModel).clearOutcome()
        (argument as () -> Unit)()
      }
      26 -> {
        val vm = target as AddProductViewModel
        // This retries until addedProducts takes a snapshot of the current edit values. The edits
        // are then cleared, and the callback runs last.
        while (true) {
          val oldValue = vm.addedProducts.value
          val newValue = vm.edits.values.toList()
          if (vm.addedProducts.compareAndSet(oldValue, newValue)) {
            break
          }
        }
        vm.edits.clear()
        (argument as () -> Unit)()
      }
      // The callback receives the inverse of the selected flag. For example, a selected item
      // yields false.
      27 -> return (target as (Boolean) -> Unit)(!(argument as LineItemUpdate).selected)
      // When there is no selection state, the callback receives null.
      28 -> return (target as (String?) -> Unit)((argument as SelectionState).getState()?.id)
      else -> {
        (argument as MutableState).value = null
        (target as CreatePurchaseOrderViewModel).onCreateRequested()
      }
    }
    // This shared return covers every branch that does not return on its own.
    return Unit
  }

  /**
   * Fixes the variant to 13, with the view model as target and the function as argument, so the
   * lambda runs before clearLocations.
   */
  constructor(function: () -> Unit, viewmodel: AddEditProductViewModel) : this(13, viewmodel, function)
}
