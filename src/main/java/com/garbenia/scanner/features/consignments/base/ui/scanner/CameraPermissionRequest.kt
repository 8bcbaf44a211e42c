/*
 * Starts the permission request in a new coroutine on the given scope and returns without waiting
 * for it to finish.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.permission.Cart

fun launchCameraPermissionRequest(
    scope: CoroutineScope,
    cameraPermissionState: Cart,
) {
    scope.launch {
        cameraPermissionState.requestPermission()
    }
}
