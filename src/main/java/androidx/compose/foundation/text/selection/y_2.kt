package androidx.compose.foundation.text.selection

import android.media.ImageReader
import androidx.collection.x_2

/**
 * Two library classes the shrinker gave the one name y_2: Compose's (internal) InternalPointerEvent (a the changes by
 * pointer id, b the event they came from) and CameraX's AndroidImageReaderProxy (reader, the platform ImageReader it
 * wraps).
 */
open class y_2 private constructor(
    @JvmField val a: x_2?,
    @JvmField val b: Any?,
    @JvmField val reader: ImageReader?,
) {
    constructor(changes: x_2, event: Any?) : this(changes, event, null)

    constructor(reader: ImageReader) : this(null, null, reader)
}
