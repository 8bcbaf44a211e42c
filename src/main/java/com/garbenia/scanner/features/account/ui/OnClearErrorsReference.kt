/*
 * Wraps a view model as a zero-argument callable that, when invoked, launches onClearErrors in
 * that view model's scope rather than running it inline.
 */
package com.garbenia.scanner.features.account.ui

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

internal class OnClearErrorsReference(viewModel: AccountSettingsViewModel) :
    FunctionReferenceImpl(0, viewModel, AccountSettingsViewModel::class.java, "onClearErrors", "onClearErrors()V", 0), () -> Any? {
    override fun invoke() {
        val viewModel = receiver as AccountSettingsViewModel
        viewModel.viewModelScope.launch { viewModel.onClearErrors() }
    }
}
