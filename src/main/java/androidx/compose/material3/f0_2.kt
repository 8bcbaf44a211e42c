package androidx.compose.material3

import androidx.compose.ui.Modifier

/**
 * Shrunk ExposedDropdownMenuBoxScope as compiled-shape dropdown content reads it: b(modifier)
 * anchors the text field to the menu, a(scope) sizes the menu to the field. A box that runs such
 * content hands its scope over wrapped in this.
 */
@OptIn(ExperimentalMaterial3Api::class)
class f0_2(private val scope: ExposedDropdownMenuBoxScope) {
    fun b(modifier: Modifier): Modifier = with(scope) { modifier.menuAnchor(MenuAnchorType.PrimaryEditable) }

    companion object {
        @JvmStatic
        fun a(scope: f0_2): Modifier = with(scope.scope) { Modifier.exposedDropdownSize() }
    }
}
