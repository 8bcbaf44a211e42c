/*
 * Holds the add-customer form and submits it. The form is restored from SavedStateHandle and
 * written back on every change, and a "searchTerm" argument prefills the first name.
 * submitCustomer sets isSubmitting, then builds the GraphQL input from the form and calls the
 * repository. On failure it clears isSubmitting and sets submitError to None. On success it logs
 * an analytics event, puts the created customer on the current sale and then calls onSuccess.
 */
package com.garbenia.scanner.features.customer.ui.addCustomer

import app.analytics.AnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Optional
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.features.customer.data.CustomerRepository
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import events.AnalyticsEvent
import events.AnalyticsSource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import api.schema.CustomerCreateOrUpdateInput
import app.selling.CustomerCreateOrUpdate
import app.catalog.adapter.CustomerFragment
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.customer.data.model.CustomerGroup
import com.garbenia.scanner.features.sell.domain.Sale

@HiltViewModel
internal class AddCustomerViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val analyticsClient: AnalyticsLogger,
    private val saleRepository: DataStoreSaleRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Restored from the "customerFormState" key; an empty form is used if nothing was saved.
     */
    val formState = MutableStateFlow(
        savedStateHandle.get<CustomerFormState>("customerFormState") ?: CustomerFormState()
    )
    val isSubmitting = MutableStateFlow(false)
    val submitError = MutableStateFlow<AddCustomerError?>(null)
    /**
     * Taken at construction, so the logged time_taken counts from when the screen's view model was
     * created, not from when save was pressed.
     */
    private val startTime = System.currentTimeMillis()

    init {
        // Goes through updateFirstName, so the prefill also clears the name errors.
        savedStateHandle.get<String>("searchTerm")?.let(::updateFirstName)
        viewModelScope.launch {
            // A StateFlow emits its current value first, so the restored or prefilled form is
            // saved at once and then each later change. This runs for the view model's lifetime.
            formState.collect { state -> savedStateHandle["customerFormState"] = state }
        }
    }

    fun submitCustomer(onSuccess: () -> Unit) {
        // Set before the launch so the top bar shows saving straight away.
        isSubmitting.value = true
        // The form is read once here; edits made while the request runs are not sent.
        viewModelScope.launch { submitCustomer(formState.value, onSuccess) }
    }

    internal suspend fun submitCustomer(uiState: CustomerFormState, onSuccess: () -> Unit) {
        val input = CustomerCreateOrUpdateInput(
            firstName = uiState.firstName.inputValue.ifEmpty { null }.let { Optional.presentIfNotNull(it) },
            lastName = uiState.lastName.inputValue.ifEmpty { null }.let { Optional.presentIfNotNull(it) },
            doNotEmail = Optional.Present(uiState.promotionalOptIn.not()),
            email = uiState.email.inputValue.ifEmpty { null }.let { Optional.presentIfNotNull(it) },
            mobile = uiState.mobile.inputValue.ifEmpty { null }.let { Optional.presentIfNotNull(it) },
        )
        // ApiLoading is handled the same way as a GraphQL error.
        when (val result = customerRepository.createCustomer(input)) {
            is ApiLoading,
            is GraphQlError -> {
                isSubmitting.value = false
                submitError.value = AddCustomerError.None
            }

            is SuccessResult -> {
                // The data must be a CustomerCreateOrUpdate, since the as cast throws otherwise. A
                // null at any step to the customer fragment ends the submit with the same error as
                // a failed call.
                val customer = (result.data as CustomerCreateOrUpdate).data?.customer2?.customerFragment ?: run {
                    isSubmitting.value = false
                    submitError.value = AddCustomerError.None
                    return
                }

                // time_taken is in milliseconds, for example 46000 minus a start of 1000 gives
                // "45000". The contains flags are "true" or "false", taken from the submitted
                // form.
                analyticsClient.logEvent(
                    AnalyticsEvent(
                        "add",
                        "Customer",
                        mapOf(
                            "time_taken" to (System.currentTimeMillis() - startTime).toInt().toString(),
                            "contains_email" to uiState.email.inputValue.isNotEmpty().toString(),
                            "contains_mobile" to uiState.mobile.inputValue.isNotEmpty().toString()
                        ),
                        AnalyticsSource.DEFAULT
                    )
                )
                // Only the customer is replaced; the rest of the sale is carried over through its
                // builder.
                saleRepository.update { sale -> Sale(sale.toBuilder().apply { this.customer = customer.toCustomer() }) }
                // isSubmitting is not reset on this path, so it stays true after a success.
                onSuccess()
            }
        }
    }

    /**
     * Unlike the other updaters, this one first runs trimmed(). That clears the name errors and
     * any email error that is not an InvalidEmailError.
     */
    fun updateFirstName(name: String) {
        formState.update { state ->
            state.trimmed().copy(
                firstName = StringInput(name, null)
            )
        }
    }

    fun updateLastName(lastName: String) {
        formState.update { state -> state.copy(lastName = StringInput(lastName, null)) }
    }

    fun updateEmail(email: String) {
        formState.update { state -> state.copy(email = StringInput(email, null)) }
    }

    fun updateMobile(mobile: String) {
        formState.update { state -> state.copy(mobile = StringInput(mobile, null)) }
    }

    fun clear() {
        // Resets every field, including promotionalOptIn, and the saved-state collector stores the
        // empty form.
        formState.value = CustomerFormState()
    }

    fun dismissError() {
        // Null makes the screen close the error dialog.
        submitError.value = null
    }
}

/** The created customer as the sale keeps it. */
private fun CustomerFragment.toCustomer() = Customer(
    id = id,
    firstName = firstName,
    lastName = lastName,
    email = contact.email,
    phone = contact.phone,
    mobile = contact.mobile,
    company = companyName,
    physicalAddress = contact.fullPhysicalAddress,
    postalAddress = contact.fullPostalAddress,
    deletedAt = null,
    code = code,
    group = CustomerGroup(customerGroup.groupId, customerGroup.name),
)
