package capture

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/** A CameraX frame analyzer that receives each frame as the app's [CameraFrame]. */
interface FrameAnalyzer : ImageAnalysis.Analyzer {
    fun analyze(imageProxy: CameraFrame)

    override fun analyze(image: ImageProxy) = analyze(CameraFrame(image))
}
