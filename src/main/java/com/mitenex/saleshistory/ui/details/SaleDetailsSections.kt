package com.mitenex.saleshistory.ui.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens
import app.ui.util.ListDivider
import sale.Loaded
import sale.SaleDetails
import sale.SalesHistoryLineItem
import sale.SalesPayment
import sale.UserDetails
import typography.BodyText
import typography.CaptionText
import typography.TitleText
import typography.ValueText

// The sale details list's sections (androidx.room.paging.util.b_2 kind 6) and the names SalesHistoryItemContent and
// SalesHistoryItemSlot read them by.

/** Section [section] of the loaded sale (0 the summary, 1 the people and amounts, 2 the total, payments and balance). */
fun DetailsSectionContent(state: Loaded, section: Int): Any = SalesHistoryItemContent(state, section).content

/** The loaded sale. */
internal val Loaded.sale: SaleDetails get() = saleDetails

/** What the payments need to be shown: the currency symbol. */
internal val Loaded.entriesData: String get() = currencySymbol

/** The sale's total (the section's first row). */
internal val SaleDetails.primaryInfo: String get() = saleTotal

/** The sale's balance (the section's last row). */
internal val SaleDetails.secondaryInfo: String get() = balance

/** The sale's payments. */
internal val SaleDetails.entries: List<SalesPayment> get() = payments

/** Invoice number, date and status. */
@Composable
internal fun SaleSummaryHeader(sale: SaleDetails) {
    Column(
        modifier = Modifier.padding(AppDimens.spacingM),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingS),
    ) {
        TitleText(sale.invoiceNumber)
        CaptionText(sale.date)
        sale.status?.let { BodyText(it.rawValue) }
    }
}

/** The customer and the user of the sale, its note, and the amounts the total is made of. */
@Composable
internal fun SaleInfo(sale: SaleDetails) {
    sale.customer?.let { PersonRow(it) }
    sale.user?.let { PersonRow(it) }
    sale.note?.takeIf { it.isNotEmpty() }?.let { BodyText(it) }
    AmountRow("Subtotal", sale.subtotalPrice)
    sale.discount?.let { AmountRow("Discount", it) }
    AmountRow("Tax", sale.totalTax)
    for (taxComponent in sale.taxComponents) {
        Row(modifier = Modifier.padding(start = AppDimens.spacingM)) {
            CaptionText("${taxComponent.taxName} - (${taxComponent.taxRate}%) ${taxComponent.taxAmount}")
        }
    }
    sale.serviceFee?.let { AmountRow("Service fee", it) }
    sale.totalTip?.let { AmountRow("Tip", it) }
}

/** One row per payment: its type and date, and its amount in the sale's currency. */
@Composable
internal fun SaleEntriesSection(sale: SaleDetails, currencySymbol: String) {
    for (payment in sale.entries) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Column {
                BodyText(payment.paymentType.name)
                CaptionText(payment.paymentDate.toString())
            }
            ValueText(currencySymbol + payment.amount.amount.setScale(2, java.math.RoundingMode.HALF_EVEN).toPlainString())
        }
    }
}

/** A line item: name and quantity, total, unit price and tax, discount, promotions, user and note. */
@Composable
internal fun SalesHistoryLineItemRow(item: SalesHistoryLineItem) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        BodyText("${item.quantity.stripTrailingZeros().toPlainString()} × ${item.name ?: "-"}")
        ValueText(item.priceTotal)
    }
    CaptionText("${item.tax.unitPrice} (${item.tax.name ?: ""} ${item.tax.tax})")
    item.discount?.let { CaptionText("${it.originalPrice} -${it.discountPercent}% (${it.totalDiscount})") }
    for (promotion in item.promotions) CaptionText(promotion)
    item.user?.let { CaptionText(it) }
    item.note?.let { CaptionText(it) }
}

@Composable
private fun PersonRow(person: UserDetails) {
    Column {
        BodyText(person.displayName)
        person.supplementary?.takeIf { it.isNotEmpty() }?.let { CaptionText(it) }
    }
    ListDivider()
}

@Composable
private fun AmountRow(label: String, amount: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        BodyText(label)
        ValueText(amount)
    }
}

/** The sale this one is a return or an exchange of (its id), which the action sheet opens; null for a plain sale. */
internal val SaleDetails.reference: String? get() = secondarySale?.eventParam

/** The action sheet has something to offer: a referenced sale or the sale's changes. */
internal val SaleDetails.canShowActions: Boolean get() = secondarySale != null || changes.isNotEmpty()
