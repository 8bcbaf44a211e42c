package androidx.camera.core.impl

import androidx.camera.core.streamsharing.StreamSharing

/** CameraX's UseCaseConfig (of the stream-sharing use case) under its shrunk name; h1 is its capture-type option. */
interface z0_2 : UseCaseConfig<StreamSharing> {
    companion object {
        @JvmField
        val h1: Config.Option<UseCaseConfigFactory.CaptureType> = UseCaseConfig.OPTION_CAPTURE_TYPE
    }
}
