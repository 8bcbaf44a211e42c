/*
 * Obtains the camera provider, calls f on it, and then calls c to bind the use-case group to the
 * lifecycle owner with the selector. It stores camera.c.p in the shared cameraControl state and
 * gives the view's surface provider to the preview.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner

import android.content.Context
import androidx.camera.core.Preview
import androidx.camera.core.CameraControl
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCaseGroup
import androidx.camera.view.PreviewView

suspend fun bindCamera(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    useCaseGroup: UseCaseGroup,
    preview: Preview,
    previewView: PreviewView,
    onError: (Exception) -> Unit,
    cameraControl: MutableState<CameraControl?>,
) {
    try {
        val cameraProvider = context.awaitCameraProvider()
        // Unbind use cases before rebinding
        cameraProvider.f()

        // Bind use cases to camera
        val camera = cameraProvider.c(
            lifecycleOwner,
            cameraSelector,
            useCaseGroup,
        )

        cameraControl.value = camera.c.p

        preview.C(previewView.getSurfaceProvider())
    } catch (e: IllegalArgumentException) {
        // Only IllegalArgumentException is caught here; any other exception, including coroutine
        // cancellation, propagates to the caller.
        onError(e)
    }
}
