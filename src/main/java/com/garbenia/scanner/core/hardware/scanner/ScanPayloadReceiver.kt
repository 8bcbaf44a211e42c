/*
 * Receives DataWedge scan broadcasts and turns each one into an emission on the manager's barcode
 * flow, an analytics event and a debug log line.
 */
package com.garbenia.scanner.core.hardware.scanner

import app.analytics.AnalyticsLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import events.AnalyticsEvent
import events.AnalyticsSource
import kotlinx.coroutines.launch

// Zebra Scanner
class ScanPayloadReceiver(private val dataWedgeReceiver: ZebraDataWedgeConfigurator) :
  BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent) {
    if (intent.action == "com.garbenia.scanner.SCAN_PAYLOAD") {
      // A broadcast without the data string extra is ignored entirely: nothing is emitted, tracked
      // or logged.
      intent
        .getStringExtra("com.symbol.datawedge.data_string")
        ?.let { barcode ->
          val me = dataWedgeReceiver

          me.barcodeHandler?.let { handler ->
            val manager = handler.target as HardwareScannerManager
            // onReceive cannot suspend, so the suspending emit runs in the manager's scope and may
            // finish after onReceive returns.
            manager.externalScope.launch { manager.barcodeFlow.emit(barcode) }
          }

          // The scan is tracked even when no handler is set, so it can be counted without ever
          // reaching barcodeFlow.
          AnalyticsLogger.track(
            analytics = me.analytics,
            event =
              AnalyticsEvent(
                "scanner_scanned",
                "hardware",
                mapOf(
                  "brand" to HardwareScannerAnalyticsSpec.ScannerBrand.ZEBRA.value,
                  "model" to Build.MODEL
                ),
                AnalyticsSource.HARDWARE
              )
          )

          Log.d("Capture", "Barcode received = $barcode from device = ${Build.MODEL}")
        }
    }
  }
}
