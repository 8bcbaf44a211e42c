package C1

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.ItemAnimator.ItemHolderInfo under its shrunk name: b left, c top. */
typealias J_2 = RecyclerView.ItemAnimator.ItemHolderInfo

val RecyclerView.ItemAnimator.ItemHolderInfo.b: Int get() = left

val RecyclerView.ItemAnimator.ItemHolderInfo.c: Int get() = top
