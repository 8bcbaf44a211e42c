package com.garbenia.scanner.features.consignments.base.ui.scanner

import android.content.Context

/**
 * Awaits the camera provider and releases its bound use cases.
 */
suspend fun releaseCameraProvider(context: Context) {
    val cameraProvider = context.awaitCameraProvider()
    // This is the same call bindCamera makes before rebinding, but nothing is bound afterwards.
    cameraProvider.f()
}
