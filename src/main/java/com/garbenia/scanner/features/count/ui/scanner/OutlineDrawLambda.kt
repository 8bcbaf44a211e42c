package com.garbenia.scanner.features.count.ui.scanner

import f0.Q
import f0.h

/**
 * Draw-behind block: packs the top-left corner and the full draw size as offsets and hands them,
 * together with [color] and a width of 4, to the draw scope.
 */
class OutlineDrawLambda(@JvmField val color: Long) : Function1<f0.e_2, Unit> {

    override fun invoke(drawScope: f0.e_2) {
        val startX = 0.0f.toRawBits().toLong()
        // Both halves are the raw bits of 0.0f, which are zero, so start is 0L.
        val start = (0.0f.toRawBits().toLong() and 0xffffffffL) or (startX shl 32)
        val width = Float.fromBits((drawScope.h() shr 32).toInt())
        val height = Float.fromBits((drawScope.h() and 0xffffffffL).toInt())
        // Width goes in the high 32 bits and height is masked into the low 32 bits. For example,
        // 100f by 50f gives (bits(100f) shl 32) or bits(50f).
        val end = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        f0.e_2.Q(drawScope, color, start, end, 4.0f, 0, 496)
    }
}
