package com.garbenia.scanner.features.addproduct.locations.outlet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable

/**
 * The outlet choice's top-bar action (a compiled RowScope slot): confirms the outlet held in
 * [selectedOutlet] through [onOutletSelected]; disabled while none is chosen.
 */
class OutletSelectionSlot(
    private val onOutletSelected: (Any?) -> Unit,
    private val selectedOutlet: MutableState<*>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        TextButton(onClick = { onOutletSelected(selectedOutlet.value) }, enabled = selectedOutlet.value != null) {
            Text(stringResource(android.R.string.ok))
        }
    }
}
