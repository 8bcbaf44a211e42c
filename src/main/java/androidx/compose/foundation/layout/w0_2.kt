package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** Shrunk window-insets holder: e(composer) gives the current insets, o the system bars'. */
object w0_2 {
    class Holder(@JvmField val o: WindowInsets)

    @JvmStatic
    fun e(composer: Composer): Holder = Holder(invokeComposable(composer) { WindowInsets.systemBars })
}
