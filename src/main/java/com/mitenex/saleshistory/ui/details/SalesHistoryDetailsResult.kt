/*
 * Turns a sale query result into the details screen state. onSaleResult picks a state for each
 * result type and writes it to uiState; for a fetched sale, toLoaded builds SaleDetails from the
 * fragment, with customer and seller, formatted line items, taxes, totals, service fee, tip and a
 * filtered change log. Building a loaded state has two side effects: the change list is pushed
 * into SalesHistoryStore.itemsFlow and a "view_details" analytics event is logged. All amounts are
 * formatted with the currency symbol and tax mode read from the view model's context.
 */
package com.mitenex.saleshistory.ui.details

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import app.parcel.EventEntryComparator
import app.sale.SalesHistoryFragment
import app.sales.SaleResponseWrapper
import com.garbenia.scanner.core.shared.util.formatCurrency
import com.mitenex.saleshistory.R
import com.mitenex.saleshistory.core.data.SalesHistoryStore
import com.mitenex.saleshistory.core.networking.ApiResult
import com.mitenex.saleshistory.core.networking.DataResult
import com.mitenex.saleshistory.core.networking.EmptyCollectionResult
import com.mitenex.saleshistory.core.networking.FailureResult
import com.mitenex.saleshistory.core.networking.PartialResult
import com.mitenex.saleshistory.core.networking.SuccessResult
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import sale.DateChange
import sale.DetailsState
import sale.DetailsStateEmpty
import sale.DetailsStateLoaded
import sale.DetailsStateLoading
import sale.Exchange
import sale.IconResource
import sale.IntegratedSaleOrigin
import sale.LaybyChange
import sale.ManualSaleOrigin
import sale.PaymentChange
import sale.Return
import sale.SaleChange
import sale.SaleDetails
import sale.SaleEntity
import sale.SalesDiscount
import sale.SalesHistoryLineItem
import sale.SalesTax
import sale.TaxComponent
import sale.UserDetails
import sale.Url
import sale.VoidChange

/**
 * Replaces uiState with exactly one DetailsState per result, and only a DataResult whose wrapper
 * holds a non-null sale produces a loaded state.
 */
internal fun SalesHistoryDetailsViewModel.onSaleResult(result: ApiResult) {
    // For a DataResult, value must be a SaleResponseWrapper, because the cast throws
    // ClassCastException for any other type.
    val state = when (result) {
        is FailureResult -> DetailsStateLoading
        is PartialResult -> DetailsStateEmpty
        is SuccessResult -> DetailsStateEmpty
        is EmptyCollectionResult -> DetailsStateLoading
        is DataResult -> (result.value as SaleResponseWrapper).sale?.let { sale ->
            sale.salesHistoryFragment.toLoaded(this)
        } ?: DetailsStateLoading
        else -> DetailsStateLoading
    }
    uiState.update { state }
}

/**
 * Builds the loaded state from this fragment, and as it does so it publishes the change log to
 * SalesHistoryStore and logs an analytics event.
 */
