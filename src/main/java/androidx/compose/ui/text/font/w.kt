package androidx.compose.ui.text.font

import android.graphics.Typeface

/** Compose's PlatformTypefaces (internal there) under its shrunk name: d = create by family, f = create default. */
interface w {
    fun d(fontFamily: GenericFontFamily, weight: FontWeight, style: Int): Typeface

    fun f(style: Int, weight: FontWeight): Typeface
}
