package C1

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.ItemAnimator.ItemHolderInfo's members under their shrunk names: b left, c top. */
val RecyclerView.ItemAnimator.ItemHolderInfo.b: Int get() = left

val RecyclerView.ItemAnimator.ItemHolderInfo.c: Int get() = top
