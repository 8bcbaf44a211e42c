package app.ui.summary

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.ui.components.CompleteBottomBar
import com.garbenia.scanner.features.fulfillments.ui.complete.FulfillmentsCompleteContent
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel

/**
 * The fulfilment scan's summary: the flow's complete body with one button that runs [navigateUp]
 * (the same screen as app.ui.common2.CompleteScreen, whose file is not in the build).
 */
@Composable
fun ScanSummaryScreen(viewModel: FulfillmentScanViewModel, navigateUp: () -> Unit) {
    Scaffold(
        bottomBar = { CompleteBottomBar(navigateUp) },
    ) { paddingValues ->
        FulfillmentsCompleteContent(viewModel, paddingValues)
    }
}
