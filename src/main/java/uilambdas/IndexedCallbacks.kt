package uilambdas

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferViewModel
import outlet.Outlet

/**
 * Click callbacks compiled screens remember, [kind] naming the call site: 5 hands the sale's reference to its
 * handler (sale details' reference option), 6 applies the sales filters (the handler closes the filters),
 * 22 saves an edited transfer (the handler gets the transfer's id).
 */
class IndexedCallback(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            5 -> (first as (Any?) -> Any?).invoke(second)
            6 -> (second as () -> Any?).invoke()
            else -> (first as (Any?) -> Any?).invoke((second as EditTransferViewModel).transferId)
        }
    }
}

/** Composable slot content in compiled shape: kind 6 is an outlet menu item's text, the outlet's name. */
class IndexedContent(private val item: Any?, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        Text((item as Outlet).name)
    }
}
