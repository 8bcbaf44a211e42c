package androidx.compose.ui.draganddrop

import android.view.DragEvent

/** Compose's DragAndDropEvent under its shrunk name: a = the platform DragEvent it wraps. */
typealias c_2 = DragAndDropEvent

val DragAndDropEvent.a: DragEvent get() = toAndroidDragEvent()
