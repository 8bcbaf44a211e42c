/*
 * Turns each camera frame into a detector input, submits it to the barcode detector while holding
 * the detector's monitor, and routes the outcome. Successes go to the canvas view and selection
 * state, failures go to onFailure, and every completion is passed to a listener bound to the
 * frame. JPEG frames (format 256) are decoded into a bitmap and rotated in memory. YUV_420_888
 * frames (format 35) are passed on as the image together with their rotation. A frame that has no
 * media image skips detection and is handed to that same completion listener through closeFrame.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock
import androidx.camera.lifecycle.f_2
import barcode.BarcodeDetectorWrapper
import capture.FrameAnalyzer
import capture.CameraFrame
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import continuation.DetectionContinuation
import app.dispatch3.DispatchLambda
import listener.ListenerLambda
import processing.ProcessCallable

class BarcodeImageAnalyzer(
    val frameCallback: ScannerSelectionState,
    val detector: BarcodeDetectorWrapper,
    val resultHandler: ScannerCanvasView,
    val onFailure: (Exception) -> Unit,
) : FrameAnalyzer {
    override fun analyze(imageProxy: CameraFrame) {
        (imageProxy.frame.mediaImage() ?: return closeFrame(imageProxy)).let { image ->
            val rotationDegrees: Int = imageProxy.info.rotationDegrees()
            val frameStartMs = SystemClock.elapsedRealtime()

            // Build the detector input from the camera frame
            Preconditions.checkNotNull(image, "Please provide a valid image")
            m5.a_2.b(rotationDegrees)
            // An unsupported format goes to closeFrame before checkArgument below throws, so the
            // frame still reaches the completion listener even though analyze then ends with
            // IllegalArgumentException.
            if (image.format != 256 && image.format != 35) closeFrame(imageProxy)
            Preconditions.checkArgument(
                image.format == 256 || image.format == 35,
                "Only JPEG and YUV_420_888 are supported now",
            )
            val planes = image.planes
            val limit: Int
            val inputImage: m5.a_2
            if (image.format == 256) {
                // For JPEG, the byte count is the limit of the compressed buffer, read before the
                // buffer is rewound and drained.
                limit = image.planes[0].buffer.limit()
                Preconditions.checkArgument(image.format == 256, "Only JPEG is supported now")
                val jpegPlanes = image.planes
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }
                val buffer = jpegPlanes[0].buffer
                // Rewinding resets the position so the whole buffer is copied even if it was read
                // earlier; remaining then equals the limit.
                buffer.rewind()
                val remaining = buffer.remaining()
                val bytes = ByteArray(remaining)
                buffer.get(bytes)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
                val width = bitmap.width
                val height = bitmap.height
                // With zero rotation the bitmap is copied unchanged; otherwise a matrix rotates
                // it, so 90 degrees turns a 640x480 bitmap into 480x640, and the true flag filters
                // the resampling.
                val rotatedBitmap = if (rotationDegrees == 0) {
                    Bitmap.createBitmap(bitmap, 0, 0, width, height)
                } else {
                    val matrix = Matrix()
                    matrix.postRotate(rotationDegrees.toFloat())
                    Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                }
                inputImage = m5.a_2(rotatedBitmap)
            } else {
                // Each YUV plane is rewound so the detector reads it from position zero; planes
                // with a null buffer are skipped.
                for (plane in planes) {
                    if (plane.buffer != null) {
                        plane.buffer.rewind()
                    }
                }
                inputImage = m5.a_2(image, image.width, image.height, rotationDegrees)
                // The luma plane plus half-size chroma makes 1.5 times the first plane's limit, so
                // 307200 becomes 460800; multiplying before dividing keeps an odd limit such as 5
                // at 7 rather than 6.
                limit = image.planes[0].buffer.limit() * 3 / 2
            }
            zzmu.zza(
                zzms.zzb("vision-common"),
                image.format,
                5,
                frameStartMs,
                image.height,
                image.width,
                limit,
                rotationDegrees,
            )

            // Run detection unless the detector is closed or the frame is too small
            val task: Task<*> = synchronized(detector) {
                Preconditions.checkNotNull(inputImage, "InputImage can not be null")
                // A closed detector yields an already-failed task with code 14 instead of
                // throwing, so the failure and completion listeners still run.
                if (detector.isClosed.get()) {
                    Tasks.forException<Any>(MlKitException("This detector is already closed!", 14))
                } else if (inputImage.c >= 32 && inputImage.d >= 32) {
                    detector.taskRunner.submit(
                        detector.executor,
                        ProcessCallable(detector, inputImage),
                        detector.cancellationSource.token,
                    )
                } else {
                    Tasks.forException<Any>(
                        MlKitException("InputImage width and height should be at least 32!", 3),
                    )
                }
            }
            val imageWidth = inputImage.c
            val imageHeight = inputImage.d
            // The continuation runs only when detection succeeds, and it receives the c and d
            // values read from the input image.
            val resultTask = task.onSuccessTask(DetectionContinuation(detector, imageWidth, imageHeight))
            val successHandler = DispatchLambda(resultHandler, 7, image, frameCallback)
            // The completion listener is attached last and runs on every outcome, including the
            // already-failed tasks created above.
            resultTask
                .addOnSuccessListener(ListenerLambda(successHandler, 11))
                .addOnFailureListener(f_2(onFailure))
                .addOnCompleteListener(ListenerLambda(imageProxy, 12))
        }
    }

    // Releases a frame that will not reach detection, through the same completion listener.
    private fun closeFrame(imageProxy: CameraFrame) {
        Tasks.forResult<Any>(Unit).addOnCompleteListener(ListenerLambda(imageProxy, 12))
    }
}
