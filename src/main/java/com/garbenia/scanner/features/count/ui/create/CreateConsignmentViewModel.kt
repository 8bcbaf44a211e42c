/*
 * Holds the state of the create-count form and of the catalog search that feeds its filter list.
 * Three coroutines started in init keep it current: outlet updates refill the outlet spinner, each
 * new search term runs a catalog search whose results land in searchResultsFlow, and hardware
 * scans are fed in as search terms. UI calls change the single formState through update, and they
 * derive validation errors and the count name from the chosen outlet and due date. Submitting
 * hands the form to separate submit helpers, which reach back into the repositories, analytics and
 * formStateFlow exposed here.
 */
package com.garbenia.scanner.features.count.ui.create

import app.analytics.AnalyticsLogger
import androidx.lifecycle.M_2
import androidx.lifecycle.i
import app.consignments.model.Consignment
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import java.util.logging.Logger
import kotlin.jvm.internal.Ref
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitenex.apollogql.type.SuggestionResultType
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.FilterLimitMessage
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.QueryInput
import com.garbenia.scanner.core.shared.util.SpinnerInput
import com.garbenia.scanner.core.shared.util.formatDateTime
import com.garbenia.scanner.core.shared.util.lazyScope
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.consignments.base.data.ConsignmentsRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.search.data.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.ui.components.OptionItem
import outlet.Outlet
import tracking.AnalyticsEvent
import tracking.AnalyticsSource

