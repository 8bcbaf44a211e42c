package org.slf4j.helpers

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.garbenia.scanner.features.fulfillments.ui.complete.FulfillmentsCompleteContent2
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import components.TopBar

/**
 * The fulfilment complete screen (an app composable the shrinker put here; the NavHost's fulfillment_complete
 * destination): the top bar goes back, the body is the complete step's content. A finished fulfilment goes on to
 * [onFinished], a saved draft to [onDraftSaved], a conflicting update back to [onShowList]; an item opens its order.
 */
@Composable
fun b(
    viewModel: FulfillmentScanViewModel,
    onNavigateUp: () -> Unit,
    onFinished: () -> Unit,
    onOpenOrder: (Any?) -> Unit,
    onShowList: () -> Unit,
    onDraftSaved: () -> Unit,
) {
    val content = FulfillmentsCompleteContent2(viewModel, onOpenOrder, onFinished, onShowList, onDraftSaved)
    Scaffold(topBar = { TopBar(onBack = onNavigateUp) }) { padding -> content(padding) }
}
