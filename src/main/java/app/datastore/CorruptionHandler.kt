/*
 * Implements b_2 by passing each CorruptionException to produceNewData and returning whatever that
 * lambda builds.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.b_2

class CorruptionHandler<T>(
    val produceNewData: (CorruptionException) -> T
): b_2<T> {
    override fun f(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
