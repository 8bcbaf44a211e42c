package C1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewInternals

/** RecyclerView.ViewHolder's members under their shrunk names: a the item view, n(b) setIsRecyclable, h() isRemoved. */
val RecyclerView.ViewHolder.a: View get() = itemView

fun RecyclerView.ViewHolder.n(recyclable: Boolean) = setIsRecyclable(recyclable)

fun RecyclerView.ViewHolder.h(): Boolean = RecyclerViewInternals.isRemoved(this)