private fun SalesHistoryFragment.toLoaded(viewModel: SalesHistoryDetailsViewModel): DetailsState {
    // Both values are read once and used for every line item, so one sale never mixes tax modes or
    // symbols.
    val currencySymbol = viewModel.context.currencySymbol
    val isTaxExclusive = viewModel.context.isTaxExclusive
    val lineItemlist = lineItems
    // The "vend-discount" line item is shown as a sale-level discount instead of a line item.
    val discountTotalTaxInclusive =
        lineItemlist.firstOrNull { item ->
            item.product?.sku == "vend-discount"
        }?.priceTotalTaxInclusive?.amount

    // Only a strictly positive fee counts as displayed; a zero or negative fee is hidden and is
    // also left out of the balance and sale total.
    val serviceFeeAmount = serviceFee.amount
    val displayServiceFee = serviceFeeAmount > BigDecimal.ZERO

    // Any sale with a channelSale is integrated, and all others are manual; origin decides where
    // the seller details come from and whether line items inherit the sale user.
    val origin = when {
        channelSale != null -> IntegratedSaleOrigin
        else -> ManualSaleOrigin
    }

    // A return sale becomes an Exchange if at least one line item is not a return, and otherwise a
    // Return. An empty item list makes any() false, so it yields a Return; both kinds carry the
    // original sale's invoice number.
    val secondarySale = this.returnFor?.let { returnFor ->
        val returnSaleFragment = returnFor.returnSaleFragment
        val invoiceNumber = returnSaleFragment.invoiceNumber
        if (lineItemlist.any { lineItem -> !lineItem.isReturn }) {
            Exchange(invoiceNumber)
        } else {
            Return(invoiceNumber)
        }
    }

    val date = this.saleDate.formatDateOrDash()
    // A customer whose code is "WALKIN" is treated as having no customer, so no customer block is
    // built.
    val customerFragment = this.customer?.customerFragment?.takeIf { customer ->
        customer.code != "WALKIN"
    }

    // The supplementary text is the code plus the first non-empty of mobile, phone and email,
    // joined by " | ". For example, code "C1" with an empty mobile and phone "555" gives "C1 |
    // 555", and with no contact values it is just "C1".
    val customer = customerFragment?.run {
        val contact = customerFragment.contact
        val supplementary = listOfNotNull(
            customerFragment.code,
            listOf(contact.mobile, contact.phone, contact.email).firstOrNull { it.isNullOrEmpty().not() }
        ).joinToString(" | ")

        // The display name joins the non-empty first and last names with a space, and falls back
        // to the email, then the code; first() throws if both are null. daysToDeletion divides the
        // milliseconds until deletion by 86,400,000 and rounds, so 36 hours ahead gives 1.5, which
        // rounds to 2, and a past date gives a negative count.
        UserDetails(
            displayName = listOfNotNull(customerFragment.firstName, customerFragment.lastName)
                .filter { it.isNotEmpty() }
                .joinToString(separator = " ")
                .let { names -> names.ifEmpty { listOfNotNull(contact.email, customerFragment.code).first() } },
            supplementary = supplementary,
            daysToDeletion = deletedAt?.toString()
                .parseIsoDate()
                ?.let { deletionDate -> ((deletionDate.time - System.currentTimeMillis()) / (1000f * 60 * 60 * 24)).roundToInt() }
        )
    }

    // The outlet name is the supplementary line for the seller in both origins.
    val outletDetails = this.outlet

    val user = when (origin) {
        is ManualSaleOrigin -> {
            // For manual sales the sale's own user is shown, and the image is set only when the
            // thumbnail string is non-empty.
            this@toLoaded.user?.run {
                UserDetails(
                    displayName = this.displayName,
                    supplementary = outletDetails.name,
                    image = this.images?.thumb?.takeIf { it.isNotEmpty() }?.let(::Url)
                )
            }
        }

        is IntegratedSaleOrigin -> {
            // For integrated sales the channel is shown with an empty name if it is missing, and
            // one of four brand logos is chosen by channelType; any other type gets no image.
            channelSale?.run {
                val saleChannel = this.channel
                UserDetails(
                    displayName = saleChannel?.name ?: "",
                    supplementary = outletDetails.name,
                    image = when (saleChannel?.channelType) {
                        "BigCommerce" -> R.drawable.online_store_bigcommerce_logo
                        "Ecwid" -> R.drawable.support_more_add_channels_ecwid_brand
                        "Shopify" -> R.drawable.support_more_add_channels_shopify_brand
                        "WooCommerce" -> R.drawable.support_more_add_channels_woocommerce_brand
                        else -> null
                    }?.let(::IconResource)

                )
            }
        }
    }

    val cashDiscountAmount = this@toLoaded.cashDiscount.amount
    // With a displayed fee, the balance adds the fee and cash discount to the tax-inclusive
    // balance, so a balance of 10.00, a fee of 0.50 and a cash discount of 0.00 shows 10.50.
    val balance = this@toLoaded.balanceTaxInclusive.amount.let {
        if (displayServiceFee) {
            it + serviceFeeAmount + cashDiscountAmount
        } else {
            it
        }
    }.formatCurrency(currencySymbol)

    // Line items without their own user fall back to the sale's user for manual sales.
    val saleUserName = if (origin is ManualSaleOrigin) this@toLoaded.user?.displayName else null

    // Items are sorted with EventEntryComparator before the "vend-discount" item is filtered out,
    // so that item only appears as the sale-level discount. The product name prefers variantName
    // over name.
    val salesHistoryLineItems = lineItemlist.sortedWith(EventEntryComparator(7))
        .filter { it.product?.sku != "vend-discount" }.map { lineItem ->
            val taxAmount = lineItem.taxUnit.amount
            val priceAmount = lineItem.priceUnit.amount
            // The tax block always shows the unit price with tax added, whatever the tax mode:
            // 10.00 plus 1.50 tax shows 11.50.
            val priceInclusiveOfTax = priceAmount + taxAmount

            // Only the first tax component names the tax, and a discount is built only when the
            // line's discount total is above zero.
            SalesHistoryLineItem(
                name = lineItem.product?.let { it.variantName ?: it.name },
                quantity = lineItem.quantity,
                priceTotal = when (isTaxExclusive) {
                    true -> lineItem.priceTotal.amount.formatCurrency(currencySymbol)
                    false -> lineItem.priceTotalTaxInclusive.amount.formatCurrency(
                        currencySymbol
                    )
                },
                tax = SalesTax(
                    unitPrice = priceInclusiveOfTax.formatCurrency(currencySymbol),
                    tax = taxAmount.formatCurrency(currencySymbol),
                    name = lineItem.taxComponents.firstOrNull()?.taxRate?.name,
                    isTaxExclusive = isTaxExclusive
                ),
                promotions = ArrayList(lineItem.promotions.map { it.promotion.name }),
                discount = lineItem.discountTotal.amount.takeIf { it > BigDecimal.ZERO }
                    ?.let { discountTotal ->
                        val discountUnitAmount = lineItem.discountUnit.amount

                        // In tax-exclusive mode the original unit price is the price plus the unit
                        // discount, so 8.00 plus 2.00 gives 10.00. The percentage is rounded to
                        // two places half-even, so 12.345 becomes 12.34.
                        if (isTaxExclusive) {
                            SalesDiscount(
                                originalPrice = (priceAmount + discountUnitAmount).formatCurrency(
                                    currencySymbol
                                ),
                                discountPercent = lineItem.discountPercentageTaxExclusive
                                    .setScale(2, RoundingMode.HALF_EVEN)
                                    .toString(),
                                totalDiscount = discountTotal.formatCurrency(currencySymbol),
                                discountUnit = discountUnitAmount,
                                discountUnitString = discountUnitAmount.formatCurrency(
                                    currencySymbol
                                )
                            )
                        } else {
                            // In tax-inclusive mode the unit tax is also added back: 8.00 plus a
                            // 2.00 discount plus 1.20 tax gives 11.20.
                            SalesDiscount(
                                originalPrice = (priceAmount + discountUnitAmount + taxAmount).formatCurrency(
                                    currencySymbol
                                ),
                                discountPercent = lineItem.discountPercentageTaxInclusive
                                    .setScale(2, RoundingMode.HALF_EVEN)
                                    .toString(),
                                totalDiscount = discountTotal.formatCurrency(currencySymbol),
                                discountUnit = discountUnitAmount,
                                discountUnitString = discountUnitAmount.formatCurrency(
                                    currencySymbol
                                )
                            )
                        }
                    },
                user = lineItem.user?.displayName ?: saleUserName,
                note = lineItem.note?.takeIf { it.isNotEmpty() }
            )
        }

    val totalPrice = this@toLoaded.totalPrice.amount.formatCurrency(currencySymbol)

    // The subtotal subtracts the sale-level discount taken from the "vend-discount" item, or zero
    // if there is none, from the total price; a total of 50.00 and a discount of 5.00 give 45.00.
    return DetailsStateLoaded(
        saleDetails = SaleDetails(
            id = this@toLoaded.id,
            invoiceNumber = this@toLoaded.invoiceNumber,
            date = date,
            customer = customer,
            user = user,
            status = this@toLoaded.status,
            secondarySale = secondarySale,
            balance = balance,
            note = this@toLoaded.note,
            lineItems = salesHistoryLineItems,
            payments = this@toLoaded.payments,
            totalTax = this@toLoaded.totalTax.amount.formatCurrency(currencySymbol),
            taxComponents = this@toLoaded.taxComponents.map {
                // Each sale-level tax component becomes one row with its rate name, formatted
                // amount and rate.
                TaxComponent(
                    taxName = it.taxRate.name,
                    taxAmount = it.totalTax.amount.formatCurrency(currencySymbol),
                    taxRate = it.taxRate.rate
                )
            },
            totalPrice = totalPrice,
            subtotalPrice = this@toLoaded.totalPrice.amount.minus(
                discountTotalTaxInclusive ?: BigDecimal.ZERO
            ).formatCurrency(currencySymbol),
            saleTotal = if (!displayServiceFee) {
                // Without a displayed fee, the sale total is the tax-inclusive price plus the tip.
                this@toLoaded.priceTotalTaxInclusive.amount.plus(this@toLoaded.tipAmount.amount)
                    .formatCurrency(currencySymbol)
            } else {
                // With a displayed fee, the price, tip, fee and cash discount are summed from
                // zero, so 20.00, 2.00, 1.00 and 0.00 give 23.00.
                listOf(
                    this@toLoaded.priceTotalTaxInclusive.amount,
                    this@toLoaded.tipAmount.amount,
                    serviceFeeAmount,
                    cashDiscountAmount
                ).fold(BigDecimal.valueOf(0)) { sum, amount ->
                    sum.plus(amount)
                }.formatCurrency(currencySymbol)
            },
            serviceFee = when (displayServiceFee) {
                true -> serviceFeeAmount.formatCurrency(currencySymbol)
                else -> null
            },
            discount = when (discountTotalTaxInclusive != null && discountTotalTaxInclusive.signum() != 0) {
                // The discount and the tip are shown only when they are present and non-zero;
                // otherwise they are null and their rows are omitted.
                true -> discountTotalTaxInclusive.formatCurrency(currencySymbol)
                else -> null
            },
            totalTip = this@toLoaded.tipAmount.amount.takeIf { it.signum() != 0 }
                ?.formatCurrency(
                    currencySymbol
                ),
            changes = this@toLoaded.changes.map { change ->
                val oldSaleEntity = change.oldEntity?.onSaleChangeEntity
                // Each side of a change is read as a sale change entity, and it may hold a
                // payment, a sale date or neither.
                val newSaleEntity = change.newEntity?.onSaleChangeEntity

                // A payment is rendered as its formatted amount, its payment type name and its
                // date; it is null when that side holds no payment.
                val oldPayment =
                    oldSaleEntity?.onPayment?.let { "${it.amount.amount.formatCurrency(currencySymbol)} ${it.paymentType.name}, ${it.paymentDate.formatDateOrDash()}" }

                val newPayment =
                    newSaleEntity?.onPayment?.let { "${it.amount.amount.formatCurrency(currencySymbol)} ${it.paymentType.name}, ${it.paymentDate.formatDateOrDash()}" }

                // Changes whose action neither the raw value nor the readable text recognises stay
                // null and are dropped by the filter below. The resulting immutable list is also
                // written to SalesHistoryStore.itemsFlow.
                SaleChange(
                    // Falls back to the readable action when the raw action is not recognised.
                    action = when (change.action.rawValue.lowercase()) {
                        "void_sale" -> VoidChange
                        "close_layby" -> LaybyChange
                        "change_payment" -> PaymentChange
                        "sale_date_updated" -> DateChange
                        else -> when (change.readableAction) {
                            "Sale Voided" -> VoidChange
                            "Layby Completed" -> LaybyChange
                            "Payment Edited" -> PaymentChange
                            "Sale Date Updated" -> DateChange
                            else -> null
                        }
                    },
                    date = change.createdAt.formatDateOrDash(),
                    user = UserDetails(
                        displayName = change.user.displayName,
                        userName = change.user.username,
                        supplementary = change.user.email
                    ),
                    saleEntity = SaleEntity(
                        oldDate = oldSaleEntity?.onSaleEntity?.saleDate
                            .formatDateOrDash(),
                        newDate = newSaleEntity?.onSaleEntity?.saleDate
                            .formatDateOrDash(),
                        oldPayment = oldPayment,
                        newPayment = newPayment
                    )
                )
            }.filter { it.action != null }.toImmutableList()
        ).also { details ->
            SalesHistoryStore.itemsFlow.update { details.changes }
        },
        currencySymbol = currencySymbol
    ).also {
        // The sale age is the current time minus the sale date, in milliseconds; an unparsable
        // date leaves it null, and the event then records the string "null".
        val saleCreationDate = this@toLoaded.saleDate.toString().parseIsoDate()?.let {
            System.currentTimeMillis() - it.time
        }
        // The event fires each time a loaded state is built, and a missing status is logged as
        // "UNKNOWN__".
        viewModel.analyticsHandler.analyticsLogger.logEvent(
            event = AnalyticsEvent(
                name = "view_details",
                screenName = "SalesHistory",
                params = mapOf(
                    "sale_age_at_open" to saleCreationDate.toString(),
                    "status" to (this@toLoaded.status?.name ?: "UNKNOWN__")
                ),
                source = AnalyticsSource.source
            )
        )
    }
}
