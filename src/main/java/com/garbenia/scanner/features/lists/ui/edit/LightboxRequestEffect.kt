/*
 * Sends a pending lightbox request to the callback once. It then clears the view model's request,
 * so a rerun does nothing.
 */
package com.garbenia.scanner.features.lists.ui.edit

import androidx.compose.runtime.State
import com.garbenia.scanner.features.products.ui.LightboxRequest
import kotlinx.coroutines.flow.update

internal suspend fun lightboxRequestEffect(
    lightboxRequest: State<LightboxRequest?>,
    onLightboxRequest: (LightboxRequest) -> Unit,
    viewModel: EditListViewModel,
) {
    lightboxRequest.value?.let { request ->
        onLightboxRequest(request)
        viewModel.lightboxRequest.update { null }
    }
}
