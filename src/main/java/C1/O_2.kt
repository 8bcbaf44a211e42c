package C1

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewInternals

/** RecyclerView.LayoutParams under its shrunk name: b the item decorations' insets. */
typealias O_2 = RecyclerView.LayoutParams

val RecyclerView.LayoutParams.b: Rect get() = RecyclerViewInternals.decorInsets(this)
