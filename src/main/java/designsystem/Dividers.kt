/*
 * Draws the design system's two separators: a plain horizontal divider, and a blank spacer whose
 * axis and size come from its spacer type.
 */
package designsystem

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mitenex.design.compose.ui.spacing.LightspeedDesignSpacerType

@Composable
fun LightspeedDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier)
}

@Composable
fun LightspeedSpacer(type: LightspeedDesignSpacerType, modifier: Modifier = Modifier) {
    // A vertical type turns its size into the spacer's height; any other type makes it the width,
    // so the gap runs along one axis only.
    Spacer(if (type.vertical) modifier.height(type.size) else modifier.width(type.size))
}