@HiltViewModel
class CreateConsignmentViewModel
@Inject
constructor(
  private val outletsRepository: OutletsRepository,
  internal val consignmentsRepository: ConsignmentsRepository,
  private val userPreferencesRepository: UserPreferencesRepository,
  private val syncManager: SyncManager,
  internal val analytics: AnalyticsLogger,
  private val searchRepository: SearchRepository,
  internal val hardwareScannerManager: HardwareScannerManager,
) : ViewModel() {

  internal val lazyScope: Lazy<Logger> = lazyScope(this)

  private val _loadState = MutableStateFlow(FailureState.NONE)
  val loadState: StateFlow<FailureState> = _loadState

  private val _screenState = MutableStateFlow<CreateScreenState>(LoadedState)
  /** Which of the screen's branches shows: the form, or a failure to create the count. */
  val screenState: StateFlow<CreateScreenState> = _screenState

  private val _formState = MutableStateFlow(CreateConsignmentFormState.DEFAULT)
  val formState: StateFlow<CreateConsignmentFormState> = _formState
  // Gives code in this module the mutable flow itself, so that code can write the form state that
  // formState only exposes for reading.
  internal val formStateFlow get() = _formState

  val eventChannel = M_2<OneShotValue<FilterLimitMessage>>()

  // Written directly or through updateSearchTerm; the init collector runs a search for any
  // non-empty value.
  val searchTermFlow = MutableStateFlow("")
  // Moves through INITIAL, LOADING, FAILURE and Success as searches start, fail and finish, and
  // goes back to INITIAL when the term is cleared.
  val searchResultsFlow = MutableStateFlow<CreateScreenEvent>(CreateScreenEvent.INITIAL)

  init {
    viewModelScope.launch {
      // Each emission rebuilds the spinner from scratch with no selection and no error, so an
      // outlet picked earlier is dropped whenever the outlet list changes.
      outletsRepository.outlets.collect { outlets ->
        _formState.update { currentState ->
          currentState.copy(outletsInput = outlets.toOutletOptions())
        }
        // Runs after the update so it reads the refreshed options; it changes the name only if
        // some option's value equals the selected item.
        updateOutletName()
      }
    }

    viewModelScope.launch {
      // collectLatest cancels a search still running when a newer term arrives, so only the latest
      // term's results are published; an empty term runs no search.
      searchTermFlow.collectLatest { searchTerm ->
        if (searchTerm.isNotEmpty()) {
          val result = searchCatalog(searchTerm)
          // Whatever searchCatalog set in the meantime, a finished search ends in Success, holding
          // an empty list if no data arrived.
          searchResultsFlow.update { Success(result.toImmutableList()) }
        }
      }
    }

    viewModelScope.launch {
      // A scanned barcode takes the same path as typed text, so it starts a catalog search.
      hardwareScannerManager.scanEvents.collect { barcode -> updateSearchTerm(barcode) }
    }
  }

  private fun List<Outlet>.toOutletOptions(): SpinnerInput =
    SpinnerInput(
      selectedItem = null,
      error = null,
      options = map { OptionItem(title = it.name, value = it.id) },
    )

  // Rebuilds the name as the selected option's title, " - " and the formatted due date, e.g. an
  // outlet titled Central gives "Central - " followed by that date; if no option matches, nothing
  // changes.
  private fun updateOutletName() {
    formState.value.outletsInput.options
      .find { it.value == formState.value.outletsInput.selectedItem }
      ?.run {
        val dateTime = formatDateTime(formState.value.dueAt)
        val newName = "$title - $dateTime"
        _formState.update { currentState ->
          currentState.copy(
            name = QueryInput(newName, if (newName.isEmpty()) FieldError.EMPTY else null)
          )
        }
      }
  }

  // The event is chosen by isPartialCount; isScheduled is sent as the string "true" or "false".
  fun trackCountCreated(isScheduled: Boolean, isPartialCount: Boolean) {
    val selectedFilters = emptyList<String>()
    // only track full counts if it's not a partial count
    val event =
      if (isPartialCount) {
        AnalyticsEvent(
          name = "partial_count_created",
          screenName = "NewCount",
          params =
            mapOf(
              "scheduled" to isScheduled.toString(),
              "filters" to selectedFilters.joinToString(","),
            ),
          source = AnalyticsSource.CLIENT,
        )
      } else {
        AnalyticsEvent(
          name = "full_count_created",
          screenName = "NewCount",
          params = mapOf("scheduled" to isScheduled.toString()),
          source = AnalyticsSource.CLIENT,
        )
      }
    analytics.logEvent(event)
  }

  /** Submits the form; [onSuccess] gets the new count, [onFailure] runs when it is not created now. */
  fun create(onSuccess: (Consignment) -> Unit, onFailure: () -> Any?) {
    // The submit helper is built and invoked inside the coroutine, so it runs in viewModelScope
    // and stops if the ViewModel is cleared; the value onFailure returns is dropped.
    viewModelScope.launch { CreateConsignmentFormSubmit(this@CreateConsignmentViewModel, onSuccess, { onFailure() })() }
  }

  fun removeFilter(id: String) {
    // Computed from the value before the update; every filter with this id is dropped, and an
    // unknown id leaves the list as it was.
    val filteredList = formState.value.filters.filter { it.id != id }
    _formState.update { currentState ->
      currentState.copy(
        filters = filteredList.toImmutableList(),
        error =
          when {
            // Removing the last filter from a partial count sets FILTER_SECTION_B; any other
            // outcome, including emptying a full count, sets FILTER_SECTION_C.
            filteredList.isEmpty() && currentState.isPartialCount ->
              CreateScreenSection.FILTER_SECTION_B
            else -> CreateScreenSection.FILTER_SECTION_C
          },
      )
    }
  }

  fun addFilter(filter: CreateConsignmentFilterItem) {
    // With 25 or more filters already chosen, the new one is refused and a one-shot limit message
    // is sent instead; the search term is left in place.
    if (formState.value.filters.count() >= 25) {
      eventChannel.i(OneShotValue(FilterLimitMessage))
      return
    }

    val selectedFilters = formState.value.filters
    // A filter already present by id is not added twice; the search is still cleared, as it is
    // after a successful add.
    if (selectedFilters.any { it.id == filter.id }) {
      updateSearchTerm("")
      return
    }

    _formState.update { currentState ->
      val updatedFilters = formState.value.filters + filter
      currentState.copy(
        filters = updatedFilters.toImmutableList(),
        error =
          when {
            updatedFilters.isEmpty() && currentState.isPartialCount ->
              CreateScreenSection.FILTER_SECTION_B
            else -> CreateScreenSection.FILTER_SECTION_C
          },
      )
    }

    // Clearing the term also resets the search results to INITIAL.
    updateSearchTerm("")
  }

  fun updateSearchTerm(searchTerm: String) {
    searchTermFlow.update { searchTerm }
    // The init collector skips empty terms, so the results have to be reset here, or the last
    // results would stay shown.
    if (searchTerm.isEmpty()) {
      searchResultsFlow.update { CreateScreenEvent.INITIAL }
    }
  }

  /** Segment 0 starts counting now; segment 1 schedules the count for its due date. */
  fun selectStartOption(index: Int) {
    // Any index other than 0 schedules the count.
    _formState.update { it.copy(countNow = index == 0) }
  }

  /** The picked due date (epoch milliseconds); no pick keeps the current one. */
  fun updateDueAt(millis: Long?) {
    // Only the due date changes; the generated name keeps the old date until an outlet is selected
    // again.
    if (millis != null) _formState.update { it.copy(dueAt = java.util.Date(millis)) }
  }

  fun updateName(name: String) {
    // An empty name is kept but flagged FieldError.EMPTY.
    _formState.update { it.copy(name = QueryInput(name, if (name.isEmpty()) FieldError.EMPTY else null)) }
  }

  /** Segment 0 counts only the products of the chosen filters; segment 1 counts them all. */
  fun selectProductScope(index: Int) {
    // Only the flag changes; the filter section error is recomputed on the next add or remove, not
    // here.
    _formState.update { it.copy(isPartialCount = index == 0) }
  }

  /** Whether inactive products are counted too. */
  fun onToggleChanged(showInactive: Boolean) {
    _formState.update { it.copy(showInactive = showInactive) }
  }

  /**
   * Sends the form. A count started now hands its id on with true; a scheduled count hands on
   * null and false. A count the backend does not create turns the screen to its failure branch.
   */
  fun onNext(onCreated: (String?, Boolean) -> Unit) {
    // Built from the form as it stands at this call and invoked at once, not inside a coroutine as
    // create does.
    CreateConsignmentSubmitAction(
      formState.value,
      this,
      onFailure = { onCreated(null, false) },
      onSuccess = { onCreated(it.id, true) },
    )()
  }

  fun selectOutlet(outletId: String) {
    // An id with no matching option yields an empty name; a match yields the title, " - " and the
    // formatted due date, which replaces any name typed earlier.
    val outletName =
      formState.value.outletsInput.options
        .find { it.value == outletId }
        ?.run {
          val dateTime = formatDateTime(formState.value.dueAt)
          "$title - $dateTime"
        }
        .orEmpty()
    // An empty id or an empty generated name is still stored, but each is flagged
    // FieldError.EMPTY.
    _formState.update { currentState ->
      currentState.copy(
        outletsInput =
          currentState.outletsInput.copy(
            selectedItem = outletId,
            error = if (outletId.isEmpty()) FieldError.EMPTY else null,
          ),
        name = QueryInput(outletName, if (outletName.isEmpty()) FieldError.EMPTY else null),
      )
    }
  }

  // VARIANT and any type not listed return the same code as PRODUCT.
  private fun SuggestionResultType.toFilterType(): Byte {
    return when (this) {
      SuggestionResultType.BRAND -> 2
      SuggestionResultType.PRODUCT -> 1
      SuggestionResultType.PRODUCT_CATEGORY -> 5
      SuggestionResultType.SUPPLIER -> 3
      SuggestionResultType.TAG -> 0
      SuggestionResultType.VARIANT -> 1
      else -> 1 // Default to PRODUCT for any other types
    }
  }

  internal suspend fun searchCatalog(searchTerm: String): List<CreateConsignmentFilterItem> {
    var suggestResult = emptyList<CreateConsignmentFilterItem>()
    // Set before the request so the screen shows loading at once.
    searchResultsFlow.update { CreateScreenEvent.LOADING }

    val types =
      listOf(
        SuggestionResultType.BRAND,
        SuggestionResultType.PRODUCT,
        SuggestionResultType.PRODUCT_CATEGORY,
        SuggestionResultType.SUPPLIER,
        SuggestionResultType.TAG,
        SuggestionResultType.VARIANT,
      )
    // Suspends until the repository flow completes, so the function returns only after the last
    // emission; error and loading emissions only move searchResultsFlow and leave the collected
    // results as they were.
    searchRepository.suggestSearch(searchTerm, types).collectLatest { searchResult ->
      when (searchResult) {
        is GraphQlError -> {
          searchResultsFlow.update { CreateScreenEvent.FAILURE }
        }
        is ApiLoading -> {
          searchResultsFlow.update { CreateScreenEvent.LOADING }
        }
        else -> {
          // Each data emission replaces suggestResult through the collector, so the last one wins.
          val catalogResults = Ref.ObjectRef<List<CreateConsignmentFilterItem>>().apply { element = suggestResult }
          // The collector reads and overwrites the ref, which is seeded with the results so far.
          CatalogResultCollector(this@CreateConsignmentViewModel, catalogResults)(searchResult)
          suggestResult = catalogResults.element
        }
      }
    }
    // Empty when no data emission arrived, for example when the flow sent only an error.
    return suggestResult
  }
}
