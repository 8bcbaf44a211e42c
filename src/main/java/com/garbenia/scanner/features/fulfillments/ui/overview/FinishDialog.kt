package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.analytics.AnalyticsLogger
import com.garbenia.scanner.R
import com.garbenia.scanner.features.fulfillments.ui.scan.PickingPrompt
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent
import components.AppDialog
import typography.BodyText

/**
 * Asks whether picking is done (scanState CONFIRM): yes saves and goes on to the review
 * (navigateToReview, then navigateBack); no stays with the picking (navigateToInProgress). Any other
 * event is shown as the overview's dialogs show it.
 */
@Composable
fun FinishDialog(
    scanState: ScanEvent?,
    navigateToReview: () -> Unit,
    navigateBack: () -> Unit,
    navigateToInProgress: () -> Unit,
    analytics: AnalyticsLogger,
) {
    if (scanState == PickingPrompt.CONFIRM) {
        AppDialog(title = stringResource(R.string.fulfillment_finish_picking_title), onDismiss = navigateToInProgress) {
            BodyText(stringResource(R.string.fulfillment_finish_picking_message))
            DialogButtons(navigateToInProgress) {
                navigateToReview()
                navigateBack()
            }
        }
    } else {
        ShowDialog(
            scanEvent = scanState,
            onDismiss = navigateToInProgress,
            exitFlowHandler = navigateBack,
            returnToOverview = navigateToInProgress,
            analytics = analytics,
        )
    }
}
