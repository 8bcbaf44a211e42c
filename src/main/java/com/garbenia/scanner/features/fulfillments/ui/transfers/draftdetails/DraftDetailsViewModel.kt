/*
 * Loads a stored draft stock transfer into form state, then creates it through the API, sends it,
 * deletes the draft and posts a navigation event. On creation the view model launches
 * loadDraftDetails, which fills the outlet options, due date and reference. onCreateTransfer
 * validates both outlets, sets isSaving, collects the draft's products and calls createTransfer,
 * which creates and then sends the transfer, turning each response into the next state.
 * confirmDeleteTransfer is shared by the delete dialog and the success path. The UI reads state,
 * and mutableState exposes the same flow to internal code.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import app.analytics.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Optional
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.formatPosixDate
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferConstants
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.transfers.data.local.TransfersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import events.AnalyticsEvent
import events.EventDestination
import graphql.mapGraphQlError
import inputs.StockTransferLineItemInput
import java.util.Date
import java.util.UUID
import app.ui.components.OptionItem
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.features.transfers.data.local.getProductsForTransfer
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import outlet.Outlet
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import api.schema.CreateStockTransferData
import com.garbenia.scanner.features.transfers.data.local.createTransfer
import com.garbenia.scanner.features.transfers.data.local.deleteDraftTransfer
import com.garbenia.scanner.features.transfers.data.local.getDraftTransfer
import com.garbenia.scanner.features.transfers.data.local.sendStockTransfer
import stocktransfer.graphql.CreateStockTransferMutationData
import transfer.DraftItems

@HiltViewModel
class DraftDetailsViewModel @Inject constructor(
    internal val transfersRepository: TransfersRepository,
    private val outletsRepository: OutletsRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val analytics: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing argument becomes "0", and "0" becomes a fresh random UUID, which loadDraftDetails
     * then looks up; any other string, such as "42", is used unchanged.
     */
    internal val transferId: String = (savedStateHandle.get<String>("transferId") ?: "0").let {
        if (it == "0") UUID.randomUUID().toString() else it
    }

    private val _state = MutableStateFlow(CreateTransferFormState.initial)
    val state: StateFlow<CreateTransferFormState> = _state
    /**
     * The getter returns the same _state instance, so a write through it changes state at once.
     */
    internal val mutableState: MutableStateFlow<CreateTransferFormState> get() = _state

    /**
     * LiveData keeps the last posted value and hands it to each new observer, which is why every
     * event is wrapped in OneShotValue.
     */
    val events = MutableLiveData<OneShotValue<DraftDetailsState>>()

    init {
        // The form first renders with CreateTransferFormState.initial until this load finishes.
        viewModelScope.launch { loadDraftDetails() }
    }

    /**
     * Bound to both buttons of every error dialog; a null error makes ErrorDialog render nothing.
     */
    fun dismissErrorHandler() {
        _state.value = _state.value.copy(error = null)
    }

    /**
     * Called with DraftDetailsEmpty.EMPTY from the delete dialog and with Completed from
     * createTransfer after a successful send.
     */
    fun confirmDeleteTransfer(redirectEvent: DraftDetailsState) {
        analytics.logEvent(TransferConstants.DELETE_DRAFT_TRANSFER)
        // Deletion is launched, not awaited, so the event below is posted before the delete has
        // necessarily finished.
        viewModelScope.launch { deleteDraftTransfer() }
        events.value = OneShotValue(redirectEvent)
    }

    private suspend fun loadDraftDetails() {
        // When no draft exists for transferId, the state is left untouched.
        val draft = transfersRepository.getDraftTransfer(transferId) ?: return
        // The source is one of the user's authorised outlets, the destination any outlet.
        val sourceOutlets = outletsRepository.getAuthorisedOutlets().map { OptionItem(it.name, it.id) }
        val destinationOutlets = outletsRepository.getAllOutletsFromDB().map { OptionItem(it.name, it.id) }
        // Only the options lists are replaced, so the draft's own outlet selections survive the
        // copy.
        _state.value = _state.value.copy(
            sourceOutletsInput = draft.sourceOutletsInput.copy(options = sourceOutlets),
            destinationOutletsInput = draft.destinationOutletsInput.copy(options = destinationOutlets),
            dueAt = draft.dueAt,
            reference = draft.reference
        )
    }

    /**
     * Checks both outlets are chosen, then creates the transfer from the draft's products and
     * sends it; one create runs at a time.
     */
    fun onCreateTransfer() {
        // One snapshot feeds both the validation and createTransfer's request fields.
        val current = _state.value
        // A second tap during a running create returns here; isSaving is set before the launch and
        // cleared when the coroutine ends.
        if (current.isSaving) return
        val source = current.sourceOutletsInput.resetIfBlank()
        val destination = current.destinationOutletsInput.resetIfBlank()
        // The checked inputs replace the stored ones only on failure, so their field errors show.
        // Only a missing source raises the EmptySource dialog; with just the destination missing,
        // error stays null.
        if (source.error != null || destination.error != null) {
            _state.value = current.copy(
                sourceOutletsInput = source,
                destinationOutletsInput = destination,
                error = if (source.error != null) DraftItems.EmptySource else null,
            )
            return
        }
        // Set synchronously, so the guard above already holds before the coroutine starts.
        _state.value = current.copy(isSaving = true)
        viewModelScope.launch {
            // A missing supplyPrice becomes zero; for example, a product with quantity 3 and no
            // supply price yields quantity 3 and costPrice Present(0).
            val lineItems = transfersRepository.getProductsForTransfer(transferId).map { product ->
                StockTransferLineItemInput(productId = product.productId, quantity = product.quantity, costPrice = Optional.Present(product.supplyPrice ?: java.math.BigDecimal.ZERO))
            }
            val savedState = createTransfer(current, lineItems)
            // isSaving is forced false whichever branch createTransfer took.
            _state.value = savedState.copy(isSaving = false)
        }
    }

    private suspend fun deleteDraftTransfer() {
        transfersRepository.deleteDraftTransfer(transferId)
    }

    /**
     * Returns the next state rather than setting it. Each branch copies _state.value as it stands
     * when the branch runs; the state argument only supplies the request fields.
     */
    private suspend fun createTransfer(state: CreateTransferFormState, lineItems: List<StockTransferLineItemInput>): CreateTransferFormState {
        return try {
            // The selectedItem!! calls rely on the outlet check in onCreateTransfer; an unset
            // dueAt is sent as Absent, otherwise as its formatPosixDate text.
            val response = transfersRepository.createTransfer(
                CreateStockTransferData(
                    destOutletId = state.destinationOutletsInput.selectedItem!!,
                    srcOutletId = state.sourceOutletsInput.selectedItem!!,
                    transferNumber = state.reference.inputValue,
                    dueAt = state.dueAt?.formatPosixDate().let { if (it == null) Optional.Absent else Optional.Present(it) },
                    lineItems = if (null != lineItems) Optional.Present(lineItems) else Optional.Absent
                )
            )
            // ApiLoading clears the error, GraphQlError is mapped through mapGraphQlError, and
            // SuccessResult moves on to sending.
            when (response) {
                is ApiLoading<*> -> _state.value.copy(error = null)
                is GraphQlError -> _state.value.copy(error = response.mapGraphQlError())
                is SuccessResult<*> -> {
                    val transfer = (response.data as CreateStockTransferMutationData).createStockTransfer
                    // A null createStockTransfer ends with the error cleared: nothing is sent, no
                    // event is posted and the draft stays.
                    if (transfer != null) {
                        // The transfer is created first and then sent by its id; if sending fails,
                        // the created transfer is not deleted here and the draft is kept, since
                        // deletion runs only on send success.
                        val sendTransferResponse = transfersRepository.sendStockTransfer(transfer.id)
                        when (sendTransferResponse) {
                            is ApiLoading<*> -> _state.value.copy(error = null)
                            is GraphQlError -> _state.value.copy(error = sendTransferResponse.mapGraphQlError())
                            is SuccessResult<*> -> {
                                // lineItems is logged as a count string; for example, four
                                // products give "4".
                                analytics.logEvent(
                                    AnalyticsEvent(
                                        "complete_draft_transfer",
                                        "Transfer",
                                        mapOf(
                                            "destOutletId" to state.destinationOutletsInput.selectedItem!!,
                                            "sourceOutletId" to state.sourceOutletsInput.selectedItem!!,
                                            "lineItems" to lineItems.size.toString()
                                        ),
                                        EventDestination.Default
                                    )
                                )
                                // Deletes the draft and posts Completed with the reference text,
                                // which the screen passes to onClickComplete.
                                confirmDeleteTransfer(Completed(state.reference.inputValue))

                                _state.value.copy(error = null)
                            }
                        }
                    } else {
                        _state.value.copy(error = null)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the calls above ends in CompletionError; isSaving is cleared here
            // and again by onCreateTransfer.
            _state.value.copy(isSaving = false, error = DraftItems.CompletionError)
        }
    }
}

/** The saves the form's bound references launch (Update*Reference): each edit to the stored draft. */
internal suspend fun updateSourceOutletTask(viewModel: DraftDetailsViewModel, outletId: String) = UpdateSourceOutletAction(viewModel, outletId).invoke()
/**
 * Like the other helpers here, this builds the action with the view model and the new value and
 * runs it at once.
 */
internal suspend fun updateDestinationOutletTask(viewModel: DraftDetailsViewModel, outletId: String) = UpdateDestinationOutletAction(viewModel, outletId).invoke()
internal suspend fun updateDateTask(viewModel: DraftDetailsViewModel, date: Date) = UpdateDateAction(viewModel, date).invoke()
/**
 * createTransfer later reads reference.inputValue both as the transfer number and as the Completed
 * event's name.
 */
internal suspend fun updateReferenceTask(viewModel: DraftDetailsViewModel, name: String) = UpdateReferenceAction(viewModel, name).invoke()
