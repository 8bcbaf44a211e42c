/*
 * Provides two composable lambdas for sticky headers in lazy lists. Each draws the same caption,
 * vertical padding and full-width divider and ignores its Int argument, so either can serve as a
 * sticky-header content block.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import components.CaptionText
import app.ui.theme.AppDimens
import app.ui.components.ListDivider as FullWidthDivider

/**
 * Sticky list headers: a caption over a full-width divider, drawn on the theme background.
 */
object StickyHeaderRenderer {
  @JvmField
  val stickyHeader: @Composable LazyItemScope.(Int) -> Unit = {
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape)) {
      CaptionText(
        stringResource(R.string.count_products_all),
        modifier = Modifier.padding(vertical = AppDimens.verticalPadding),
      )
      FullWidthDivider()
    }
  }

  /**
   * The body is the same as stickyHeader, so an edit to one lambda does not change the other.
   */
  @JvmField
  val stickyHeaderCopy: @Composable LazyItemScope.(Int) -> Unit = {
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape)) {
      CaptionText(
        stringResource(R.string.count_products_all),
        modifier = Modifier.padding(vertical = AppDimens.verticalPadding),
      )
      FullWidthDivider()
    }
  }
}
