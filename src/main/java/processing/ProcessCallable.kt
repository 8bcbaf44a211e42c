package processing

import barcode.BarcodeDetectorWrapper
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.Callable

/** One detection: the served scanner run over [inputImage], waited for on the detector's executor. */
class ProcessCallable(val detector: BarcodeDetectorWrapper, val inputImage: m5.a_2) : Callable<List<Barcode>> {
    override fun call(): List<Barcode> = Tasks.await(detector.scanner.process(inputImage.image))
}
