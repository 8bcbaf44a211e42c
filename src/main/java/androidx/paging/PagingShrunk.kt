package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

// Paging's classes and functions under their shrunk names, with the members the callers use.

/** Pager: a is its flow of PagingData. */
val <K : Any, V : Any> Pager<K, V>.a: Flow<PagingData<V>> get() = flow

/** cachedIn: a(flow, scope). */
object h_2 {
    @JvmStatic
    fun <T : Any> a(flow: Flow<PagingData<T>>, scope: CoroutineScope): SharedFlow<PagingData<T>> =
        flow.cachedIn(scope).shareIn(scope, SharingStarted.Lazily, 1)
}

/** PagingData's transforms: f(data, transform) maps each item. */
object r_2 {
    @JvmStatic
    fun <T : Any, R : Any> f(data: PagingData<T>, transform: suspend (T) -> R): PagingData<R> = data.map(transform)

    /** f(data, generator) with a separator generator: insertSeparators. */
    @JvmStatic
    @JvmName("insertSeparators")
    fun <T : R, R : Any> f(data: PagingData<T>, generator: suspend (T?, T?) -> R?): PagingData<R> = data.insertSeparators(generator = generator)

    /** g(data, transform): map as well. */
    @JvmStatic
    fun <T : Any, R : Any> g(data: PagingData<T>, transform: suspend (T) -> R): PagingData<R> = data.map(transform)
}
