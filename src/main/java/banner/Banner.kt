package banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.UiComponents
import com.mitenex.design.compose.ui.feedback.BannerType

/** A feedback banner with a message and its actions below (the banner is UiComponents.Banner). */
@Composable
fun Banner(
    modifier: Modifier = Modifier,
    type: BannerType,
    message: String,
    actions: @Composable () -> Unit = {},
) {
    UiComponents.Banner(modifier = modifier, type = type, message = message, footer = actions)
}
