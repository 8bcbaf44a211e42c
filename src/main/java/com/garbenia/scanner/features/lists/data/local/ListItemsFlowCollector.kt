/*
 * Passes each emitted map's entry for one list id to the wrapped collector.
 */
package com.garbenia.scanner.features.lists.data.local

import kotlinx.coroutines.flow.FlowCollector

internal class ListItemsFlowCollector(
    private val collector: FlowCollector<List<ListItemEntity>>,
    private val listId: Int,
) : FlowCollector<Map<Int, List<ListItemEntity>>> {

    override suspend fun emit(value: Map<Int, List<ListItemEntity>>) {
        // A missing id still emits, as an empty list.
        val listItems = value[listId] ?: emptyList()
        collector.emit(listItems)
    }
}
