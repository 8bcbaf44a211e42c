package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density

/** Shrunk composition locals of the platform: h the screen density. */
object f0_2 {
    @JvmField val h: ProvidableCompositionLocal<Density> = LocalDensity
    /** p: the software keyboard controller. */
    @JvmField val p: ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
}
