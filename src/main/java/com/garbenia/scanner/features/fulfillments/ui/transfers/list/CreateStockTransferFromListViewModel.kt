package com.garbenia.scanner.features.fulfillments.ui.transfers.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.schema.CreateStockTransferData
import api.schema.CreateStockTransferLineItemData
import app.analytics.AnalyticsLogger
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import app.ui.components.OptionItem
import com.apollographql.apollo.api.Optional
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.formatPosixDate
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferConstants
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.Completed
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.CreateTransferFormState
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsState
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.transfers.data.local.TransfersRepository
import com.garbenia.scanner.features.transfers.data.local.createTransfer
import graphql.mapGraphQlError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import outlet.Outlet
import stocktransfer.graphql.CreateStockTransferMutationData

/**
 * The form that creates a stock transfer from a list's products (route create_stock_transfer/{listId}):
 * source and destination outlets, due date and reference; the list's items become the line items.
 */
class CreateStockTransferFromListViewModel(
    context: Context,
    val transfersRepository: TransfersRepository,
    val listsLocalDataSource: ListsRepository,
    val outletsRepository: OutletsRepository,
    val userPreferencesRepository: UserPreferencesRepository,
    val analytics: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val listId: Int = savedStateHandle.get<Int>("listId") ?: 0

    /** The reference the form starts with; empty, so the user is asked for one. */
    val localeTag: String = ""

    val mutableState = MutableStateFlow(CreateTransferFormState.initial)
    val state: StateFlow<CreateTransferFormState> = mutableState.asStateFlow()

    /** Completed(reference) once the transfer is created; each is handled once. */
    val events = MutableLiveData<OneShotValue<DraftDetailsState>>()

    init {
        viewModelScope.launch { InitialStateLoader(this@CreateStockTransferFromListViewModel).load() }
    }

    /** Outlets as the form's options: the name shown, the id as value. */
    fun toLineItems(outlets: List<Outlet>): List<OptionItem> = outlets.map { OptionItem(it.name, it.id) }

    /** The list's products as the transfer's line items, at their supply price (zero when unknown). */
    suspend fun listLineItems(): List<CreateStockTransferLineItemData> =
        listsLocalDataSource.getProductsForListBlocking(listId).map { item ->
            CreateStockTransferLineItemData(item.productId, item.quantity, Optional.Present(item.supplyPrice?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO))
        }

    /**
     * Creates the transfer from [form] with [lineItems] and returns the state to apply: with the
     * error when the backend refuses it, else unchanged after Completed is sent.
     */
    suspend fun createTransfer(form: CreateTransferFormState, lineItems: List<CreateStockTransferLineItemData>): CreateTransferFormState {
        val response = transfersRepository.createTransfer(
            CreateStockTransferData(
                destOutletId = form.destinationOutletsInput.selectedItem!!,
                srcOutletId = form.sourceOutletsInput.selectedItem!!,
                transferNumber = form.reference.inputValue,
                dueAt = form.dueAt?.formatPosixDate().let { if (it == null) Optional.Absent else Optional.Present(it) },
                lineItems = Optional.Present(lineItems),
            )
        )
        return when (response) {
            is GraphQlError -> form.copy(error = response.mapGraphQlError())
            is SuccessResult<*> -> {
                if ((response.data as CreateStockTransferMutationData).createStockTransfer != null) {
                    analytics.logEvent(TransferConstants.CREATE_DRAFT_TRANSFER)
                    events.value = OneShotValue(Completed(form.reference.inputValue))
                }
                form.copy(error = null)
            }
            else -> form
        }
    }
}
