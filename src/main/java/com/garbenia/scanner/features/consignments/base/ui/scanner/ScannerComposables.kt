package com.garbenia.scanner.features.consignments.base.ui.scanner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import app.compose.invokeComposable

/** The camera scanner's composables as the compiled-shape content classes call them (ScannerScreenContent, ScannerIconContent). */
object ScannerComposables {
    /**
     * The camera preview with its barcode analysis ([ComposeCameraPreview]): a detected barcode goes to [onSelect], a
     * camera error to [onDismiss]. [flags] marks the parameters left to their defaults (bit 3 the modifier, bit 4 the
     * full height, bit 5 the loading flag, which defaults to the inspection mode).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ScannerContent(
        onSelect: Function1<*, *>,
        onDismiss: Function1<*, *>,
        enabled: Boolean,
        modifier: Modifier?,
        visible: Boolean,
        loading: Boolean,
        composer: Composer?,
        changed: Int,
        flags: Int,
    ) = invokeComposable(composer) {
        ComposeCameraPreview(
            onImageCaptured = { (onSelect as (Any?) -> Any?)(it) },
            onError = { (onDismiss as (Any?) -> Any?)(it) },
            enabled = enabled,
            modifier = if (flags and 8 != 0 || modifier == null) Modifier else modifier,
            fullHeight = if (flags and 16 != 0) false else visible,
            loading = if (flags and 32 != 0) LocalInspectionMode.current else loading,
        )
    }

    /** The frame drawn round the scan area ([Backdrop]) in the colour packed in [color]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Backdrop(color: Long, modifier: Modifier, composer: Composer?, changed: Int) = invokeComposable(composer) {
        Backdrop(Color(color.toULong()), modifier)
    }
}
