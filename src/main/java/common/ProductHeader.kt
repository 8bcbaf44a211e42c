package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.ui.theme.AppDimens
import com.mitenex.lightbox.ui.standard.ProductCardConfig

/** A product card's header in compiled shape: the product's title and subtitle, and a button that opens its lightbox. */
object ProductHeader {
    /**
     * The lightbox button shows only when onOpenLightbox is given and hands it the lightbox sheet's state;
     * with expanded the title may wrap, else it keeps to one line.
     */
    @JvmStatic
    fun content(
        title: String?,
        subtitle: String?,
        config: ProductCardConfig?,
        onOpenLightbox: Function1<*, *>?,
        expanded: Boolean,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = AppDimens.VerticalPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(title ?: "", style = MaterialTheme.typography.titleMedium, maxLines = if (expanded) Int.MAX_VALUE else 1)
                if (subtitle != null) {
                    Text(subtitle, style = MaterialTheme.typography.bodyMedium)
                }
            }
            if (onOpenLightbox != null) {
                @Suppress("UNCHECKED_CAST")
                IconButton(onClick = { (onOpenLightbox as (Any?) -> Any?).invoke(config) }) {
                    Icon(Icons.Filled.Info, contentDescription = null)
                }
            }
        }
    }
}
