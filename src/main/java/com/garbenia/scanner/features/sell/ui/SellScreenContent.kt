/*
 * Composable body of the sell screen, built as a class that holds every callback and piece of
 * state and draws them when invoked with the scaffold's padding. Invoking it first lays out the
 * sale content inside a padded column. It then adds a top bar when a sale mode is set, and a
 * tax-removal sheet when the action state is Ready and a calculated sale exists. The class only
 * passes callbacks and values through and keeps no state of its own beyond one remembered confirm
 * lambda.
 */
package com.garbenia.scanner.features.sell.ui

import addtosale.ItemList
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.sell.domain.CalculatedSale
import com.garbenia.scanner.features.sell.domain.Sale
import taxremoval.TaxRemovalSheet
import theme.ThemeColors

class SellScreenContent(
  private val saleMode: SaleMode?,
  private val onCancel: () -> Unit,
  private val onConfirm: () -> Unit,
  private val saleStatus: SellCallbacks,
  private val saleDetails: Sale?,
  private val saleNote: String,
  private val onPaymentSelected: (String) -> Unit,
  private val onCheckout: () -> Unit,
  private val onClear: () -> Unit,
  private val onItemSelected: (String) -> Unit,
  private val onOpenPayment: () -> Unit,
  private val onSaveDraft: () -> Unit,
  private val paymentButtonState: SaleLine,
  private val onNoteChanged: (String) -> Unit,
  private val theme: ThemeColors,
  private val onRetry: () -> Unit,
  private val isEnabled: Boolean,
  private val onTenderChanged: (String) -> Unit,
  private val outletName: String,
  private val onDiscountChanged: (String) -> Unit,
  private val cartState: ItemList,
  private val onItemRemoved: (String) -> Unit,
  private val onLineEdited: (String) -> Unit,
  private val onBackPressed: () -> Unit,
  private val isEditable: Boolean,
) {
  @Composable
  operator fun invoke(contentPadding: PaddingValues) {
    Column(modifier = Modifier.padding(contentPadding)) {
      // With no sale loaded the column stays empty; the note text and the edit and enable flags
      // are passed straight down with the sale.
      saleDetails?.let {
        SellContent(
          it = it,
          onItemSelected = onItemSelected,
          onOpenPayment = onOpenPayment,
          onSaveDraft = onSaveDraft,
          paymentButtonState = paymentButtonState,
          onNoteChanged = onNoteChanged,
          theme = theme,
          onRetry = onRetry,
          isEnabled = isEnabled,
          onTenderChanged = onTenderChanged,
          outletName = outletName,
          onDiscountChanged = onDiscountChanged,
          cartState = cartState,
          onItemRemoved = onItemRemoved,
          onLineEdited = onLineEdited,
          onBackPressed = onBackPressed,
          isEditable = isEditable,
          saleNote = saleNote,
        )
      }
    }

    when (saleMode) {
      is SaleMode -> {
        // Both callbacks are the remember keys, so the combined lambda stays the same across
        // recompositions until either callback changes. Confirming always runs onConfirm first and
        // then onCancel.
        val onConfirmed = remember(onConfirm, onCancel) {
          {
            onConfirm()
            onCancel()
          }
        }
        SellTopBar(onCancel, onConfirmed)
      }
      null -> Unit
    }
    // Idle draws nothing. A Ready state still shows no sheet until the loaded sale carries a
    // calculated sale, for example while saleDetails is still null.
    when (saleStatus) {
      is Idle -> Unit
      is Ready -> {
        val calculatedSale: CalculatedSale? = saleDetails?.calculatedSale
        if (calculatedSale != null) {
          TaxRemovalSheet(
            calculatedSale = calculatedSale,
            saleNote = saleNote,
            onPaymentSelected = onPaymentSelected,
            onCheckout = onCheckout,
            onTaxRemoval = onClear,
            null,
          )
        }
      }
    }
  }
}
