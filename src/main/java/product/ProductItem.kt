package product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens
import typography.BodyText
import typography.CaptionText

/** A product's name over its description, then the caller's [content] (for instance the details of an adjustment). */
@Composable
fun ProductItem(modifier: Modifier, name: String, description: String, content: @Composable () -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall)) {
        BodyText(name, bold = true)
        if (description.isNotEmpty()) CaptionText(description)
        content()
    }
}
