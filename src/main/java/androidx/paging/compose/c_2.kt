package androidx.paging.compose

import androidx.paging.CombinedLoadStates

/**
 * Shrunk members of androidx.paging.compose.LazyPagingItems, as the extensions below (Kotlin
 * callers import them: `import androidx.paging.compose.b`): a = get(index), b = itemCount, d = loadState.
 */
fun <T : Any> LazyPagingItems<T>.a(index: Int): T? = get(index)

fun LazyPagingItems<*>.b(): Int = itemCount

fun LazyPagingItems<*>.d(): CombinedLoadStates = loadState

/** e = refresh(). */
fun LazyPagingItems<*>.e() = refresh()
