package C1

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewInternals

/** RecyclerView's own members under shrunk names: I the item animator, b the recycler (its j, unscrapView, is in RecyclerViewInternals.kt), f addAnimatingView, S postAnimationRunner. */
val RecyclerView.I: RecyclerView.ItemAnimator? get() = RecyclerViewInternals.itemAnimator(this)

val RecyclerView.b: RecyclerView.Recycler get() = RecyclerViewInternals.recycler(this)

fun RecyclerView.f(holder: RecyclerView.ViewHolder) = RecyclerViewInternals.addAnimatingView(this, holder)

fun RecyclerView.S() = RecyclerViewInternals.postAnimationRunner(this)
