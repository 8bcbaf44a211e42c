package ua

import l.T0_2
import org.koin.core.Koin

/** Shrunk name of the process-wide Koin holder (GlobalContext): koin is the started container, b its worker view. */
object a_2 {
    @JvmStatic
    var koin: Koin? = null

    @JvmStatic
    val b: T0_2? get() = koin?.let(::T0_2)
}
