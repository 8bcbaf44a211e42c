/*
 * Hilt view model behind the sell screen that turns repository flows into StateFlows the UI
 * collects, and turns UI events into repository updates on viewModelScope. The stored sale flows
 * in through saleState, which feeds the payment button state, the add-to-sale status and the list
 * of sale actions. User events, such as picking a search result or a sale action, write back
 * through saleRepository.update, and the changed sale then arrives again through observe. Work
 * that lasts for the model's whole life, such as the calculator loop and the login-driven status
 * tracking, is started in init.
 */
package com.garbenia.scanner.features.sell.ui

import addtosale.AddToSaleStatus
import app.analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.erroredsales.data.ErroredSalesRepository
import com.garbenia.scanner.features.erroredsales.domain.ErroredSaleUploadManager
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.payments.processing.PaymentsProcessor
import com.garbenia.scanner.features.search.data.SearchRepository
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import com.garbenia.scanner.features.sell.remote.SaleCalculator
import com.garbenia.scanner.features.sell.remote.SubmitSaleRepository
import com.garbenia.scanner.features.sell.ui.components.AddSaleNoteItem
import com.garbenia.scanner.features.sell.ui.components.ClearCartItem
import com.garbenia.scanner.features.sell.ui.components.RemoveSaleNoteItem
import com.garbenia.scanner.features.sell.ui.components.SaleActionItem
import com.garbenia.scanner.features.sell.ui.components.ViewSalesHistoryItem
import domain.sell.Product
import domain.sell.SearchIdle
import domain.sell.SearchState
import domain.sell.Success
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class SellViewModel @Inject constructor(
  val vendAnalytics: AnalyticsLogger,
  val saleRepository: DataStoreSaleRepository,
  val userPreferencesRepository: UserPreferencesRepository,
  val outletsRepository: OutletsRepository,
  val saleCalculator: SaleCalculator,
  val searchRepository: SearchRepository,
  val paymentsProcessor: PaymentsProcessor,
  val accountRepository: AccountRepository,
  val submitSaleRepository: SubmitSaleRepository,
  val erroredSalesRepository: ErroredSalesRepository,
  val erroredSaleUploadManager: ErroredSaleUploadManager,
  loginSessionManager: LoginSessionManager,
) : ViewModel() {
  private val loginSessionState = loginSessionManager.sessionState

  /**
   * Started eagerly, so the sale is read as soon as the model exists; the value is null until the
   * repository first emits, which the payment button shows as loading.
   */
  val saleState: StateFlow<Sale?> = saleRepository.observe()
    .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = null)

  val saleNote = MutableStateFlow("")
  val saleStatus = MutableStateFlow<AddToSaleStatus>(AddToSaleStatus.NoOutlet)

  /**
   * The upstream stays collected for 5 seconds after the last subscriber leaves, so a brief gap in
   * subscribers does not restart it; the value is false until the calculator emits.
   */
  val isCalculating: StateFlow<Boolean> = saleCalculator
    .saleEvents
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

  /** The products found for the search term (saleNote); idle while nothing is searched. */
  val searchState = MutableStateFlow<SearchState>(SearchIdle)

  val paymentEnabled = MutableStateFlow(false)

  val paymentReference = MutableStateFlow("")

  /**
   * The value of paymentReference is ignored, but each change to it re-runs the mapping. Example:
   * a loaded sale with enabled false and calculating true gives DisabledState, and with both false
   * it gives EnabledState.
   */
  val paymentButtonState: StateFlow<SaleLine> = combine(
    paymentEnabled, isCalculating, saleState, paymentReference
  ) { enabled, calculating, sale, _ ->
    when {
      sale == null -> LoadingState
      // paymentEnabled is set while a payment runs (SellScreenPay, until onPayPressed ends): pay is offered when none runs.
      !enabled && !calculating -> EnabledState(sale.totalQuantity, sale.saleTotal)
      else -> DisabledState(sale.totalQuantity, sale.saleTotal)
    }
  }.stateIn(
    viewModelScope, SharingStarted.WhileSubscribed(), LoadingState
  )

  val processingState = MutableStateFlow(false)

  val userPreferences = userPreferencesRepository.taxFlow
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  /** The currency symbol the cart's amounts are shown with; empty until read. */
  val currencyCode: StateFlow<String> = flow { emit(userPreferencesRepository.getCurrencyDetails().currencySymbol) }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

  /** Read from the stored tax-exclusive setting, which the line rows are drawn with. */
  val isEditable: StateFlow<Boolean> = flow { emit(userPreferencesRepository.getIsTaxExclusive()) }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

  val selectedSale = MutableStateFlow<SellNavEvent?>(null)

  val errorState = MutableStateFlow<SaleMode?>(null)

  val saleActionState = MutableStateFlow<SellCallbacks>(Idle)

  /**
   * filterNotNull holds back the list until a sale exists; before that, the empty initial list is
   * shown.
   */
  val saleActions = combine(
    accountRepository.userFlow,
    saleRepository.observe().filterNotNull(),
  ) { account, sale ->
    saleActions(account, sale)
  }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), persistentListOf())

  /**
   * Each task runs in its own coroutine, so one that suspends for a long time does not hold back
   * the ones after it; all of them are cancelled with viewModelScope.
   */
  init {
    viewModelScope.launch {
      saleCalculator.startCalculatorLoop()
    }

    viewModelScope.launch { observeSearchQueries() }

    viewModelScope.launch { refreshStates() }

    viewModelScope.launch {
      erroredSaleUploadManager.scheduleErroredSaleUpload()
    }

    viewModelScope.launch {
      loginSessionState.collect {
        when (it) {
          is LoggedIn -> {
            // The status follows the outlet and the sale. With no outlet id it is NoOutlet; with
            // an outlet it is the sale's status, or Ready when there is no sale or the sale has no
            // status.
            launch {
              combine(userPreferencesRepository.outletId, saleState) { outlet, sale ->
                if (outlet == null) AddToSaleStatus.NoOutlet else sale?.status ?: AddToSaleStatus.Ready
              }.collect { status -> saleStatus.value = status }
            }
            launch {
              searchRepository.ensureIndexExists()
            }
          }
          else -> Unit
        }
      }
    }
  }

  fun onSaleNoteUpdated(note: String) {
    viewModelScope.launch { saleRepository.updateSaleNote(note) }
  }

  /** Adds the found product with this id to the sale. */
  fun onSearchResultSelected(productId: String) {
    // Only a Success search state can supply the product. Any other state, or an id not among the
    // Product results, ends the call without any change.
    val product = (searchState.value as? Success)?.result?.filterIsInstance<Product>()?.find { it.id == productId } ?: return
    // The results close and the search term empties, as a product is chosen.
    searchState.value = SearchIdle
    saleNote.value = ""
    viewModelScope.launch {
      val user = accountRepository.getUserDetails().id
      // A missing outlet id becomes an empty string rather than stopping the add.
      val outletId = userPreferencesRepository.outletId.firstOrNull().orEmpty()
      // The line item is added to the sale handed to update's lambda, so it joins whatever items
      // that sale already holds.
      saleRepository.update { Sale(it.toBuilder().apply { addItem(product.toLineItem(user, outletId)) }) }
    }
  }

  /**
   * Every branch runs inside one launched coroutine. Adding a note starts it as an empty note,
   * while removing the note sets the sale's externalRef to null.
   */
  fun onSaleActionSelected(item: SaleActionItem) {
    viewModelScope.launch {
      when (item) {
        is ClearCartItem -> onClearCart()
        is AddSaleNoteItem -> onSaleNoteUpdated("")
        is RemoveSaleNoteItem -> saleRepository.update { Sale(it.toBuilder().apply { externalRef = null }) }
        is ViewSalesHistoryItem -> onSaleHistoryPressed()
      }
    }
  }
}
