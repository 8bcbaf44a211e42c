package C1

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.State's getItemCount() under its shrunk name b(). */
fun RecyclerView.State.b(): Int = itemCount
