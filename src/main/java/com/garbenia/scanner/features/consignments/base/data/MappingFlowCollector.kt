package com.garbenia.scanner.features.consignments.base.data

import androidx.paging.PagingData
import androidx.paging.r_2

import kotlinx.coroutines.flow.FlowCollector

// Transforms each emitted page of paging data before passing it downstream.
class MappingFlowCollector(val downstream: FlowCollector<PagingData<Any>>) : FlowCollector<PagingData<Any>> {
    /**
     * Each page is transformed before being passed on, and this call suspends until downstream has
     * taken it.
     */
    override suspend fun emit(value: PagingData<Any>) {
        downstream.emit(r_2.g(value, createDataSourceTransform()))
    }
}
