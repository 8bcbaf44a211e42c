package C1

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewInternals

/** RecyclerView.LayoutParams' item decoration insets under the shrunk name b. */
val RecyclerView.LayoutParams.b: Rect get() = RecyclerViewInternals.decorInsets(this)
