package app.ui.summary

import androidx.compose.runtime.Composable
import app.ui.common2.CompleteScreen
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel

/** The fulfilment scan's summary: the complete screen of the flow's view model. */
@Composable
fun ScanSummaryScreen(viewModel: FulfillmentScanViewModel, navigateUp: () -> Unit) =
    CompleteScreen(viewModel, navigateUp)
