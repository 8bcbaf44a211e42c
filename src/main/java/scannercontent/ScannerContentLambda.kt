package scannercontent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.garbenia.scanner.R
import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import typography.Text

/**
 * The scan sheet's content over the camera box (kind 11): the button that turns the camera on, or back off to the
 * device's scanner while it is on; [onAction] takes the mode asked for.
 */
class ScannerContentLambda(
    private val kind: Int,
    private val onAction: Function1<*, *>,
    private val mode: ScannerCommand,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val action = onAction as (ScannerCommand) -> Unit
        invokeComposable(composer) {
            if (mode == CameraScannerMode) {
                TextButton(onClick = { action(ScanModeActive) }) { Text(text = stringResource(R.string.count_scan_scanner)) }
            } else {
                TextButton(onClick = { action(CameraScannerMode) }) { Text(text = stringResource(R.string.count_scan_camera)) }
            }
        }
    }
}

