package com.garbenia.scanner.features.sell.ui.lineItemDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.ui.compose.CountStepper
import com.garbenia.scanner.core.shared.util.format
import com.garbenia.scanner.features.sell.domain.CalculatedSale
import java.math.BigDecimal
import textfield.OutlinedTextField
import typography.CaptionText

// The sections LineItemDetailsContent draws under the line's header.

/** The line's unit price: the override when one is set, else the original price. */
@Composable
fun LineItemPriceLabel(uiState: DetailsUiState.Loaded) {
    val item = uiState.lineItem
    Text((item.overridePrice ?: item.originalPrice).format())
}

/** The quantity stepper; each change is handed on as plain text. */
@Composable
fun QuantitySection(quantity: BigDecimal, onQuantityChange: (String) -> Unit) {
    Column(Modifier.padding(AppDimens.contentPadding), verticalArrangement = Arrangement.spacedBy(AppDimens.sectionSpacing)) {
        CountStepper(onValueChange = { onQuantityChange(it.toPlainString()) }, value = quantity) { contentDescription = "Quantity edit box" }
    }
}

/**
 * The price override and discount fields of [pricingFormState], with the calculated line's warnings; a
 * field's new text goes to [onPriceChange] or [onDiscountChange]. The form has no tax or pricing-option field,
 * so [onTaxChange] and [onPricingOptionChange] are not called from it.
 */
@Composable
fun PricingSection(
    pricingFormState: PricingFormState,
    onPriceChange: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") onTaxChange: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") onPricingOptionChange: (String) -> Unit,
    onDiscountChange: (String) -> Unit,
    calculatedLineItem: CalculatedSale.CalculatedLineItem?,
) = DiscountAndOverrideFields(
    formState = pricingFormState,
    onPriceChange = onPriceChange,
    onPriceFocusChanged = {},
    onDiscountFocusChanged = {},
    onDiscountChange = onDiscountChange,
    item = calculatedLineItem,
)

/** The line's note; typing shows at once and each change is handed on. */
@Composable
fun NoteSection(note: String?, onNoteChange: (String) -> Unit) {
    var text by remember { mutableStateOf(note ?: "") }
    Column(Modifier.padding(horizontal = AppDimens.contentPadding), verticalArrangement = Arrangement.spacedBy(AppDimens.sectionSpacing)) {
        CaptionText(text = stringResource(R.string.line_item_note_label))
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                onNoteChange(it)
            },
            singleLine = false,
            placeholder = stringResource(R.string.line_item_note_hint),
            modifier = Modifier.heightIn(min = 150.dp, max = 300.dp).fillMaxWidth(1f),
        )
    }
}
