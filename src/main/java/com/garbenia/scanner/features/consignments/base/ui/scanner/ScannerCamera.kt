/*
 * Lets callers that pass the composer and masks by hand show the camera preview: the static method
 * runs the typed ComposeCameraPreview under invokeComposable with the given composer.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** The camera preview in compiled shape (ComposeCameraPreview); defaults bit 8 the modifier, 16 full height, 32 loading. */
object ScannerCamera {
    @JvmStatic
    fun ComposeCameraPreview(
        onImageCaptured: Function1<*, *>,
        onError: Function1<*, *>,
        enabled: Boolean,
        modifier: Modifier?,
        fullHeight: Boolean,
        loading: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The untyped callbacks are cast to the preview's types, and these casts always pass, so a
        // lambda of another shape fails only when the preview invokes it.
        @Suppress("UNCHECKED_CAST")
        invokeComposable(composer) {
            // A null modifier falls back to the empty Modifier.
            ComposeCameraPreview(
                onImageCaptured = onImageCaptured as (Any) -> Unit,
                onError = onError as (Exception) -> Unit,
                enabled = enabled,
                modifier = modifier ?: Modifier,
                fullHeight = fullHeight,
                loading = loading,
            )
        }
    }
}
