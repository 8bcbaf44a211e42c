package androidx.paging.compose

import androidx.compose.runtime.Composer
import androidx.paging.PagingData
import app.compose.invokeComposable
import kotlinx.coroutines.flow.Flow

/** Shrunk name of LazyPagingItemsKt in compiled shape: a collectAsLazyPagingItems. */
object d_2 {
    @JvmStatic
    fun <T : Any> a(flow: Flow<PagingData<T>>, composer: Composer?): LazyPagingItems<T> =
        invokeComposable(composer) { flow.collectAsLazyPagingItems() }
}
