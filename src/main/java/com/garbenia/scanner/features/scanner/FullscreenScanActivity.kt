package com.garbenia.scanner.features.scanner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

/** Activity hosting the full-screen scanner. */
class FullscreenScanActivity : ComponentActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // Called before super.onCreate so the window is edge-to-edge before content is set.
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)

    setContent {
      // On back, finish() is set as the confirm step before goBack runs.
      ScannerScreenComposable(
          onBack = {
            BackNavigationHandler.setConfirmHandler(this) { finish() }
            BackNavigationHandler.goBack()
          },
      )
    }
  }
}
