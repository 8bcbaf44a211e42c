/*
 * Exposes to the screen, through status, whether the injected hardware scanner manager reports a
 * connected scanner.
 */
package ui.scanner

import androidx.lifecycle.ViewModel
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScannerViewModel @Inject constructor(
    hardwareScannerManager: HardwareScannerManager,
) : ViewModel() {
    val status = hardwareScannerManager.hasScannerConnected
}
