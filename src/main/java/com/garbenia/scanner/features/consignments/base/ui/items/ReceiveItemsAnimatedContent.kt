/*
 * Draws the empty state of the receiving list: a column holding an empty-state icon above the
 * scan-items-to-receive message, both centred and given the same colour. The shared spacing pads
 * the column's sides and bottom and separates the icon from the text, while the top padding comes
 * from its own dimension.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.A_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import app.ui.common.ViewDragCallback
import icons.AppIcons
import app.ui.theme.AppDimens
import app.ui3.AppHelpers

internal object ReceiveItemsAnimatedContent {
  @Composable
  operator fun invoke(
    scope: AnimatedVisibilityScope,
  ) {
    val spacing = AppDimens.spacing
    val container =
      Modifier.padding(horizontal = spacing)
        .padding(top = AppDimens.topPadding)
        .padding(bottom = spacing)
    Column(
      modifier = container,
      verticalArrangement = Arrangement.spacedBy(spacing),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      AppHelpers.IconText(
        icon = AppIcons.EmptyState,
        tint = Color(A_2.a.current.w.toULong()),
      )
      ViewDragCallback.MetaText(
        text = stringResource(R.string.scanner_msg_scan_items_to_receive),
        color = Color(A_2.a.current.w.toULong()),
      )
    }
  }
}
