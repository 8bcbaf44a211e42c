package items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.TitleText
import app.ui.theme.AppDimens
import image.ProductImage

/** A product row's leading part: its thumbnail, then its title over the given subtitle. */
@Composable
fun ProductItem(
    title: String,
    imageUrl: String?,
    subtitle: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(AppDimens.small)) {
        ProductImage(imageUrl, Modifier.size(48.dp))
        Column {
            TitleText(title)
            subtitle()
        }
    }
}
