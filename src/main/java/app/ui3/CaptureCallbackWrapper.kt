package app.ui3

import android.hardware.camera2.CameraCaptureSession
import androidx.camera.core.impl.CameraCaptureCallback

/** A camera2 capture callback carried as a CameraX one, so that it is added unwrapped where camera2 callbacks are collected. */
class CaptureCallbackWrapper(@JvmField val wrapped: CameraCaptureSession.CaptureCallback) : CameraCaptureCallback()
