package androidx.compose.ui.text.font

import android.graphics.Typeface

/** Compose's PlatformTypefaces (internal there) under its shrunk name: d = create by family, f = create default. */
interface w {
    fun d(fontFamily: GenericFontFamily, weight: r_2, style: Int): Typeface

    fun f(style: Int, weight: r_2): Typeface
}
