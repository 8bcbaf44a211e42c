package app.normalized

import androidx.compose.foundation.layout.G_2

/** The optimistic-updates layer at the head of the normalized cache chain. */
class OptimisticLayer : G_2() {
    @JvmField val records = LinkedHashMap<String, Any?>()
}
