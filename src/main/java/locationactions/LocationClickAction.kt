package locationactions

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.garbenia.scanner.features.addproduct.locations.InitialisedFilterState
import com.garbenia.scanner.features.addproduct.locations.LocationFilter
import com.garbenia.scanner.features.addproduct.locations.LocationScreenSpec

/**
 * A click in the location input: kind 4 (the row offering the typed text as a new value) hands the level being
 * filled and the typed text to [onSelected], then hides the keyboard.
 */
class LocationClickAction(
    private val kind: Int,
    private val screenSpec: LocationScreenSpec,
    private val filter: LocationFilter,
    private val onSelected: Function2<Any?, Any?, Unit>,
    private val keyboardController: SoftwareKeyboardController?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                val state = filter as InitialisedFilterState
                onSelected(state.selectedSubLevel, state.currentInputText)
                keyboardController?.hide()
            }
            else -> throw IllegalStateException("LocationClickAction kind $kind for $screenSpec is not written yet")
        }
    }
}
