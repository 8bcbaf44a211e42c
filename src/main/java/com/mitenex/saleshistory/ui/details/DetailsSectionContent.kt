/*
 * Draws one labelled piece of the details screen from a single label string, with the piece picked
 * by variant, and exposes it as a three-argument function. The first argument is the receiver or
 * parameter that the chosen branch expects, and each branch casts it to that type. The other two
 * arguments are the Composer and the changed flag, which invoke passes on to the compiled lambda.
 * Branches 5 to 7 and the fallback differ only in text colour.
 */
package com.mitenex.saleshistory.ui.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.garbenia.scanner.R
import typography.SectionHeader
import theme.Dimens
import typography.BodyText
import typography.TitleText

@OptIn(ExperimentalLayoutApi::class)
class DetailsSectionContent(
  private val label: String,
  private val variant: Int,
) : Function3<Any, Any, Any, Any> {

  private val content: @Composable (Any) -> Unit = { p1 ->
    when (variant) {
      0 -> {
        // Each branch casts p1 to the scope type its caller supplies, so a mismatched argument
        // throws ClassCastException before anything is drawn.
        val scope = p1 as FlowRowScope
        BodyText(label)
      }
      1 -> {
        val scope = p1 as LazyItemScope
        SectionHeader(label)
      }
      2 -> {
        val paddingValues = p1 as PaddingValues
        // The three padding calls add up: first the top spacing, then content padding on every
        // side, then the insets passed in as p1.
        Column(
          modifier = Modifier
            .fillMaxSize()
            .padding(top = Dimens.emptyStateTopPadding)
            .padding(Dimens.contentPadding)
            .padding(paddingValues),
          verticalArrangement = Arrangement.spacedBy(Dimens.emptyStateSpacing),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Icon(
            painter = painterResource(id = 2131231004),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface,
          )
          TitleText(
            text = stringResource(2131951784, label),
            textAlign = TextAlign.Center,
          )
          BodyText(
            text = stringResource(2131951783),
            textAlign = TextAlign.Center,
          )
        }
      }
      3 -> {
        val scope = p1 as LazyItemScope
        Row(
          modifier = Modifier.padding(vertical = Dimens.rowVerticalPadding).fillMaxWidth(),
          horizontalArrangement = Arrangement.Center,
        ) {
          BodyText(
            text = stringResource(R.string.transfer_edit_search_no_catalog_results, label),
          )
        }
      }
      4 -> {
        val scope = p1 as LazyItemScope
        Row(
          modifier = Modifier.padding(vertical = Dimens.rowVerticalPadding).fillMaxWidth(),
          horizontalArrangement = Arrangement.Center,
        ) {
          BodyText(
            text = stringResource(R.string.transfer_edit_search_no_line_item_results, label),
          )
        }
      }
      5 -> {
        val scope = p1 as RowScope
        BodyText(
          text = label,
          color = MaterialTheme.colorScheme.primary,
        )
      }
      // Variants 6 and 7 draw identically in the error colour, while variant 5 and the fallback
      // both use primary.
      6 -> {
        val scope = p1 as RowScope
        BodyText(
          text = label,
          color = MaterialTheme.colorScheme.error,
        )
      }
      7 -> {
        val scope = p1 as RowScope
        BodyText(
          text = label,
          color = MaterialTheme.colorScheme.error,
        )
      }
      else -> {
        val scope = p1 as RowScope
        BodyText(
          text = label,
          color = MaterialTheme.colorScheme.primary,
        )
      }
    }
  }

  override operator fun invoke(p1: Any, p2: Any, p3: Any): Any {
    // A composable lambda with one parameter is compiled to Function3<scope, Composer, changed, Unit>.
    @Suppress("UNCHECKED_CAST")
    val body = app.navigation.uncheckedCast<Function3<Any, Composer, Int, Unit>>(content)
    // p2 must be a Composer and p3 a Number, and p1 is handed through unchanged as the lambda's
    // own argument.
    body(p1, p2 as Composer, (p3 as Number).toInt())
    return Unit
  }
}
