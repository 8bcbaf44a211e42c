/*
 * Turns a sale into a new sale with one line item edited, and reports side results through two
 * reference cells and the view model. The line is found by the view model's selected line item id.
 * When it is absent, the error flow is set to not found and a rebuilt but otherwise unchanged sale
 * is returned. Discount and price edits return the input sale as-is when the input matches the
 * value already shown. Otherwise they write back to the view model's price field or pricing form
 * so the paired field follows the edit.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import com.garbenia.scanner.core.shared.util.isEqualTo
import com.garbenia.scanner.core.shared.util.roundToCents
import com.garbenia.scanner.features.sell.domain.LineItem
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.remote.LinePriceCalculator
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/**
 * Applies a discount (mode 0), note (mode 1) or price (any other mode) edit to the
 * selected line item of a sale.
 */
class LineItemUpdateAction(
    private val saleIdRef: Ref.ObjectRef<String?>,
    private val viewModel: LineItemDetailsViewModel,
    private val input: String,
    private val variantIdRef: Ref.ObjectRef<String?>,
    private val mode: Int
) : (Sale) -> Sale {

    /**
     * The shorter constructor always yields a note edit.
     */
    constructor(
        saleIdRef: Ref.ObjectRef<String?>,
        viewModel: LineItemDetailsViewModel,
        variantIdRef: Ref.ObjectRef<String?>,
        input: String
    ) : this(saleIdRef, viewModel, input, variantIdRef, 1)

    override fun invoke(sale: Sale): Sale {
        when (mode) {
            0 -> {
                val builder = sale.toBuilder()
                val line = sale.findLineItem(viewModel.lineItemId)
                if (line == null) {
                    viewModel.mutableError.update { LineItemDetailsState.Error.NotFound }
                } else {
                    // An input equal to the current formatted discount returns the original sale
                    // untouched, without updating either reference cell or the price field.
                    if (input == LineItemDetailsViewModel.formatDiscount(line.discount)) {
                        return sale
                    }
                    variantIdRef.element = line.variantId
                    val lineBuilder = line.toBuilder()
                    // Unparseable input becomes zero instead of throwing. For example, "12.345"
                    // rounds half up to 12.35, and "10.50" ends as 10.5 once trailing zeros are
                    // stripped.
                    val parsed = try {
                        BigDecimal(input.trim())
                    } catch (e: Exception) {
                        null
                    }
                    val rounded = (parsed ?: BigDecimal("0.0")).setScale(2, RoundingMode.HALF_UP)
                    // a zero value is normalised to scale 0
                    val discount = if (rounded.signum() == 0) {
                        BigDecimal(BigInteger.ZERO, 0)
                    } else {
                        rounded.stripTrailingZeros()
                    }
                    val taxInclusive = viewModel.taxInclusive.value
                    lineBuilder.discount = discount
                    // The override is cleared before the calculator runs, so the new price comes
                    // from the original price and the new discount alone, not from the previous
                    // override.
                    lineBuilder.overridePrice = null
                    lineBuilder.overridePrice = LinePriceCalculator.calculateOverridePrice(
                        null,
                        taxInclusive,
                        lineBuilder.overridePrice,
                        lineBuilder.discount,
                        lineBuilder.originalPrice
                    )
                    val updatedLine = LineItem(lineBuilder)
                    builder.addItem(updatedLine)
                    val price = updatedLine.overridePrice?.roundToCents()?.toPlainString() ?: "0.0"
                    // The price field is refreshed with the new override rounded to cents, or
                    // "0.0" when there is none. The cast requires the UI to be in the loaded state
                    // and throws otherwise.
                    viewModel.updatePrice(price, viewModel.mutableUiState.value as DetailsUiState.Loaded)
                }
                val updatedSale = Sale(builder)
                saleIdRef.element = updatedSale.id
                return updatedSale
            }

            1 -> {
                val builder = sale.toBuilder()
                // Unlike the other modes, this looks the line up in the builder's items, and there
                // is no unchanged-input check, so every call rebuilds the line.
                val line = builder.items.firstOrNull { it.id == viewModel.lineItemId }
                if (line == null) {
                    viewModel.mutableError.update { LineItemDetailsState.Error.NotFound }
                } else {
                    variantIdRef.element = line.variantId
                    val lineBuilder = line.toBuilder()
                    lineBuilder.note = input
                    builder.addItem(LineItem(lineBuilder))
                }
                val updatedSale = Sale(builder)
                saleIdRef.element = updatedSale.id
                return updatedSale
            }

            else -> {
                val builder = sale.toBuilder()
                val line = sale.findLineItem(viewModel.lineItemId)
                if (line == null) {
                    viewModel.mutableError.update { LineItemDetailsState.Error.NotFound }
                } else {
                    // The comparison uses the override if set, else the base price, rounded to
                    // cents and written in plain form.
                    val oldValue = (line.overridePrice ?: line.price).roundToCents()?.toPlainString() ?: "0.0"
                    if (input == oldValue) {
                        return sale
                    }
                    variantIdRef.element = line.variantId
                    val lineBuilder = line.toBuilder()
                    // Empty input removes the override but leaves the stored discount as it was.
                    if (input.isEmpty()) {
                        lineBuilder.overridePrice = null
                    } else {
                        val parsed = try {
                            BigDecimal(input.trim())
                        } catch (e: Exception) {
                            null
                        }
                        lineBuilder.overridePrice = (parsed ?: BigDecimal("0.0")).roundToCents()
                        // the discount is the percentage the override price is below the original price
                        val overridePrice = lineBuilder.overridePrice
                        // For example, an original of 20 and an override of 15 gives (1 - 0.75) ×
                        // 100 = 25, while an override of 25 gives -25, a markup. Equal prices and
                        // a zero original both yield zero, and the zero-original case avoids
                        // dividing by zero.
                        lineBuilder.discount = if (overridePrice != null) {
                            val originalPrice = lineBuilder.originalPrice
                            if (overridePrice.isEqualTo(originalPrice)) {
                                BigDecimal.ZERO
                            } else if (originalPrice.isEqualTo(BigDecimal.ZERO)) {
                                BigDecimal.ZERO
                            } else {
                                BigDecimal.ONE
                                    .subtract(overridePrice.divide(originalPrice, MathContext.DECIMAL128))
                                    .multiply(LinePriceCalculator.ONE_HUNDRED)
                            }
                        } else {
                            BigDecimal.ZERO
                        }
                    }
                    val updatedLine = LineItem(lineBuilder)
                    builder.addItem(updatedLine)
                    // The loaded state is read before the update, so the new pricing form is built
                    // from that snapshot, and a negative discount switches the form to show a
                    // markup.
                    val currentState = viewModel.mutableUiState.value as DetailsUiState.Loaded
                    viewModel.mutableUiState.update {
                        val discount = updatedLine.discount
                        currentState.copy(
                            pricingFormState = currentState.pricingFormState.copy(
                                calculatedDiscount = LineItemDetailsViewModel.formatDiscount(discount),
                                shouldDisplayMarkup = discount != null && discount < BigDecimal.ZERO
                            )
                        )
                    }
                }
                val updatedSale = Sale(builder)
                // The reference cell gets the new sale id on every path that reaches here,
                // including the not-found path.
                saleIdRef.element = updatedSale.id
                return updatedSale
            }
        }
    }
}
