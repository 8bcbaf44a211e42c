package com.garbenia.scanner.features.consignments.base.ui.scanner

import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner

// CameraX's members under the shrunk names bindCamera, updateTorch and releaseCameraProvider call, each the real call.

/** ProcessCameraProvider.unbindAll. */
internal fun ProcessCameraProvider.f() = unbindAll()

/** ProcessCameraProvider.bindToLifecycle with a use case group. */
internal fun ProcessCameraProvider.c(owner: LifecycleOwner, selector: CameraSelector, group: UseCaseGroup): Camera =
    bindToLifecycle(owner, selector, group)

/** The bound camera as its use-case adapter (shrunk `c`), whose `p` is the camera's control. */
internal val Camera.c: Camera get() = this
internal val Camera.p: CameraControl get() = cameraControl

/** Preview.setSurfaceProvider. */
internal fun Preview.C(surfaceProvider: Preview.SurfaceProvider?) = setSurfaceProvider(surfaceProvider)

/** CameraControl.enableTorch. */
internal fun CameraControl.c(on: Boolean) = enableTorch(on)
