/*
 * Builds the ordered actions for the sale menu: clear cart first, then add or remove note, then
 * sales history when the user is permitted.
 */
package com.garbenia.scanner.features.sell.ui

import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.ui.components.AddSaleNoteItem
import com.garbenia.scanner.features.sell.ui.components.ClearCartItem
import com.garbenia.scanner.features.sell.ui.components.RemoveSaleNoteItem
import com.garbenia.scanner.features.sell.ui.components.SaleActionItem
import com.garbenia.scanner.features.sell.ui.components.ViewSalesHistoryItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.proto.user.UserDetails

internal fun saleActions(user: UserDetails, sale: Sale): ImmutableList<SaleActionItem> =
    buildList<SaleActionItem> {
        // Clear cart is always listed, but its flag is true only when the sale is not fresh and
        // has no payments.
        add(ClearCartItem(!sale.isFreshSale && sale.payments.isEmpty()))

        // A null note offers adding one; any non-null note, even an empty one, offers removal
        // instead.
        if (sale.note == null) {
            add(AddSaleNoteItem.INSTANCE)
        } else {
            add(RemoveSaleNoteItem.INSTANCE)
        }

        // Sales history is added only for users holding the VIEW_SALE_HISTORY permission.
        if (user.permissions.hasPermission(AccountRepository.Permission.VIEW_SALE_HISTORY)) {
            add(ViewSalesHistoryItem.INSTANCE)
        }
    }.toImmutableList()
