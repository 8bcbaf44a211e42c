package mapping

import app.graphql.adapters.Sale
import com.garbenia.scanner.features.fulfillments.ui.list.PicklistListAction
import com.garbenia.scanner.features.fulfillments.ui.list.PicklistListItem
import java.math.BigDecimal

/**
 * Whether a picklist's sale is paid: retryAction when nothing is left to pay (only then may the
 * picklist be fulfilled), openAction while a balance is due, refreshAction when there is no sale.
 */
fun fulfillmentStatusOf(sale: Sale?): PicklistListItem = when {
    sale == null -> PicklistListAction.refreshAction
    sale.balanceTaxInclusive.amountRounded.compareTo(BigDecimal.ZERO) <= 0 -> PicklistListAction.retryAction
    else -> PicklistListAction.openAction
}
