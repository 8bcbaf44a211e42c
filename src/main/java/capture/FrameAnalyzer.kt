package capture

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/** A CameraX frame analyzer that receives each frame as the app's [TransfersListViewModel]. */
interface FrameAnalyzer : ImageAnalysis.Analyzer {
    fun analyze(imageProxy: TransfersListViewModel)

    override fun analyze(image: ImageProxy) = analyze(TransfersListViewModel(image))
}
