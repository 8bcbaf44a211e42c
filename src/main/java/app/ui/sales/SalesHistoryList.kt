package app.ui.sales

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import com.mitenex.saleshistory.ui.details.DetailsContentLambda
import com.mitenex.saleshistory.ui.list.SalesHistoryListState

/**
 * The sales history list as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it, composer in hand: the list
 * body of DetailsContentLambda kind 1 under [title]; [onRetry] retries both a failed page and a failed load.
 */
object SalesHistoryList {
    @JvmStatic
    fun Content(state: SalesHistoryListState?, title: String?, onRetry: Function0<*>?, composer: Composer?, changed: Int) {
        val retry: () -> Any? = { onRetry?.invoke() }
        DetailsContentLambda(state!!, retry, retry, title.orEmpty(), { _: Any? -> }).invoke(PaddingValues(0.dp), composer, changed)
    }
}
