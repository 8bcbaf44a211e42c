package C1

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.LayoutManager's members under their shrunk names: E/F the left/right padding, n the width, u(i) the child at i. */
fun RecyclerView.LayoutManager.E(): Int = paddingLeft

fun RecyclerView.LayoutManager.F(): Int = paddingRight

val RecyclerView.LayoutManager.n: Int get() = width

fun RecyclerView.LayoutManager.u(index: Int): android.view.View = getChildAt(index)!!

fun RecyclerView.LayoutManager.v(): Int = childCount

/** LayoutManager's static H (getPosition): the layout position of a child view. */
fun H(view: android.view.View): Int = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
