package C1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewInternals

/** RecyclerView.ViewHolder under its shrunk name: a the item view, n(b) setIsRecyclable, h() isRemoved. */
typealias d0_2 = RecyclerView.ViewHolder

val RecyclerView.ViewHolder.a: View get() = itemView

fun RecyclerView.ViewHolder.n(recyclable: Boolean) = setIsRecyclable(recyclable)

fun RecyclerView.ViewHolder.h(): Boolean = RecyclerViewInternals.isRemoved(this)
