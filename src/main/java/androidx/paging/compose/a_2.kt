package androidx.paging.compose

/** Shrunk paging-compose item helpers: b = itemKey(key), a = itemContentType(contentType). */
object a_2 {
    @JvmStatic
    fun <T : Any> b(key: ((T) -> Any)?, items: LazyPagingItems<T>): (Int) -> Any = items.itemKey(key)

    @JvmStatic
    fun <T : Any> a(contentType: ((T) -> Any?)?, items: LazyPagingItems<T>): (Int) -> Any? = items.itemContentType(contentType)
}
