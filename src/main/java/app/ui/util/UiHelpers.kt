package app.ui.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.filled.Clear
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.ui.theme.AppDimens

/** Packing helpers of the UI code (only the members called). */
object UiHelpers {
    /**
     * A one-line text field showing [value]; each edit goes to [onValueChange], and its clear button (shown while
     * there is text) runs [onClear]. As the restart lambda (app.ui.lambdas.SwitchingLambda) calls it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun InputRow(onValueChange: Function1<*, *>?, onClear: Function0<*>?, value: String?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            val text = value.orEmpty()
            androidx.compose.material3.OutlinedTextField(
                value = text,
                onValueChange = { (onValueChange as ((String) -> Unit)?)?.invoke(it) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                trailingIcon = if (text.isEmpty()) null else {
                    {
                        androidx.compose.material3.IconButton(onClick = { onClear?.invoke() }) {
                            androidx.compose.material3.Icon(
                                androidx.compose.material.icons.Icons.Filled.Clear,
                                contentDescription = androidx.compose.ui.res.stringResource(android.R.string.cancel),
                            )
                        }
                    }
                },
            )
        }

    /**
     * The sales history header of a details screen as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it:
     * a clickable row titled "Sales history" for [context]'s sales; a tap runs [onClick].
     */
    @JvmStatic
    fun DetailsHeader(modifier: androidx.compose.ui.o_2?, context: app.ui.details.DetailsContext?, onClick: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            androidx.compose.material3.Text(
                androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.customer_details_sales_history),
                modifier = (modifier?.a ?: Modifier).fillMaxWidth().clickable { onClick?.invoke() },
            )
        }

    /** The full-width list divider in compiled shape (Dividers.FullWidthDivider). */
    @JvmStatic
    fun FullWidthDivider(modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        dividers.Dividers.FullWidthDivider(modifier, composer, changed, defaults)

    /** The side of a product image in the catalog's image row. */
    @JvmStatic
    fun productImageSize(): androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(80f)

    /** The value in the high 32 bits of a Long, the low 32 bits zero. */
    @JvmStatic
    fun packWithZeroLow(value: Int): Long = value.toLong() shl 32

    /** The gap between blocks of a column in compiled shape: a spacer, medium high unless a modifier is given. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun EmptyStateText(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) { Spacer(if (defaults and 1 != 0 || modifier == null) Modifier.height(AppDimens.medium) else modifier) }
    /** The transfer form with this outlet chosen as the source, its error cleared. */
    fun withSourceOutletSelected(
        state: com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.CreateTransferFormState,
        outletId: String,
    ) = state.copy(sourceOutletsInput = state.sourceOutletsInput.copy(selectedItem = outletId, error = null))

    /** The transfer form with this outlet chosen as the destination, its error cleared. */
    fun withDestinationOutletSelected(
        state: com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.CreateTransferFormState,
        outletId: String,
    ) = state.copy(destinationOutletsInput = state.destinationOutletsInput.copy(selectedItem = outletId, error = null))

    /** The product look-up's results panel in compiled shape, as its Java panel calls it (products.ui.LookupResultsList). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun SearchResultsList(
        searchState: domain.sell.SearchState, title: String, onClick: Function2<*, *, *>, query: String, isExpanded: Boolean,
        onToggle: Function1<*, *>, lineItems: kotlinx.collections.immutable.ImmutableList<*>, composer: Composer?, changed: Int,
    ) = invokeComposable(composer) {
        com.garbenia.scanner.features.products.ui.LookupResultsList(
            searchState, title, onClick as (String, String) -> Unit, query,
            lineItems as kotlinx.collections.immutable.ImmutableList<com.garbenia.scanner.features.sell.domain.LineItem>,
        )
    }
}

