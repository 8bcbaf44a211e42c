/*
 * Composable content lambda for the locations screen that draws one of two buttons, both wired to
 * the same onClick. Variant 0 draws the done action button and passes whether state is
 * LoadingState as its loading argument. Any other variant draws a padded secondary add-location
 * button with an icon, but only while the loaded spec lists fewer than two locations.
 */
package com.garbenia.scanner.features.addproduct.locations

import androidx.compose.runtime.Composer
import app.ui.button.ButtonTypes
import com.garbenia.scanner.R
import components.ActionButton
import components.LabeledButton
import app.ui.theme.AppDimens
import icons.AddIcon

class LocationsComposableLambda(
    @JvmField val state: LocationScreenSpec,
    @JvmField val onClick: Function0<Any?>,
    @JvmField val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                // The mask below passes only when bit 16 is set and bit 1 is clear. For example,
                // changed 16 may skip, while 17 or 0 always draws.
                val changed = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val label = com.google.common.util.concurrent.c_2.C(composer, R.string.action_done)
                    val isLoading = this.state is LoadingState
                    ActionButton(this.onClick, label, null, false, isLoading, composer, 0, 44)
                }
            }
            else -> {
                // This branch requires state to be LoadedState, and the cast fails for any other
                // spec. With zero or one location the button is drawn; from two upward nothing is
                // emitted.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else if ((this.state as LoadedState).details.locations.size < 2) {
                    val type = ButtonTypes.SECONDARY
                    val label = com.google.common.util.concurrent.c_2.C(composer, R.string.locations_add_location)
                    val icon = AddIcon
                    LabeledButton(
                        androidx.compose.foundation.layout.b_2.q(
                            androidx.compose.ui.o_2.a,
                            AppDimens.paddingHorizontal,
                            AppDimens.paddingVertical
                        ),
                        type,
                        label,
                        icon,
                        false,
                        this.onClick,
                        composer,
                        0,
                        48
                    )
                }
            }
        }
        return Unit
    }
}
