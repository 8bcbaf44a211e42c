package p6

import androidx.compose.runtime.Composer

/** Shrunk helper: q closes group [key] of a `when` that matched no branch and gives the error to throw. */
object i {
    @JvmStatic
    fun q(key: Int, composer: Composer, isNode: Boolean): NoWhenBranchMatchedException =
        outlined.ComposeOutlines.noBranch(key, composer, isNode)
}
