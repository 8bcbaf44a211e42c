package components

import androidx.compose.runtime.Composable
import com.mitenex.design.compose.ui.feedback.BannerType

/** The feedback banner as the fulfilment list's slots call it, text first (app.ui2.UiComponents.Banner). */
@Composable
fun Banner(text: String, type: BannerType) = app.ui2.UiComponents.Banner(type = type, message = text)
