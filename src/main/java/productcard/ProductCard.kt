package productcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.compose.isDefault
import inventory.count.UioProduct

/**
 * A product's card in compiled shape: (modifier, product, image, selected, enabled, content, onClick, trailing,
 * composer, changed, defaults). [content] draws the card's title (the product's name); its SKU follows.
 */
object ProductCardKt {
    @JvmStatic
    fun ProductCard(
        modifier: Modifier?, item: UioProduct, image: Any?, selected: Boolean, enabled: Boolean,
        content: Function2<*, *, *>?, onClick: Function0<*>?, trailing: Any?, composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        Card(
            (modifier ?: Modifier.fillMaxWidth()).let {
                if (onClick == null) it else it.selectable(selected, isDefault(defaults, 4) || enabled) { onClick() }
            }
        ) {
            Column {
                @Suppress("UNCHECKED_CAST")
                (content as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
                Text(item.sku)
            }
        }
    }
}

/** A card's button action: kind 1 hands the card's product to [onAction] (add it). */
class ProductCardAction(private val onAction: Function1<Any?, Unit>, private val product: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> onAction(product)
            else -> throw IllegalStateException("ProductCardAction kind $kind is not written yet")
        }
    }
}
