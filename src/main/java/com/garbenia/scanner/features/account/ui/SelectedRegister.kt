/*
 * Fetches the newly chosen register by ID, raising the busy flag during the request and recording
 * an error on failure.
 */
package com.garbenia.scanner.features.account.ui

import com.garbenia.scanner.features.sell.data.RegisterRepository
import com.garbenia.scanner.features.sell.domain.Register
import kotlinx.coroutines.flow.update
import result.RequestError
import result.RequestFailure
import result.RequestSuccess

internal suspend fun AccountSettingsViewModel.selectedRegister(
    registerRepository: RegisterRepository,
    isNewRegisterSelected: Boolean,
    registerId: String?
): Register? {
    // Returns null with no flag changes unless a new register and ID are given.
    if (!isNewRegisterSelected || registerId == null) return null

    // Both result branches below reset this flag to false.
    _loggingOut.update { true }

    return when (val result = registerRepository.getRegisterById(registerId)) {
        is RequestError, is RequestFailure -> {
            // Both failure kinds set the error state and return null.
            _pendingRegister.update { AccountErrorState.NONE }
            _loggingOut.update { false }
            null
        }

        is RequestSuccess -> {
            _loggingOut.update { false }
            result.data
        }
    }
}
