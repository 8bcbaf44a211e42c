package D

import androidx.camera.core.internal.TargetConfig

/** CameraX's TargetConfig options under their shrunk names: A0 the target class, z0 the target name. */
object j {
    @JvmField
    val A0: androidx.camera.core.impl.Config.Option<Class<*>> = TargetConfig.OPTION_TARGET_CLASS

    @JvmField
    val z0: androidx.camera.core.impl.Config.Option<String> = TargetConfig.OPTION_TARGET_NAME
}
