package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.mitenex.design.compose.ui.feedback.BannerType

/**
 * A feedback banner with a title and an action drawn beside it ([onActionClick] is a composable lambda in
 * compiled shape, e.g. FinishComposables.finishButtonLambda); the banner is UiComponents.Banner.
 */
@Composable
fun Banner(
    modifier: Modifier = Modifier,
    type: BannerType,
    title: String,
    onActionClick: Function2<Composer, Int, *>,
) {
    UiComponents.Banner(modifier = modifier, type = type, message = title, icon = { onActionClick.invoke(currentComposer, 0) })
}
