package spacing

import androidx.compose.runtime.Composable
import com.mitenex.design.compose.ui.spacing.LightspeedDesignSpacerType
import designsystem.LightspeedSpacer

/** The design system's spacer (designsystem.LightspeedSpacer) under the name the lightbox's lists call it by. */
@Composable
fun VerticalSpacer(type: LightspeedDesignSpacerType) = LightspeedSpacer(type)
