package design

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import banners.statusLabel

/** A status chip (a transfer's state, a product's tags) in compiled shape: (text, modifier). */
object Chips {
    @JvmStatic
    fun Chip(text: String, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        statusLabel(text, modifier, composer, changed, defaults)
}
