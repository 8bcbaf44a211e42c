package coil.decode

import android.graphics.Paint

/** Shrunk decoder paint: a = the paint that draws a bitmap filtered when it is rotated or flipped. */
object l_2 {
    @JvmField val a = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}
