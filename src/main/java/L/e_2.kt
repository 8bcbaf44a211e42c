package L

import androidx.camera.core.impl.Config
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.z0_2

/** CameraX's StreamSharingConfig under its shrunk name: the use-case config read from an options bundle. */
class e_2(private val config: OptionsBundle) : z0_2 {
    override fun getConfig(): Config = config
}
