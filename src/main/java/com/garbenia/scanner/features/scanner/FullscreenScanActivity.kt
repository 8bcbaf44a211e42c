package com.garbenia.scanner.features.scanner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer

/** Activity hosting the full-screen scanner. */
class FullscreenScanActivity : ComponentActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // Called before super.onCreate so the window is edge-to-edge before content is set.
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)

    setContent {
      // Variant 1 is the whole screen: a top bar whose back action finishes the activity
      // (ScannerCallback 0) over the camera preview, whose scan sets the result and finishes
      // (BarcodeCallback 1).
      ScannerScreenComposable(this, 1).invoke(currentComposer, 0)
    }
  }
}
