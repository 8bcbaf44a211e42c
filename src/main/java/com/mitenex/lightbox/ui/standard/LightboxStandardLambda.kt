package com.mitenex.lightbox.ui.standard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garbenia.scanner.core.shared.util.formatQuantity
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentCountInputType
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentsScanState
import java.math.BigDecimal

/**
 * The fulfilment scan list's lazy content (kind 4, the one its callers build; ScreenBuilderLambda's case 4 builds the
 * same list but waits on sales-history and navigation names that are not in the tree): each time the list is built
 * the scan state's event goes into [eventState], then one row per line: the product's name and SKU, how many were
 * picked of how many ordered, checked once complete (checking picks them all, unchecking none).
 */
class LightboxStandardLambda(
    private val scanState: MutableState<*>,
    private val eventState: MutableState<*>,
    private val viewModel: FulfillmentScanViewModel,
    private val selectedState: MutableState<*>,
    private val inputState: MutableState<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val state = scanState.value as FulfillmentsScanState
        @Suppress("UNCHECKED_CAST")
        (eventState as MutableState<Any?>).value = state.error
        scope.items(state.items, key = { it.lineItemId }) { line ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(line.productName)
                    Text(line.productSku)
                }
                Text("${formatQuantity(line.totalReceived)}/${formatQuantity(line.expectedCount)}")
                Checkbox(
                    checked = line.totalReceived >= line.expectedCount,
                    onCheckedChange = { check ->
                        val count = if (check) line.expectedCount else BigDecimal.ZERO
                        viewModel.updateLineItem(line, count, FulfillmentCountInputType.Checkbox)
                    },
                )
            }
        }
    }
}
