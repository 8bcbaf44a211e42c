/*
 * Passes true to c on the stored camera control when flashMode is 1, and false for any other value
 * such as 0 or 2; while no control is stored, nothing is called.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner

import androidx.camera.core.CameraControl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

fun updateTorch(
    flashMode: MutableIntState,
    cameraControl: MutableState<CameraControl?>,
) {
    if (flashMode.intValue == 1) {
        cameraControl.value?.c(true)
    } else {
        cameraControl.value?.c(false)
    }
}
