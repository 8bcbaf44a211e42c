/*
 * Reports a square size from the display: the larger pixel dimension, such as 2400 for a 1080x2400
 * screen, serves as both width and height, so rotation doesn't change it. Equality follows the
 * Context.
 */
package app.screen

import android.content.Context
import kotlin.math.max

class ContextSizeProvider(private val context: Context) : SizeProvider {
    override suspend fun fetchSize(): Size2 {
        context.resources.displayMetrics.run {
            val maxDimension = max(widthPixels, heightPixels)

            return CardSerializer(maxDimension).run { Size2(this, this) }
        }
    }

    override fun equals(other: Any?) = this === other || (other is ContextSizeProvider && context == other.context)

    override fun hashCode() = context.hashCode()
}
