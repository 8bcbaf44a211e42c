package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import com.garbenia.scanner.features.inventory.outlet.outletItems
import app.ui.button.ActionButtons
import app.ui.button.ButtonTypes

/** Shared composables as the restart lambda (app.ui.lambdas.SwitchingLambda) calls them, composer in hand. */
object ComposeComponents {
    /** A primary action button with [text]; a tap runs [onClick]. The Modifier companion (o_2) stands for no modifier. */
    @JvmStatic
    fun ActionButton(modifier: Any?, text: String?, onClick: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            ActionButtons.ActionButton(
                if (modifier is androidx.compose.ui.o_2) modifier.a else modifier as Modifier?,
                ButtonTypes.primary, text.orEmpty(), false,
            ) { onClick?.invoke() }
        }

    /**
     * The inventory adjustment's outlet choice: a top bar whose back runs [onBack], then, once the outlets are known
     * ([record] an UnselectedState), a header and one row an outlet; a tap hands the record and the outlet to
     * [onOutletSelected]. Until then a progress indicator.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun OutletRecordItem(record: com.garbenia.scanner.features.inventory.outlet.OutletRecord?, onBack: Function0<*>?, onOutletSelected: Function2<*, *, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            androidx.compose.foundation.layout.Column {
                components.TopBar(title = androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.inventory_outlet_select_title), onBack = onBack)
                if (record is com.garbenia.scanner.features.inventory.outlet.UnselectedState) {
                    androidx.compose.foundation.lazy.LazyColumn {
                        item { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.inventory_outlets_header)) }
                        outletItems(record.authorisedOutlets, { state, outlet -> (onOutletSelected as (Any?, Any?) -> Any?)?.invoke(state, outlet) }, record)
                    }
                } else {
                    androidx.compose.material3.CircularProgressIndicator()
                }
            }
        }
}
