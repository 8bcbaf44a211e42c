/*
 * Keeps the view model's state in step with one stored list. It joins the list's products with its
 * metadata and maps each pair to a screen event. A Loaded event carries a readable creation date,
 * and missing metadata turns into a dismissal.
 */
package com.garbenia.scanner.features.lists.ui.view

import com.garbenia.scanner.core.shared.util.formatLocalDate
import com.garbenia.scanner.core.shared.util.parseOffsetDate
import com.garbenia.scanner.features.lists.data.local.ListsRepository

import app.productlist.ProductListMetadata
import app.productlist.ProductWithQuantity

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * This suspends while it collects the combined flows, so the caller's coroutine stays busy for as
 * long as they keep emitting.
 */
internal suspend fun ViewListViewModel.observeList(listsRepository: ListsRepository) {
    val products = listsRepository.getProductsForList(listId)
    val trigger = listsRepository.listsDao.observeList(listId)

    // combine emits only after both flows have produced a value, then again on each emission from
    // either one, so any change to products or metadata rebuilds the whole state.
    combine(products, trigger) { list, meta -> toLoadedState(list, meta) }
        .collectLatest { state -> this.state.update { state } }
}

private fun toLoadedState(
    products: List<ProductWithQuantity>,
    meta: ProductListMetadata?,
): ListViewEvent =
    if (meta == null) ViewListDismissed
    else Loaded(
        listName = meta.name,
        products = products,
        listCreatedAt = formatCreatedAt(meta.createdAt),
    )

// Falls back to the raw value when it can't be parsed or formatted.
private fun formatCreatedAt(value: String): String {
    // A date that can't be parsed is returned unchanged, and a parsed date that can't be formatted
    // falls back to the same raw text.
    val localDate = parseOffsetDate(value) ?: return value
    return localDate.formatLocalDate() ?: value
}
