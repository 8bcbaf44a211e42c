package continuation

import barcode.BarcodeDetectorWrapper
import barcodes.DetectedBarcode
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Turns a detection's barcodes (the served scanner's) into the app's [DetectedBarcode]s; a detector closed meanwhile
 * yields none. [imageWidth] and [imageHeight] are the size of the frame the detection ran on.
 */
class DetectionContinuation(
    val detector: BarcodeDetectorWrapper,
    val imageWidth: Int,
    val imageHeight: Int,
) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> {
        if (detector.isClosed.get()) return Tasks.forResult(emptyList<DetectedBarcode>())
        return Tasks.forResult((result as List<*>).map { DetectedBarcode(it as Barcode) })
    }
}
