/*
 * Holds a module and a factory for T, where T must be non-null.
 */
package app.koin

import org.koin.core.instance.c_2
import xa.a_2

data class KoinDefinition<T : Any>(
    val module: a_2,
    val factory: c_2<T>,
)
