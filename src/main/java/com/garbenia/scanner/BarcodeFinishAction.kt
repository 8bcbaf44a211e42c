/*
 * Finishes the lightbox activity with result code 0 once the observed barcode state holds a
 * non-empty string.
 */
package com.garbenia.scanner

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class BarcodeFinishAction(
  private val activity: LightboxActivity,
  private val barcodeState: State<Any?>,
) {
  public suspend fun run(scope: CoroutineScope) {
    if ((barcodeState.value as String).length > 0) {
      activity.setResult(0)
      activity.finish()
    }
  }
}
