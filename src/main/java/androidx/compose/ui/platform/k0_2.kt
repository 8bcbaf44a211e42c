package androidx.compose.ui.platform

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

/** Shrunk name of the semantics helpers of the platform: g(node) is "not visible" (not placed or invisible to the user). */
object k0_2 {
    @OptIn(ExperimentalComposeUiApi::class)
    @JvmStatic
    fun g(node: SemanticsNode): Boolean =
        !node.layoutInfo.isPlaced || node.config.contains(SemanticsProperties.InvisibleToUser)
}
