package androidx.compose.ui.draganddrop

import android.view.DragEvent

/** The platform DragEvent a DragAndDropEvent wraps, under its shrunk name a. */
val DragAndDropEvent.a: DragEvent get() = toAndroidDragEvent()
