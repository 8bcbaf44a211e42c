/*
 * Holds the add-customer form values. Each field is a StringInput with its text and an optional
 * error; all start empty with no error, and the opt-in starts as false.
 */
package com.garbenia.scanner.features.customer.ui.addCustomer

import android.os.Parcelable
import com.garbenia.scanner.core.shared.util.InvalidEmailError
import com.garbenia.scanner.core.shared.util.StringInput
import kotlinx.parcelize.Parcelize

/**
 * Parcelize makes this storable in SavedStateHandle, so each property type must itself be
 * parcelable.
 */
@Parcelize
internal data class CustomerFormState(
    val firstName: StringInput = StringInput("", null),
    val lastName: StringInput = StringInput("", null),
    val email: StringInput = StringInput("", null),
    val mobile: StringInput = StringInput("", null),
    val promotionalOptIn: Boolean = false
) : Parcelable {
    // Clears the name errors and keeps only an invalid-email error on the email field.
    fun trimmed() = copy(
        firstName = firstName.copy(error = null),
        lastName = lastName.copy(error = null),
        email = email.copy(
            error = email.error.takeIf { error -> error is InvalidEmailError }
        ),
    )
}
