/*
 * Sets the pending-register error state to null, clearing any shown error.
 */
package com.garbenia.scanner.features.account.ui

import kotlinx.coroutines.flow.update

internal fun AccountSettingsViewModel.onClearErrors() = _pendingRegister.update { null }
