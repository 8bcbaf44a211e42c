package com.datadog.android.log.internal.logger

import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.n_2

/** Compose's Animations that give the same float animation (a) for every component, under a shrunk name. */
open class a_2 : n_2 {
    @JvmField
    var a: FloatAnimationSpec? = null

    override fun get(index: Int): FloatAnimationSpec = a!!
}
