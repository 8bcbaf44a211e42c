package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.fulfillment.Fulfillment
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import app.picklist.PicklistData
import com.garbenia.scanner.core.shared.util.MessageException
import com.garbenia.scanner.core.shared.util.NullValue
import com.garbenia.scanner.core.shared.util.UnitValue
import com.garbenia.scanner.core.shared.util.ValueBase
import com.garbenia.scanner.core.shared.util.WrappedValue
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.fulfillments.data.FulfillmentsRepository
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent
import com.garbenia.scanner.core.shared.util.OneShotValue
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The overview of one picklist (route fulfillment_overview/{fulfillmentId}/{isReview}): what it
 * holds, whom it is assigned to, and whether it may be fulfilled.
 */
class FulfillmentOverviewViewModel(
    val fulfillmentsRepository: FulfillmentsRepository,
    val accountRepository: AccountRepository,
    val analytics: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val purchaseOrderId: String? = savedStateHandle.get<String>(FulfillmentScanViewModel.PURCHASE_ORDER_ID_ARG)
    val isReview: Boolean = savedStateHandle.get<Boolean>("isReview") ?: false

    /**
     * The picklist: UnitValue until it loads, then WrappedValue(Fulfillment), NullValue when there
     * is none, or MessageException when loading failed.
     */
    val loadState = MutableStateFlow<ValueBase>(UnitValue())

    /** The error or event the screen shows over the overview, null when none. */
    @JvmField
    val scanState = MutableStateFlow<ScanEvent?>(null)

    /** What the screen shows: loadState and scanState mapped by overViewState. */
    @JvmField
    val overviewState: StateFlow<OverviewNoOpEntry> = combine(loadState, scanState) { view, action -> overViewState(view, action) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, OverviewNoOpItem.INSTANCE)

    @JvmField
    val isProcessing = MutableStateFlow(false)

    /** One-time events for the screen, such as PicklistAssigned. */
    val events = MutableLiveData<OneShotValue<Any>>()

    /** Loads the picklist this overview is for (route argument fulfillmentId). */
    suspend fun loadFulfillment() = loadFulfillmentEffect(this)

    /** The dialog over the overview was closed: nothing is shown over it any more. */
    fun onDialogDismissed() {
        scanState.value = null
    }

    /** Picking is not started: the question is closed and the picklist stays as it is. */
    fun cancelPicking() {
        scanState.value = null
    }

    /** Picking goes on: the question is closed (the screen opens the scan). */
    fun continuePicking() {
        scanState.value = null
    }

    /** Fulfils the picklist, then loads it again so the overview shows its new state. */
    fun finishPicking() {
        viewModelScope.launch {
            when (val result = fulfillPicklistStateHolder()) {
                is GraphQlError -> scanState.value = org.slf4j.helpers.c_2.b0(result)
                else -> reloadFulfillment()
            }
        }
    }

    /** Loads the picklist [fulfillmentId] as a loadState value. */
    suspend fun loadFulfillment(fulfillmentId: String?): ValueBase {
        if (fulfillmentId == null) return NullValue()
        return when (val result = fulfillmentsRepository.loadFulfillment(fulfillmentId)) {
            is SuccessResult<*> ->
                (result.data as PicklistData).picklist?.let { WrappedValue(Fulfillment.from(it.picklistFragment)) } ?: NullValue()
            is GraphQlError -> MessageException(result.message ?: "")
            else -> UnitValue()
        }
    }

    suspend fun reloadFulfillment() = reloadFulfillmentState()

    /** True when the picklist is loaded and nothing is shown over it, so the screen may go on. */
    fun updateScanState(): Boolean = loadState.value is WrappedValue && scanState.value == null
}
