package com.google.android.gms.internal.mlkit_vision_common

import androidx.compose.runtime.Composer

/**
 * Helpers the compiled-shape navigation composables share (merged under this shrunk name).
 * B closes the current group and opens the next remembered slot's group, giving whether [value] changed;
 * t reads the composable's changed flags and checks its two parameters.
 */
object a_2 {
    @JvmStatic
    fun B(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }

    @JvmStatic
    fun t(changed: Number, first: Any?, firstName: String, second: Any?, secondName: String): Int {
        requireNotNull(first) { "Parameter specified as non-null is null: $firstName" }
        requireNotNull(second) { "Parameter specified as non-null is null: $secondName" }
        return changed.toInt()
    }
}
