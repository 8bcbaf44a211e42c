/*
 * Draws a product row in compiled shape: the thumbnail from the image's URL, then the name as a
 * title, centred vertically with medium spacing between them.
 */
package texts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.ui.text.TitleText
import app.ui.theme.AppDimens
import image.ProductImage
import images.ImageModel

/** A product's thumbnail beside its name (large when [large]), in compiled shape. */
@Suppress("UNUSED_PARAMETER")
fun productImage(name: String, image: ImageModel, large: Boolean, composer: Composer?, changed: Int) =
    invokeComposable(composer) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(AppDimens.medium)) {
            // The thumbnail is a 96 dp square when large and a 48 dp square otherwise.
            ProductImage(image.url, Modifier.size(if (large) 96.dp else 48.dp))
            TitleText(name)
        }
    }
