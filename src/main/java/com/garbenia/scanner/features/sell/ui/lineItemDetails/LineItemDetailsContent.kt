/*
 * Draws the line item details screen as a content slot that takes padding. While loading it shows
 * a centred loading label. Once loaded it shows a scrollable column with the item header, the
 * quantity, pricing and note sections, and a remove button. Edits leave only through the
 * constructor callbacks, and the price and discount callbacks are wrapped so they also receive the
 * loaded state being shown. An error dialog is drawn over whatever state is current when an error
 * is present.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.ui.button.ButtonTypes
import com.garbenia.scanner.R
import com.garbenia.scanner.features.sell.domain.CalculatedSale
import common.Divider
import components.ListItemHeader
import design.ActionButton
import design.ErrorDialog
import theme.Dimens

/**
 * Because it is itself a composable function type, an instance can be passed wherever a content
 * lambda taking padding is expected. It holds no state of its own, so each recomposition renders
 * straight from the constructor arguments.
 */
class LineItemDetailsContent(
    private val error: LineItemDetailsState.Error?,
    private val onDismissError: () -> Unit,
    private val onNavigateBack: () -> Unit,
    private val uiState: DetailsUiState,
    private val onQuantityChange: (String) -> Unit,
    private val onPriceChange: (String, DetailsUiState.Loaded) -> Unit,
    private val onTaxChange: (String) -> Unit,
    private val onPricingOptionChange: (String) -> Unit,
    private val onDiscountChange: (String, DetailsUiState.Loaded) -> Unit,
    private val calculatedLineItem: CalculatedSale.CalculatedLineItem?,
    private val onNoteChange: (String) -> Unit,
    private val onRemove: () -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The given padding is applied first so the content clears the surrounding bars, and then
        // an extra medium gap is added at the top.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(top = Dimens.medium)
        ) {
            when (uiState) {
                is DetailsUiState.Loading -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        org.slf4j.helpers.c_2.c(stringResource(R.string.loading_label), true)
                    }
                }

                is DetailsUiState.Loaded -> {
                    // Scrolling is placed on the loaded column only, so the loading label stays
                    // centred in the full height.
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState())
                    ) {
                        val item = uiState.lineItem
                        // Merging descendants into one heading node lets accessibility services
                        // read the name and product id as a single heading.
                        ListItemHeader(
                            Modifier
                                .padding(Dimens.large)
                                .semantics(mergeDescendants = true) { heading() },
                            item.name,
                            item.productId,
                            trailingContent = { LineItemPriceLabel(uiState) }
                        )
                        Divider(
                            Modifier
                                .padding(top = Dimens.medium)
                                .padding(horizontal = Dimens.large)
                        )

                        QuantitySection(uiState.lineItem.quantity, onQuantityChange)
                        // The price and discount lambdas capture this composition's loaded state,
                        // so the handler gets the snapshot the user was editing against rather
                        // than reading the state later.
                        PricingSection(
                            uiState.pricingFormState,
                            { onPriceChange(it, uiState) },
                            onTaxChange,
                            onPricingOptionChange,
                            { onDiscountChange(it, uiState) },
                            calculatedLineItem
                        )
                        NoteSection(uiState.lineItem.note, onNoteChange)

                        ActionButton(
                            Modifier
                                .fillMaxWidth()
                                .padding(Dimens.large),
                            ButtonTypes.MINIMAL,
                            stringResource(R.string.remove_item),
                            onClick = onRemove
                        )
                    }
                }
            }
        }

        // The dialog sits outside the state branch and after the column, so it can appear in both
        // the loading and loaded states and draws above the content.
        if (error != null) {
            when (error) {
                LineItemDetailsState.Error.NotFound -> {
                    val icon = painterResource(R.drawable.ic_warning)
                    ErrorDialog(
                        title = stringResource(R.string.error),
                        message = stringResource(R.string.invalid_input_message),
                        confirmText = stringResource(R.string.ok),
                        onDismissRequest = onDismissError,
                        onConfirm = remember(onDismissError, onNavigateBack) {
                            {
                                // The error is cleared before navigating back, so confirming
                                // leaves the screen, while dismissing the dialog any other way
                                // only clears the error and stays.
                                onDismissError()
                                onNavigateBack()
                            }
                        },
                        icon = icon
                    )
                }
            }
        }
    }
}
