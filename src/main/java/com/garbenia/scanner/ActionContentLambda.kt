package com.garbenia.scanner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import typography.Text

/**
 * The scan sheet's header-row action while the device's scanner takes barcodes (kind 1): the button that turns the
 * camera on; [onAction] takes the mode asked for.
 */
class ActionContentLambda(
    private val onAction: Function1<*, *>,
    private val kind: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val action = onAction as (ScannerCommand) -> Unit
        invokeComposable(composer) {
            TextButton(onClick = { action(CameraScannerMode) }) { Text(text = stringResource(R.string.count_scan_camera)) }
        }
    }
}
