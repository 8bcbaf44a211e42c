/*
 * Memoizes each KClass's Java name in a shared concurrent map.
 */
package util.classname

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.javaName(): String {
    val cached = cache[this]
    // Racing threads may both compute the name but store equal values.
    if (cached == null) {
        val name = java.name
        cache[this] = name
        return name
    }
    return cached
}
