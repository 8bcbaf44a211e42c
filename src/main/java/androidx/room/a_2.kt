package androidx.room

import androidx.compose.runtime.MutableState
import app.graphql2.StockTransfer
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.SelectTransferViewModel
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentListViewModel
import outlet.Outlet

/**
 * A merged app callback (the screens build it as `a_2(first, kind, second, third)` and remember it): [kind] says
 * what a call does with the three captured values. Each kind is written from the screen that builds it.
 */
class a_2(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Add to an existing transfer: the tapped transfer becomes the chosen one, in the list's selection and
            // in the view model that adds to it.
            8 -> {
                val transfer = (first as StockTransfer).stockTransferListFragment
                (second as SelectTransferViewModel).selectTransfer(transfer.id, transfer.transferNumber)
                (third as MutableState<String?>).value = transfer.id
            }
            // The fulfilment list's outlet menu: the tapped outlet becomes the list's outlet and the menu closes.
            7 -> {
                (first as FulfillmentListViewModel).onOutletSelected(second as Outlet)
                (third as MutableState<Boolean>).value = false
            }
            // A sales filter's search result tapped: it becomes the filter's choice and the search field lets go of
            // the focus.
            2 -> {
                (second as com.mitenex.saleshistory.ui.filters.UserSearchState).onUserSelected(third as models.EntityRef)
                (first as androidx.compose.ui.focus.FocusManager).clearFocus(false)
            }
            // The add/edit product form's "add location": with the outlet the form works in (the state's value) known,
            // its bin locations are entered at once; else the outlet is chosen first.
            3 -> {
                val outlet = (first as androidx.compose.runtime.State<*>).value as? com.garbenia.scanner.features.outlets.data.local.model.Outlet
                val navController = second as v1.I_2
                if (outlet != null) {
                    (third as com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel).setOutlet(outlet)
                    navController.navigate(app.navigation.Screen.locationInput.route as String)
                } else {
                    navController.navigate(app.navigation.OutletSelectionRoute.instance.route as String)
                }
            }
            // The sell screen's sale menu: the menu closes and the tapped action is handed on.
            14 -> {
                (third as MutableState<Boolean>).value = false
                (first as (Any?) -> Unit)(second)
            }
            else -> throw IllegalStateException("a_2 kind $kind is not written yet")
        }
    }
}
