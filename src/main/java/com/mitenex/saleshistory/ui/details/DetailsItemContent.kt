/*
 * Renders one part of a sale's details, chosen by variant, as a Compose body. It is exposed as a
 * plain two-argument function, so a caller that holds only a Composer and a changed flag can run
 * it through invoke.
 */
package com.mitenex.saleshistory.ui.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sale.SaleDetails
import theme.Dimens
import typography.BodyText
import typography.CaptionText
import typography.saleStatusLabel

class DetailsItemContent(
  private val item: SaleDetails,
  private val variant: Int,
) : Function2<Any, Any, Any> {

  private val content: @Composable () -> Unit = {
    when (variant) {
      0 -> {
        // Each tax component gets its own indented row, and an empty list draws nothing. For name
        // VAT, rate 20 and amount 4.00, the caption reads VAT - (20%) 4.00.
        for (taxComponent in item.taxComponents) {
          Row(
            modifier = Modifier.padding(start = Dimens.contentPadding),
          ) {
            val text =
              "${taxComponent.taxName} - (${taxComponent.taxRate}%) ${taxComponent.taxAmount}"
            CaptionText(text)
          }
        }
      }
      1 -> {
        Column {
          BodyText(
            text = item.invoiceNumber,
          )
          CaptionText(item.date)
        }
      }
      else -> {
        val text = saleStatusLabel(item.status, item.secondarySale)
        BodyText(text = text)
      }
    }
  }

  override operator fun invoke(
    p1: Any,
    p2: Any,
  ): Any {
    // A composable lambda without parameters is compiled to Function2<Composer, changed, Unit>.
    @Suppress("UNCHECKED_CAST")
    val body = content as Function2<Composer, Int, Unit>
    // p1 must be a Composer and p2 any Number, or the casts throw ClassCastException before
    // anything is drawn.
    body(p1 as Composer, (p2 as Number).toInt())
    return Unit
  }
}
