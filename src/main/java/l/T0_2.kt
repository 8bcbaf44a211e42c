@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package l

import org.koin.core.Koin

/** Shrunk name of the Koin container as the analytics workers see it: b is its scope registry. */
class T0_2(val koin: Koin) {
    val b: Any get() = Aa.a_2(koin.scopeRegistry)
}
