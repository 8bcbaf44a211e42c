package androidx.paging.compose

import androidx.paging.CombinedLoadStates

/**
 * Shrunk name of androidx.paging.compose.LazyPagingItems. Its shrunk members are the extensions below (Kotlin
 * callers import them: `import androidx.paging.compose.b`): a = get(index), b = itemCount, d = loadState.
 */
typealias c_2<T> = LazyPagingItems<T>

fun <T : Any> LazyPagingItems<T>.a(index: Int): T? = get(index)

fun LazyPagingItems<*>.b(): Int = itemCount

fun LazyPagingItems<*>.d(): CombinedLoadStates = loadState

/** e = refresh(). */
fun LazyPagingItems<*>.e() = refresh()
