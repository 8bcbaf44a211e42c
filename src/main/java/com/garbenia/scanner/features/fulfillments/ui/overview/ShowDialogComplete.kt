package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsLogger
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent

/**
 * [ShowDialog] under the names the complete screen passes: cancelling also dismisses, a skipped scan
 * exits the flow, and an update that would overwrite returns to the overview.
 */
@Composable
fun ShowDialog(
    scanEvent: ScanEvent?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onSkipScan: () -> Unit,
    onUpdateOverwrite: () -> Unit,
    analyticsInterface: AnalyticsLogger,
) = ShowDialog(
    scanEvent = scanEvent,
    onDismiss = onCancel,
    onCancel = onCancel,
    onConfirm = onConfirm,
    exitFlowHandler = onSkipScan,
    returnToOverview = onUpdateOverwrite,
    analytics = analyticsInterface,
)
