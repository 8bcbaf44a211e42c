/*
 * Forwards DefaultItemAnimator calls: g calls animateMove directly, while l, h and i go through
 * RecyclerViewInternals, which takes the animator and, for the lists, a field name.
 */
package C1

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewInternals

/** DefaultItemAnimator's members under their shrunk names: g animateMove, l resetAnimation, h/i the pending removals/additions. */
fun DefaultItemAnimator.g(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean =
    animateMove(holder, fromX, fromY, toX, toY)

fun DefaultItemAnimator.l(holder: RecyclerView.ViewHolder) = RecyclerViewInternals.resetAnimation(this, holder)

/**
 * h and i differ only in the field name string they pass, mPendingRemovals here and
 * mPendingAdditions below.
 */
val DefaultItemAnimator.h: ArrayList<RecyclerView.ViewHolder> get() = RecyclerViewInternals.pendingList(this, "mPendingRemovals")

val DefaultItemAnimator.i: ArrayList<RecyclerView.ViewHolder> get() = RecyclerViewInternals.pendingList(this, "mPendingAdditions")
