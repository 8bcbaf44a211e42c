/*
 * Holds a mutable reference to an optional InfoRow and, when composed, shows its title and value
 * with SharedUiUtils.TitleValue, or nothing while the reference is null.
 */
package com.mitenex.lightbox.ui.variant

import androidx.compose.runtime.Composable
import app.input.SharedUiUtils
import inventory.InfoRow
import kotlin.jvm.internal.Ref

class OptionalElementContent(
    val elementRef: Ref.ObjectRef<InfoRow?>
) {
    @Composable
    fun Content() {
        elementRef.element?.let { element ->
            SharedUiUtils.TitleValue(
                title = element.title,
                value = element.value
            )
        }
    }
}
