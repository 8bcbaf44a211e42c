/*
 * Exposes SKU generation as a plain no-argument function: it announces that generation started,
 * then launches the work.
 */
package com.garbenia.scanner.features.addproduct.shared

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.OneShotValue
import kotlinx.coroutines.launch
import productform.SkuGenerationStarted

internal class GenerateSkuFunction(private val viewModel: AddEditProductViewModel) : () -> Unit {

    override fun invoke() {
        with(viewModel) {
            eventChannel.i(OneShotValue(SkuGenerationStarted))
            // The work is launched in viewModelScope, so invoke returns before generation
            // finishes, and the work is cancelled if the view model is cleared.
            viewModelScope.launch { generateSkuInBackground() }
        }
    }
}
