package dropdowncontent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import app.compose.invokeComposable
import com.mitenex.saleshistory.core.networking.Success
import com.mitenex.saleshistory.ui.filters.FilterDropdownState
import models.EntityRef

/**
 * The suggestions under a search filter field (kind 6): one item per user or customer found; a
 * tap picks it and takes the focus off the field. Nothing is listed until results arrive.
 */
class DropdownMenuContent(
    private val kind: Int,
    private val state: FilterDropdownState,
    private val focusManager: FocusManager?,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        val found = (state.results as? Success<*>)?.users.orEmpty()
        for (entry in found) {
            val ref = entry as EntityRef
            DropdownMenuItem(
                text = { Text(ref.name) },
                onClick = {
                    state.onUserSelected(ref)
                    focusManager?.clearFocus()
                },
            )
        }
    }
}
