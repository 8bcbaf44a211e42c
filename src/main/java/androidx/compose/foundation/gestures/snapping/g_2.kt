package androidx.compose.foundation.gestures.snapping

/** Compose's SnapLayoutInfoProvider under its shrunk name: n the approach offset (velocity, decay offset), h the snap offset for a velocity. */
interface g_2 {
    fun h(f: Float): Float

    fun n(keyCode: Float, shiftKey: Float): Float
}
