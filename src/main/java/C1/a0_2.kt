package C1

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.State under its shrunk name: b() = getItemCount(). */
typealias a0_2 = RecyclerView.State

fun RecyclerView.State.b(): Int = itemCount
