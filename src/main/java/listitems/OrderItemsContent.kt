package listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderState

/**
 * The order's items as a lazy list (kind 13, the order selection's content): one row per item with its name and
 * new quantity; a tap puts the item into selected.
 */
class OrderItemsContent(
    private val state: State<*>,
    private val kind: Int,
    private val viewModel: Any?,
    private val selected: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val orders = (state.value as UpdateOrderState).existingProducts
        scope.items(orders) { item ->
            Text(
                text = "${item.lineItem.name} ${item.newQuantity.toPlainString()}",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        @Suppress("UNCHECKED_CAST")
                        (selected as MutableState<Any?>).value = item
                    }
                    .padding(AppDimens.HorizontalPadding),
            )
        }
    }
}
